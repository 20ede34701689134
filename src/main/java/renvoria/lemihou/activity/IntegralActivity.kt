/*
 * Hosts three points fragments in a tabbed ViewPager under a collapsing app bar, shows the points
 * total received through EventBus, and opens a rules web page from the top bar. initAllView
 * creates the fragments before setupViewPager adds them to the adapter and registers the app-bar
 * listener, so the lateinit fields are set before any offset arrives. initData registers with
 * EventBus and onDestroy unregisters. The top bar's second right button sends a signed request,
 * and the decrypted reply supplies the URL passed to WebviewActivity.
 */
package renvoria.lemihou.activity

import android.content.Intent
import android.support.design.widget.AppBarLayout
import android.support.v4.view.ViewPager
import com.alibaba.fastjson.JSON
import kotlinx.android.synthetic.main.activity_integral.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import renvoria.lemihou.R
import renvoria.lemihou.adapter.FragmentAdapter
import renvoria.lemihou.base.BaseActivity
import renvoria.lemihou.bean.ApiResult
import renvoria.lemihou.bean.MsgResponse
import renvoria.lemihou.eventbus.EventIntegal
import renvoria.lemihou.fragment.IntegralChangePurchaseFragment
import renvoria.lemihou.fragment.IntegralObtainFragment
import renvoria.lemihou.fragment.IntegralRecordFragment
import renvoria.lemihou.util.RequestSigner
import renvoria.lemihou.util2.ApiCodes

/**
 * 积分
 */
class IntegralActivity : BaseActivity(), AppBarLayout.OnOffsetChangedListener {

    /**
     * The fragment instances are kept so onOffsetChanged can reach the one on the current page;
     * their order in the adapter fixes their tab indices 0, 1 and 2.
     */
    lateinit var integralObtainFragment : IntegralObtainFragment
    lateinit var integralRecordFragment : IntegralRecordFragment
    lateinit var integralChangePurchaseFragment : IntegralChangePurchaseFragment
    lateinit var fragmentAdapter : FragmentAdapter

    override fun initContentView(): Int{
        return R.layout.activity_integral
    }

    override fun initAllView() {
        integralObtainFragment = IntegralObtainFragment()
        integralRecordFragment = IntegralRecordFragment()
        integralChangePurchaseFragment = IntegralChangePurchaseFragment()
        setupViewPager(mViewPager)
    }

    override fun initData() {
        EventBus.getDefault().register(this)
        mTopBarView.rightTwo.setOnClickListener { getArturl() }
    }

    /**
     * The order of addFragment calls defines page index: 0 obtain, 1 record, 2 change-purchase,
     * matching the branches in onOffsetChanged.
     */
    private fun setupViewPager(viewPager : ViewPager){
        fragmentAdapter = FragmentAdapter(supportFragmentManager)
        fragmentAdapter.addFragment(integralObtainFragment, "获取途径")
        fragmentAdapter.addFragment(integralRecordFragment, "使用记录")
        fragmentAdapter.addFragment(integralChangePurchaseFragment, "积分换购")
        viewPager.adapter = fragmentAdapter
        tabLayout.setupWithViewPager(viewPager)
        appbar.addOnOffsetChangedListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onEventMainThread(eventIntegal: EventIntegal) {
        tvIntegral.text = eventIntegal.point.toString()
    }

    /**
     * AppBarLayout reports 0 when fully expanded and negative values while collapsing, so
     * pull-to-refresh is enabled only on the visible page and only with the bar fully open; an
     * offset of -40 passes false.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        if (mViewPager.currentItem == 0) {
            integralObtainFragment.setPullRefresh(verticalOffset >= 0)
        } else if (mViewPager.currentItem == 1) {
            integralRecordFragment.setPullRefresh(verticalOffset >= 0)
        } else if (mViewPager.currentItem == 2){
            integralChangePurchaseFragment.setPullRefresh(verticalOffset >= 0)
        }
    }

    private fun getArturl() {
        if (!utilHelper.isNetworkAvailable(applicationContext)) {
            return
        }

        //进入规则页面
        val params = HashMap<String, String>()
        params["fromType"] = "5"
        apiService.getArtUrl(RequestSigner.signParams(params)).enqueue(object : Callback<ApiResult> {
            override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                // The isFinishing check keeps a new screen from being launched while this activity
                // is closing.
                if (response.isSuccessful && !isFinishing ) {
                    val body = RequestSigner.decryptResponse(response)
                    dataStore.save(applicationContext, body)
                    val msgResponse = JSON.parseObject(body, MsgResponse::class.java)
                    // The web page opens only when the code equals ApiCodes.SUCCESS and a result
                    // is present; any other reply is dropped without notice.
                    if (msgResponse.code == ApiCodes.SUCCESS && msgResponse.result != null) {
                        val intent = Intent(this@IntegralActivity, WebviewActivity::class.java)
                        intent.putExtra("url", msgResponse.result.toString()) //是url地址
                        intent.putExtra("title", getString(R.string.Instructions))
                        startActivity(intent)
                    }
                }
            }

            override fun onFailure(call: Call<ApiResult>, t: Throwable) {

            }
        })
    }

}
