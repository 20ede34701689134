/*
 * A bottom-sheet picker with three linked wheels for province, city and district, filled from a
 * nested JSON asset. Loading runs from initViews: it parses the whole tree into provinces, gives
 * the province wheel its names, and then cascades through refreshCities and refreshDistricts.
 * Turning a wheel calls onChanged, which rebuilds only the wheels below it. Confirming reads the
 * three current positions from that tree and passes the names to the host activity, which onAttach
 * requires to implement AddressInterface. The provinces list and selectedProvinceIndex are the
 * state shared by loading, refreshing and confirming.
 */
package renvoria.lemihou.dialogfragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseBottomSheetFragment;
import renvoria.lemihou.bean.CityModel;
import renvoria.lemihou.bean.DistrictModel;
import renvoria.lemihou.bean.ProvinceModel;
import renvoria.lemihou.onclickback.AddressInterface;
import renvoria.lemihou.widgt.wheel.WheelChangeListener;
import renvoria.lemihou.widgt.wheel.WheelView;
import renvoria.lemihou.widgt.wheel.adapter.StringWheelAdapter;

public class CityBottomFragment extends BaseBottomSheetFragment implements WheelChangeListener{


    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_ok)
    TextView tvOk;
    @Bind(R.id.Province)
    WheelView mProvince;
    @Bind(R.id.City)
    WheelView mCity;
    @Bind(R.id.Area)
    WheelView mArea;

    /**
     * Set only in refreshCities. refreshDistricts and the OK branch read this cached value, not
     * the province wheel itself.
     */
    private int selectedProvinceIndex;
    private AddressInterface addressListener;

    List<ProvinceModel> provinces = new ArrayList<>();
    String[] cityNames;
    private String selectedProvinceName;
    private String selectedCityName;
    private String selectedAreaName;



    @Override
    public void initViews() {

        loadAddressData(getActivity());
    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);
        // Attaching to a host that cannot receive the result fails at once instead of at the first
        // OK click.
        if (!(activity instanceof AddressInterface)) {
            throw new IllegalArgumentException("activity must implements AddressInterface");
        }
        addressListener = (AddressInterface) activity;

    }


    /**从assert文件夹中读取省市区的json文件，然后转化为对象
     * @param context
     */
    protected void loadAddressData(Context context) {
        // Any Throwable here, such as a missing asset or malformed JSON, is printed and swallowed.
        // Whatever was parsed so far stays in provinces, and the wheel setup below it is skipped.
        try {
            try {
                StringBuffer sb = new StringBuffer();
                InputStream is = context.getAssets().open("city.json");
                int len = -1;
                // The buffer is sized by available(). The loop keeps reading until read returns
                // -1, appending each chunk decoded as UTF-8.
                byte[] buf = new byte[is.available()];
                while ((len = is.read(buf)) != -1) {
                    sb.append(new String(buf, 0, len, "utf-8"));
                }
                is.close();
                // 获取所有省份
                JSONArray array = new JSONArray(sb.toString());
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    ProvinceModel pro = new ProvinceModel();
                    // Each level has the same shape, with the name under "p" and the children
                    // array under "k"; districts need only "p". For example,
                    // [{"p":"A","k":[{"p":"B","k":[{"p":"C"}]}]}] yields province A holding city B
                    // holding district C.
                    JSONObject jsonP = array.getJSONObject(i);// 每个省的json对象
                    pro.setName(jsonP.getString("p"));// 省名字
                    JSONArray jsonCs = jsonP.getJSONArray("k");
                    int clength = jsonCs.length();
                    List<CityModel> citys = new ArrayList<>();
                    for (int j = 0; j < clength; j++) {
                        CityModel city = new CityModel();
                        JSONObject jsonC = jsonCs.optJSONObject(j);
                        city.setName(jsonC.getString("p"));// 市名字
                        JSONArray jsonDs = jsonC.getJSONArray("k");
                        int dlength = jsonDs.length();
                        List<DistrictModel> districts = new ArrayList<>();
                        for (int k = 0; k < dlength; k++) {
                            JSONObject jsonD = (JSONObject) jsonDs.opt(k);
                            DistrictModel d = new DistrictModel();
                            d.setName(jsonD.getString("p"));// 获取区县名字
                            districts.add(d);
                        }
                        city.setDistrictList(districts);
                        citys.add(city);
                    }
                    pro.setCityList(citys);
                    // 将数据装入实体模型
                    provinces.add(pro);
                }

                System.err.print(provinces);

                //初始化滚轮
                final int proLength = provinces.size();
                String[] proArray = new String[proLength]; // 省份array
                for (int i = 0; i < proArray.length; i++) {
                    proArray[i] = provinces.get(i).getName();
                }

                // Each wheel shows five rows at a time.
                mProvince.setVisibleItems(5);
                mCity.setVisibleItems(5);
                mArea.setVisibleItems(5);

                // Only the province wheel gets its adapter here. The city and district adapters
                // come from refreshCities and refreshDistricts.
                mProvince.setViewAdapter(new StringWheelAdapter<>(context, proArray));
                // One listener serves all three wheels, and onChanged tells them apart by
                // identity.
                mProvince.addChangingListener(this);
                mCity.addChangingListener(this);
                mArea.addChangingListener(this);

                // Fills the city and district wheels for whatever province is current when loading
                // finishes.
                refreshCities();    // 初始化城市数据

            } catch (Throwable e) {
                e.printStackTrace();
            }
        } finally {

        }

    }

    /**
     * Rebuilds the city names for the current province, moves the city wheel back to its first
     * row, then refreshes districts. For example, if the province at index 2 has 3 cities, the
     * wheel gets 3 names at position 0, and the district wheel shows the districts of city 0.
     */
    private void refreshCities() {
        // 获得当前省份的下标
        selectedProvinceIndex = mProvince.getCurrentItem();

        // 通过省份下标获得该省份对应的城市列表
        int cClen = provinces.get(selectedProvinceIndex).getCityList().size(); //城市列表长度
        // 城市列表array
        cityNames = null;
        cityNames = new String[cClen];
        for (int i = 0; i < cityNames.length; i++) {
            cityNames[i] = provinces.get(selectedProvinceIndex).getCityList().get(i).getName();
        }
        // 刷新城市wheelview
        mCity.setViewAdapter(new StringWheelAdapter<>(getActivity(), cityNames));
        // Resetting to 0 matters because the previous city position may be past the end of the new
        // province's list. refreshDistricts reads that position straight away.
        mCity.setCurrentItem(0);
        refreshDistricts();
    }

    /**
     * 刷新区县wheelview
     */
    private void refreshDistricts() {
        // 选择的城市的下标
        int selectedCityIndex = mCity.getCurrentItem();
        // 获取选择城市下的地区列表
        int dClen = provinces.get(selectedProvinceIndex).getCityList().get(selectedCityIndex).getDistrictList().size(); //地区列表长度
        // Indexes through selectedProvinceIndex, so it depends on refreshCities having stored the
        // current province first.
        String[] districtNames = new String[dClen];
        for (int i = 0; i < districtNames.length; i++) {
            districtNames[i] = provinces.get(selectedProvinceIndex).getCityList().get(selectedCityIndex).getDistrictList().get(i).getName();
        }
        // 刷新地区wheelview
        mArea.setViewAdapter(new StringWheelAdapter<>(getActivity(), districtNames));
        // The district wheel is reset to its first row for the same reason the city wheel is.
        mArea.setCurrentItem(0);
    }

    /**
     * Both buttons share this handler, which chooses its branch by view id.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            // The city and district positions are read live from the wheels, while the province
            // comes from the cached index.
            case R.id.tv_ok:
                // 获取选择的省份名字
                selectedProvinceName = provinces.get(selectedProvinceIndex).getName();

                // 获取选择的城市名字
                selectedCityName = provinces.get(selectedProvinceIndex).getCityList().get(mCity.getCurrentItem()).getName();

                // 获取选择的区县名字
                String str = provinces.get(selectedProvinceIndex).getCityList().get(mCity.getCurrentItem()).getDistrictList().get(mArea.getCurrentItem()).getName();
                // Concatenating with "" turns a null district name into the text "null".
                selectedAreaName = "" + str;

                // The three names reach the host before dismiss() is called.
                addressListener.onAddress(selectedProvinceName, selectedCityName, selectedAreaName);
                dismiss();


                break;
        }
    }


    /**
     *  滚轮改变的监听
     * @param wheel
     * @param oldValue
     * @param newValue
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Only province and city changes need a cascade. A district change leaves nothing below it
        // to rebuild.
        if (wheel == mProvince) {
            refreshCities();
        } else if (wheel == mCity) {
            refreshDistricts();
        } else if (wheel == mArea) {

        }
    }


    @Override
    public int getLayoutId() {
        // The layout must contain every id that the binder looks up.
        return R.layout.dialog_city_bottom;
    }
}
