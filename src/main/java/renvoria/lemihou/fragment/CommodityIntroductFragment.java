/*
 * Shows a product detail page. initViews sends a signed request for the product id held in param1,
 * which is not declared here, and on a success code the parsed ProductBean is stored and message 1
 * is sent to the handler. The handler copies values out of that bean and builds a two-section list
 * from a summary adapter and a comments adapter. It also wires three click callbacks and the
 * pull-to-refresh frame, then posts the description, the parameters and the whole bean over
 * EventBus. The host activity must implement AddressInterface; when a new address is picked,
 * onActivityResult reports it through that interface and refreshes the summary section.
 */
package renvoria.lemihou.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.alibaba.fastjson.JSON;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.DeliveryAddressActivity;
import renvoria.lemihou.activity.GoodsCommentsActivity;
import renvoria.lemihou.adapter.VlayoutGoodsOne;
import renvoria.lemihou.adapter.VlayoutGoodsTwo;
import renvoria.lemihou.base.BaseFragment;
import renvoria.lemihou.bean.AddressBean;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.ProductBean;
import renvoria.lemihou.bean.UserBean;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.cptr.PtrFrameLayout;
import renvoria.lemihou.cptr.PtrHandler;
import renvoria.lemihou.cptr.loadmore.OnLoadMoreListener;
import renvoria.lemihou.cptr.recyclerview.WrapperAdapter;
import renvoria.lemihou.dialogfragment.ChooseGoodsFragment;
import renvoria.lemihou.eventbus.EventGoods;
import renvoria.lemihou.eventbus.MessageEvent;
import renvoria.lemihou.onclickback.AddressInterface;
import renvoria.lemihou.onclickback.MyOnClickListener;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.util2.ApiCodes;

public class CommodityIntroductFragment extends BaseFragment{
    /**
     * Filled by the generated ViewBinder from R.id.recycler_view; the handler sets its layout
     * manager, view pool and adapter.
     */
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout mPtrClassicFrameLayout;

    private int pageIndex = 1;

    /**
     * The host activity, cast in onAttach; it receives the text and id of an address chosen in
     * DeliveryAddressActivity.
     */
    private AddressInterface addressListener;
    private StaggeredGridLayoutHelper gridLayoutHelper;

    /**
     * Handed to DelegateAdapter in insertion order, so the summary adapter is shown above the
     * comments adapter.
     */
    private List<DelegateAdapter.Adapter> delegateAdapters = new LinkedList<>();
    private DelegateAdapter delegateAdapter;
    private LinearLayoutHelper sharedLayoutPool;
    //具体对每种类型布局的Adapter
    private VlayoutGoodsOne goodsOneAdapter;
    private VlayoutGoodsTwo goodsTwoAdapter;
    private WrapperAdapter outerAdapter;
    private UserBean user;
    private String addressId;
    private AddressBean.ResultBean selectedAddress;
    private String addressText;
    private String addressFull;
    /**
     * Holds the single address line shown by the summary adapter; the handler and onActivityResult
     * both clear it and add one entry.
     */
    private List<String> addressList = new ArrayList<>();
    private String productName;
    private String price;
    private String title;
    private String subtitle;
    private String ygImageUrl;
    private String imgUrl;
    private ChooseGoodsFragment chooseGoodsDialog;
    /**
     * Filled from the response's comment list and given to the comments adapter and to the frame's
     * loadMoreComplete.
     */
    private List<ProductBean.ResultBean.CommentListBean.ListBean> commentList = new ArrayList<>();
    private String productDesc;
    private String productParams;
    /**
     * Assigned in loadProduct's callback before message 1 is sent; the handler and all three click
     * listeners read it, so they rely on a successful load having happened first.
     */
    private ProductBean productBean;
    private String commentTotal;

