/*
 * Lets the user choose one value for each product attribute and a quantity in a bottom sheet, then
 * places an order for that combination. initViews reads the product and address ID from the
 * arguments, shows the image and base price, and reads the login token. Each value tap toggles
 * that value, clears its siblings and rebuilds the pipe-joined attribute and value ID strings;
 * once each attribute has a selection, it calls loadPrice for the matching price ID. The confirm
 * button rebuilds those strings and calls submitOrder only when the selection is complete and, for
 * products with attributes, a nonzero price ID has arrived. The selection lives in the product
 * beans' click flags, which onDestroy clears.
 */
package renvoria.lemihou.dialogfragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import renvoria.lemihou.R;
import renvoria.lemihou.activity.GoodsOrderActivity;
import renvoria.lemihou.activity.LoginActivity;
import renvoria.lemihou.adapter.RecycleAdapterAttribute;
import renvoria.lemihou.util.ApiConfig;
import renvoria.lemihou.util.ApiService;
import renvoria.lemihou.util.RequestSigner;
import renvoria.lemihou.base.BaseBottomSheetFragment;
import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.bean.GoodsOrderBean;
import renvoria.lemihou.bean.PriceBean;
import renvoria.lemihou.bean.ProductBean;
import renvoria.lemihou.bean.UserBean;
import renvoria.lemihou.onclickback.AddressInterface;
import renvoria.lemihou.onclickback.OnRecyclerViewListener;
import renvoria.lemihou.util2.ApiCodes;

/**
 * 确定商品规格数量
 */

