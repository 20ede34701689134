/*
 * Shows the rooms as a three-column grid in a bottom sheet, hands the tapped room's name and ID to
 * the host activity, then closes. initViews first tries the JSON reply cached under "RoomList" and
 * uses it only if its code is the success code. Otherwise loadRooms sends a signed request and, on
 * success, caches the raw reply and fills the same list. onAttach must have stored the host as a
 * PasswordInterface before any tap, since the click handler calls it.
 */
package renvoria.lemihou.dialogfragment;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.adapter.RecyleviewAdapterTextImg;
import renvoria.lemihou.util.ApiConfig;
import renvoria.lemihou.util.ApiService;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.base.BaseBottomSheetFragment;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.RoomBean;
import renvoria.lemihou.util2.ApiCodes;
import renvoria.lemihou.util2.DataCache;
import renvoria.lemihou.util2.SessionUtils;
import renvoria.lemihou.onclickback.OnRecyclerViewItemClickListener;
import renvoria.lemihou.onclickback.PasswordInterface;

public class AreaDialogFragment extends BaseBottomSheetFragment {
    @Bind(R.id.img_x)
    ImageView imgX;

    /**
     * Set only in onAttach from the host context; each grid tap reports through it.
     */
    private PasswordInterface passwordListener;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private DataCache cache;
    /**
     * Backs the adapter; the cache path and loadRooms only append to it and then call
     * notifyDataSetChanged.
     */
    private List<RoomBean.ResultBean> rooms = new ArrayList<>();
    private RecyleviewAdapterTextImg adapter;
    private String cacheKey = "RoomList";
    /**
     * Raw JSON read from the cache in initViews; an empty or missing value sends initViews to
     * loadRooms.
     */
    private String cachedJson;
    private ApiService apiService2;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that is not a PasswordInterface throws, so the sheet can only be
        // shown from such an activity.
        if (!(context instanceof PasswordInterface)) {
            throw new IllegalArgumentException("activity must implements PasswordInterface");
        } else {
            passwordListener = (PasswordInterface) context;
        }
    }

    @Override
    public void initViews() {
        cache = DataCache.getInstance(getActivity());
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));//设置3列布局
        adapter = new RecyleviewAdapterTextImg(getActivity(), rooms);
        ApiConfig apiClient = new ApiConfig();
        // loadRooms uses apiService2, so it must only run after this line.
        apiService2 = apiClient.buildRetrofit().create(ApiService.class);
        mRecyclerView.setAdapter(adapter);

         // 房间列表点击事件
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 传递房间信息给父控件处理
                passwordListener.passwordInterface(rooms.get(position).getRoomName(), rooms.get(position).getID());
                // The sheet closes right after the host has the room, so one tap picks one room.
                dismiss();
            }
        });

        // 获取缓存数据
        cachedJson = cache.getString(cacheKey);
        if (TextUtils.isEmpty(cachedJson)) {
            loadRooms();
        } else {
            RoomBean roomBean = JSON.parseObject(cachedJson, RoomBean.class);
            // Rooms appear only when the cached code is 1. Any other code falls back to loadRooms.
            if (roomBean.getCode() == ApiCodes.SUCCESS) {
                for (RoomBean.ResultBean room : roomBean.getResult()) {
                    rooms.add(room);
                }
                adapter.notifyDataSetChanged();
            } else {
                loadRooms();
            }
        }
    }

    /**
     * Sends an empty parameter map through RequestSigner. The decrypted body is cached only when
     * its code is 1, so the next open reads back a successful reply.
     */
    private void loadRooms() {
        HashMap<String, String> params = new HashMap<>();
        apiService2.getRoomList(RequestSigner.signParams(params)).enqueue(new Callback<ApiResult>() {
            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                // A reply is dropped when the call fails or when getActivity() is null at arrival.
                if (response.isSuccessful() && getActivity() != null) {
                    String raw = RequestSigner.decryptResponse(response);
                    // Every readable HTTP reply is stored through dataStore before its code is
                    // checked; only the success path also fills the cache.
                    dataStore.save(getActivity(), raw);
                    RoomBean roomBean = JSON.parseObject(raw, RoomBean.class);
                    if (roomBean.getCode() == ApiCodes.SUCCESS) {
                        cache.put(cacheKey, raw);
                        for (RoomBean.ResultBean room : roomBean.getResult()) {
                            rooms.add(room);
                        }
                        adapter.notifyDataSetChanged();
                    } else if (roomBean.getCode() == -98) {
                        // Code -98 goes to SessionUtils.handleSessionExpired; any other
                        // non-success code leaves the grid as it was.
                        SessionUtils.handleSessionExpired(getActivity());
                    }
                }
            }

            // A failed call is ignored, so the grid stays empty if neither the cache nor the
            // network supplied rooms.
            @Override
            public void onFailure(Call<ApiResult> call, Throwable t) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_area;
    }

    @OnClick(R.id.img_x)
    public void onViewClicked() {
        dismiss();
    }
}