    /**
     * Builds a separate fragment and stores the argument under "param1"; nothing from the
     * receiving instance is used.
     */
    public CommodityIntroductFragment newInstance(String param) {
        CommodityIntroductFragment fragment = new CommodityIntroductFragment();
        Bundle args = new Bundle();
        args.putString("param1", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_commodity_introduct;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        loadProduct();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Attaching to a host that does not implement AddressInterface throws at once, before any
        // view or request is set up.
        if (!(activity instanceof AddressInterface)) {
            throw new IllegalArgumentException("activity must implements AddressInterface");
        } else {
            addressListener = (AddressInterface) activity;
        }
    }

    /**
     * A no-argument Handler is bound to the looper of the thread that creates the fragment; the
     * network callback uses sendEmptyMessage(1), so the list is built there. Message codes other
     * than 1 are ignored.
     */
    Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        if (getActivity().isFinishing()) {
            return;
        }
            switch (msg.what){
                case 1:
                    // Both lists are cleared first, so a repeated message 1 replaces their
                    // contents instead of appending duplicates.
                    addressList.clear();
                    commentList.clear();

                    // An empty city counts as no address and shows a placeholder line. Otherwise,
                    // with province A, city B, area C and street D, the line reads "A  B  C  D",
                    // with two spaces between the parts.
                    if (!TextUtils.isEmpty(productBean.getResult().getAddress().getCity())) {
                        addressFull = productBean.getResult().getAddress().getProvince() + "  " + productBean.getResult().getAddress().getCity() + "  " + productBean.getResult().getAddress().getArea() + "  " + productBean.getResult().getAddress().getAddress();
                        addressList.add(addressFull);
                    } else {
                        addressList.add("未设置");
                    }
                    commentTotal = productBean.getResult().getCommentList().getTotal();
                    ygImageUrl = productBean.getResult().getImgYGUrl();
                    imgUrl = productBean.getResult().getImgUrl();
                    productName = productBean.getResult().getProductName();
                    price = productBean.getResult().getScPrice();
                    productDesc = productBean.getResult().getProductDesc();
                    productParams = productBean.getResult().getProductParams();
                    // The address id is read even when the placeholder line is shown, and it is
                    // later passed to the choose-goods dialog.
                    addressId = productBean.getResult().getAddress().getAddressID();
                    for (ProductBean.ResultBean.CommentListBean.ListBean comment : productBean.getResult().getCommentList().getList()) {
                        commentList.add(comment);
                    }

                    //新建VirtualLayoutManager
                    VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
                    mRecyclerView.setLayoutManager(layoutManager);

                    //新建RecycledViewPool
                    RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
                    mRecyclerView.setRecycledViewPool(recycledViewPool);
                    // View type 0 keeps at most 2 recycled views in this fresh pool.
                    recycledViewPool.setMaxRecycledViews(0, 2);

                    delegateAdapter = new DelegateAdapter(layoutManager);
                    // One LinearLayoutHelper with a bottom padding of 5 is passed to both section
                    // adapters.
                    sharedLayoutPool = new LinearLayoutHelper();
                    sharedLayoutPool.setPaddingBottom(5);
                    goodsOneAdapter = new VlayoutGoodsOne(getActivity(),sharedLayoutPool,commentTotal,ygImageUrl,productName,price,addressList);

                    gridLayoutHelper = new StaggeredGridLayoutHelper(1,commentList.size());
                    goodsTwoAdapter = new VlayoutGoodsTwo(getActivity(),sharedLayoutPool,commentList);
                    // Each build registers the current adapters with the new delegateAdapter.
                    delegateAdapters.clear();
                    delegateAdapters.add(goodsOneAdapter);
                    delegateAdapters.add(goodsTwoAdapter);
                    delegateAdapter.setAdapters(delegateAdapters);

                    // Each click nulls the field before the null check, so a new
                    // ChooseGoodsFragment is built and shown every time. It receives the whole
                    // product bean and the current address id.
                    goodsOneAdapter.setMyOnClickListener(new MyOnClickListener() {
                        @Override
                        public void OnClick(View view) {
                                chooseGoodsDialog = null;
                            if (chooseGoodsDialog == null){
                                chooseGoodsDialog = new ChooseGoodsFragment();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("productBean", productBean);
                                bundle.putString("AddressID",addressId);
                                chooseGoodsDialog.setArguments(bundle);
                                chooseGoodsDialog.show(getActivity().getSupportFragmentManager(), "");
                            }
                        }
                    });
                    // Request code 1 pairs with the check in onActivityResult, which also needs
                    // result code 8 before it applies the chosen address.
                    goodsOneAdapter.setMyOnClickListener2(new MyOnClickListener() {
                        @Override
                        public void OnClick(View view) {
                            Intent addIntent = new Intent(getActivity(), DeliveryAddressActivity.class);
                            addIntent.putExtra("from","goods");
                            startActivityForResult(addIntent, 1);
                        }
                    });

                    // Opens the comments screen for this product's id.
                    goodsOneAdapter.setMyOnClickListener3(new MyOnClickListener() {
                        @Override
                        public void OnClick(View view) {
                            Intent addIntent = new Intent(getActivity(), GoodsCommentsActivity.class);
                            addIntent.putExtra("ProductID",productBean.getResult().getID());
                            startActivity(addIntent);
                        }
                    });

                    //上拉加载
                    outerAdapter = new WrapperAdapter(delegateAdapter);
                    mRecyclerView.setAdapter(outerAdapter);

                    mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
                        @Override
                        public void onRefreshBegin(PtrFrameLayout frame) {
                            // A pull-to-refresh does not reload anything; the refresh indicator is
                            // completed straight away.
                            mPtrClassicFrameLayout.refreshComplete();
                        }
                    });
                    mPtrClassicFrameLayout.setLoadMoreEnable(true);
                    mPtrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                            // Load-more fetches nothing; it immediately reports completion over
                            // the same comment list with false, the flag CouponedFragment passes
                            // when fewer than a full page came back.
                            mPtrClassicFrameLayout.loadMoreComplete(commentList, false);
                        }
                    });
                    mPtrClassicFrameLayout.loadMoreComplete(commentList, false);


                    // Two events carry the product text and the whole bean to any EventBus
                    // subscribers.
                    EventBus.getDefault().post(new MessageEvent(productDesc,productParams));
                    EventBus.getDefault().post(new EventGoods(productBean));

            break;
            }
        }
    };

    //获取商品数据
    private void loadProduct() {
        // Without a network connection nothing is requested and the page stays empty.
        if (!utilHelper.isNetworkAvailable(getActivity())) {
            return;
        }
        Map<String, String> fields = new HashMap<>();
        // Concatenating with "" turns a null value into the text "null" instead of omitting the
        // field.
        fields.put("ProductID", param1 + "");
        fields.put("Token", token + "");
        apiService.getProductDetail(RequestSigner.signParams(fields)).enqueue(new Callback<ApiResult>() {
            @Override
            public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                if (response.isSuccessful()) {
                    // The response can arrive after the fragment has left its activity, so the UI
                    // work stops then.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }

                        mPtrClassicFrameLayout.refreshComplete();
                        // The body is decrypted, saved through dataStore and parsed. productBean
                        // is replaced even when the code is not a success, in which case only a
                        // toast shows the message.
                        String result = RequestSigner.decryptResponse(response);
                        dataStore.save(getActivity(), result);
                        productBean = JSON.parseObject(result,ProductBean.class);
                    if (productBean.getCode() == ApiCodes.SUCCESS) {
                        handler.sendEmptyMessage(1);
                    }else {
                        utilHelper.showToast(getActivity(), productBean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResult> call, Throwable t) {
                // A failed call is only printed; the list and the refresh frame are not updated.
                System.err.print(call);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the address picker's result, request code 1 with result code 8, and reads
        // an AddressBean.ResultBean from the "address" extra.
        if (requestCode == 1 && resultCode == 8) {
            addressList.clear();
            selectedAddress = (AddressBean.ResultBean) data.getSerializableExtra("address");
            // Unlike the handler's format, the parts are joined with no separators: province A,
            // city B, area C and street D give "ABCD".
            addressText = selectedAddress.getProvince() + selectedAddress.getCity() + selectedAddress.getArea() + selectedAddress.getAddress();
            addressList.add(addressText);
            addressId = selectedAddress.getID();
            // The chosen address text and id go to the host activity with an empty third argument,
            // and the summary adapter is then redrawn from the updated addressList.
            addressListener.onAddress(addressText,addressId,"");
                goodsOneAdapter.notifyDataSetChanged();

        }
    }

}