public class ChooseGoodsFragment extends BaseBottomSheetFragment {
    @Bind(R.id.imgGoods)
    ImageView imgGoods;
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.tvOne)
    TextView tvOne;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.tvTwo)
    TextView tvTwo;
    @Bind(R.id.tvThree)
    TextView tvThree;
    @Bind(R.id.edt_money)
    EditText edtMoney;
    @Bind(R.id.tvFour)
    TextView tvFour;
    @Bind(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @Bind(R.id.btn_ok)
    TextView btnOk;
    private String userJson;
    private UserBean user;
    private ApiConfig apiClient;

    /**
     * Read from the arguments and sent with both the price and the order request.
     */
    private String productId;
    /**
     * Every attribute's ID in attribute order joined with "|", selected or not; attributes 5 and 7
     * give "5|7".
     */
    private String attrIds;
    /**
     * submitOrder shows a toast instead of ordering while this is null or empty.
     */
    private String addressId;
    /**
     * Stays null without a stored user; the requests then send the text "null", since "" + token
     * turns null into that string.
     */
    private String token;
    private AddressInterface addressListener;

    private RecycleAdapterAttribute adapter;
    /**
     * Holds the same attribute objects as product, so click flags set through product reach the
     * adapter after notifyDataSetChanged.
     */
    private List<ProductBean.ResultBean.AttrBean> attrList = new ArrayList<>();

    private ProductBean product;
    /**
     * Sent as Num; changed only by the plus and minus taps.
     */
    private int quantity = 1;
    /**
     * Reset to "0" on every selection tap and stays so until loadPrice receives a nonzero ID for
     * the current selection. submitOrder sends whatever value is current.
     */
    private String attrPriceId = "0";
    /**
     * IDs of the selected values joined with "|", null when none is selected; loadPrice compares
     * it with the ID string a reply was requested for.
     */
    private String attrValueIds;
    /**
     * Selected values found by the last rebuild; a tap clears the other values of its attribute,
     * so a count equal to attrCount means each attribute has one.
     */
    private int selectedCount = 0;
    /**
     * Number of attributes, set once in initViews; it stays 0 when no arguments were given.
     */
    private int attrCount = 0;
    private int valueCount = 0;
    private ApiService apiService3;

    @Override
    public void initViews() {
        // Without arguments product stays null; the tap handler checks for that before reading it.
        if (getArguments() != null) {
            product = (ProductBean)getArguments().getSerializable("productBean");
            productId = product.getResult().getID();
            attrCount = product.getResult().getAttr().size();//子分类属性数量
            addressId = getArguments().getString("AddressID");
            if (attrCount > 0) {
                for (int i = 0; i < attrCount; i++) {
                    attrList.add(product.getResult().getAttr().get(i));
                }
            }
            // A product without an image URL shows the bundled placeholder instead.
            if (TextUtils.isEmpty(product.getResult().getImgUrl())) {
                Picasso.with(getActivity()).load(R.mipmap.icon_minokd_ff).into(imgGoods);
            } else {
                Picasso.with(getActivity()).load(product.getResult().getImgUrl()).fit().into(imgGoods);
            }
            tvMoney.setText("￥" + product.getResult().getScPrice());
        }
        apiClient = new ApiConfig();
        apiService3 = apiClient.buildRetrofit().create(ApiService.class);
        userJson = prefHelper.getString(getActivity(), "user");
        // An empty stored user leaves user and token null.
        if (!TextUtils.isEmpty(userJson)) {
            user = JSON.parseObject(userJson, UserBean.class);
            token = user.getToken();
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));//使用线性布局
        adapter=new RecycleAdapterAttribute(getActivity(),attrList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewListener(new OnRecyclerViewListener() {
            @Override
            public void onItemClick(View view, int position1,int position2) {
                if (product != null) {
                    // Only the attribute at position1 changes: its value at position2 flips and
                    // every other value of it is cleared, so tapping the selected value again
                    // leaves that attribute with no selection.
                    for (int i = 0; i < attrCount; i++) {
                        valueCount = product.getResult().getAttr().get(i).getVal().size();//子分类下值的数量
                        if (i == position1){
                            for (int j = 0 ;j<valueCount;j++) {
                                if (j == position2) {
                                    if (product.getResult().getAttr().get(position1).getVal().get(position2).isClick() == true) {
                                        product.getResult().getAttr().get(position1).getVal().get(position2).setClick(false);
                                    }else {
                                        product.getResult().getAttr().get(position1).getVal().get(position2).setClick(true);
                                    }
                                } else {
                                    product.getResult().getAttr().get(position1).getVal().get(j).setClick(false);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // Rebuilds the selection from the flags of every attribute, not just the
                    // tapped one, and drops the old price ID so a stale price cannot be ordered.
                    selectedCount = 0;
                    attrIds = null;
                    attrValueIds = null;
                    attrPriceId = "0";
                    // Example: attributes 5 and 7 with values 12 and 30 selected give attrIds
                    // "5|7", attrValueIds "12|30" and selectedCount 2.
                    for (int i = 0; i < attrCount; i++) {
                        valueCount = product.getResult().getAttr().get(i).getVal().size();//子分类下值的数量
                        if (!TextUtils.isEmpty(attrIds)) {
                            attrIds = attrIds + "|" + product.getResult().getAttr().get(i).getAttrID();
                        } else {
                            attrIds = product.getResult().getAttr().get(i).getAttrID();
                        }
                        for (int j = 0; j < valueCount; j++) {
                            if (product.getResult().getAttr().get(i).getVal().get(j).isClick() == true) {
                                selectedCount = selectedCount + 1;
                                if (!TextUtils.isEmpty(attrValueIds)) {
                                    attrValueIds = attrValueIds + "|" +  product.getResult().getAttr().get(i).getVal().get(j).getID();
                                } else {
                                    attrValueIds =  product.getResult().getAttr().get(i).getVal().get(j).getID();
                                }
                            }
                        }
                    }
                    // With an attribute still unselected no price is asked for, and tvMoney and
                    // btnOk keep what the last price reply set.
                    if (selectedCount == attrCount) {
                        loadPrice();
                    }
                }
            }
        });
    }

    /**
     * Clears every isClick flag on the product's values after super.onDestroy(), because the selection is
     * stored on those beans.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        for (int i = 0; i < attrCount; i++) {
            valueCount = product.getResult().getAttr().get(i).getVal().size();//子分类下值的数量
            for (int j = 0; j < valueCount; j++) {
                product.getResult().getAttr().get(i).getVal().get(j).setClick(false);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_choose_goods;
    }

    @OnClick({R.id.btn_ok, R.id.tvFour, R.id.tvThree, R.id.tv_cancel, R.id.imgGoods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Recomputes the strings from the flags again rather than trusting the values from
                // the last tap.
                selectedCount = 0;//已选属性数量
                attrIds = null;//已选属性ID，以|分割
                attrValueIds = null;//已选属性值ID，以|分割
                for (int i = 0; i < attrCount; i++) {
                    valueCount = product.getResult().getAttr().get(i).getVal().size();//子分类下值的数量
                    if (!TextUtils.isEmpty(attrIds)) {
                        attrIds = attrIds + "|" + product.getResult().getAttr().get(i).getAttrID();
                    } else {
                        attrIds = product.getResult().getAttr().get(i).getAttrID();
                    }
                    for (int j = 0; j < valueCount; j++) {
                        if (product.getResult().getAttr().get(i).getVal().get(j).isClick() == true) {
                            selectedCount = selectedCount + 1;
                            if (!TextUtils.isEmpty(attrValueIds)) {
                                attrValueIds = attrValueIds + "|" + product.getResult().getAttr().get(i).getVal().get(j).getID();
                            } else {
                                attrValueIds =  product.getResult().getAttr().get(i).getVal().get(j).getID();
                            }
                        }
                    }
                }
                // Example: with no attributes, 0 >= 0 and attrCount is 0, so the order goes out
                // with price ID "0"; with two attributes both chosen but no price reply yet,
                // attrPriceId is still "0" and the toast appears.
                if (selectedCount >= attrCount && (attrCount == 0 || !"0".equals(attrPriceId))) {
                    submitOrder();
                } else {
                    utilHelper.showToast(getActivity(), "请先选择产品分类！");
                }
                break;
            case R.id.tvFour:
                // Reads the count the field shows; only these two buttons change it.
                quantity = Integer.valueOf(edtMoney.getText().toString());
                // At 9 the plus tap does nothing, so the field never goes above 9 through this
                // button.
                if (quantity < 9) {
                    quantity++;
                    edtMoney.setText("" + quantity);
                }
                break;
            case R.id.tvThree:
                quantity = Integer.valueOf(edtMoney.getText().toString());
                // At 1 the minus tap does nothing, so the count never drops below 1 this way.
                if (quantity > 1) {
                    quantity--;
                    edtMoney.setText("" + quantity);
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    private void submitOrder() {
        // Without a network connection the tap does nothing and shows no message.
        if (utilHelper.isNetworkAvailable((Context) getActivity())){
            if(addressId!=null&&!TextUtils.isEmpty(addressId)){
                Map<String, String> params = new HashMap<>();
                params.put("ProductID", productId);
                params.put("AddressID", addressId);
                params.put("Num", "" + quantity);
                params.put("Token", "" + token);
                params.put("AttrPriceID", attrPriceId);
                apiService3.createOrder(RequestSigner.signParams(params)).enqueue(new Callback<ApiResult>() {
                    @Override
                    public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                        try {
                            if (response.isSuccessful() && getActivity() != null) {
                                String raw = RequestSigner.decryptResponse(response);
                                // Every readable reply is stored through dataStore before its code
                                // is checked.
                                dataStore.save(getActivity(), raw);
                                GoodsOrderBean orderBean = JSON.parseObject(raw, GoodsOrderBean.class);
                                // On success the new order's ID goes to GoodsOrderActivity under
                                // "orderid" and the sheet closes.
                                if (orderBean.getCode() == ApiCodes.SUCCESS) {
                                    Intent intent = new Intent(getActivity(), GoodsOrderActivity.class);
                                    intent.putExtra("orderid", orderBean.getResult().getID().toString());
                                    ChooseGoodsFragment.this.startActivity(intent);
                                    ChooseGoodsFragment.this.dismiss();
                                } else if (orderBean.getCode() == -98) {
                                    // Code -98 clears the stored user, opens LoginActivity and
                                    // backs out of the host activity.
                                    ChooseGoodsFragment.this.dismiss();
                                    prefHelper.put(getActivity(), "user", null);
                                    ChooseGoodsFragment.this.startActivity(new Intent(getActivity(), LoginActivity.class));
                                    getActivity().onBackPressed();
                                } else {
                                    utilHelper.showToast(getActivity(), orderBean.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while handling the reply, such as a failed parse, is
                            // only printed and the sheet stays open.
                            e.printStackTrace();
                        }
                    }

                    // A failed call is ignored without a message.
                    @Override
                    public void onFailure(Call<ApiResult> call, Throwable t) {

                    }
                });
            }else {
                utilHelper.showToast(getActivity(), "请先选择收货地址！");
            }
        }
    }

    private void loadPrice() {
        if (utilHelper.isNetworkAvailable((Context) getActivity())) {
            Map<String, String> params = new HashMap<>();
            params.put("ProductID", productId);
            params.put("AttrID", attrIds);
            params.put("AttrValueID", attrValueIds);
            // Captured so the reply can be matched with the selection it was asked for.
            final String requestedValueIds = attrValueIds;
            params.put("Token", "" + token);
            apiService3.getPriceByAttr(RequestSigner.signParams(params)).enqueue(new Callback<ApiResult>() {
                @Override
                public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                    // A reply for an older selection is dropped: if taps change attrValueIds from
                    // "12|30" to "12|31" before the first reply lands, the strings differ and that
                    // reply is ignored.
                    if (response.isSuccessful() && getActivity() != null && TextUtils.equals(requestedValueIds, attrValueIds)) {
                        String raw = RequestSigner.decryptResponse(response);
                        dataStore.save(getActivity(), raw);
                        PriceBean priceBean = JSON.parseObject(raw, PriceBean.class);
                        // Other codes leave attrPriceId at "0", so confirm keeps refusing for
                        // products with attributes.
                        if (priceBean.getCode() == ApiCodes.SUCCESS) {
                            attrPriceId = priceBean.getResult().getID();
                            // A price ID of "0" marks the combination unavailable: the price text
                            // is replaced, btnOk is greyed and made unclickable, and confirm also
                            // refuses this ID.
                            if (attrPriceId.equals("0")){
                                tvMoney.setText("无货");
                                btnOk.setClickable(false);
                                btnOk.setBackgroundColor(0xFFF2F2F2);
                            }else {
                                // A nonzero ID re-enables btnOk, which an earlier unavailable
                                // combination may have disabled.
                                btnOk.setClickable(true);
                                btnOk.setBackgroundColor(0xFFFF6248);
                                tvMoney.setText("￥"+priceBean.getResult().getPrice());
                            }
                        }
                    }
                }

                // A failed price call is ignored; attrPriceId stays "0" and confirm refuses until
                // another selection gets a reply.
                @Override
                public void onFailure(Call<ApiResult> call, Throwable t) {

                }
            });
        }
    }
}
