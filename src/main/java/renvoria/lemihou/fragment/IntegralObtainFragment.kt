/*
 * Shows a paged list of point records in a pull-to-refresh RecyclerView. onViewCreated sets up the
 * adapters, the refresh handler and a load-more listener, then requests page one.
 * fetchIntegralList sends signed paging parameters. On success it decrypts and saves the body,
 * posts the user's point total on the EventBus, replaces or appends rows, and tells the layout
 * whether more pages may exist. PageIndex is shared state: load-more raises it before the request,
 * refresh resets it to 1, and onRequestFailed lowers it again so the failed page is requested next
 * time.
 */
package renvoria.lemihou.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.alibaba.fastjson.JSON
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import renvoria.lemihou.R
import renvoria.lemihou.adapter.AdapterIntegralObtain
import renvoria.lemihou.base.BaseFragment
import renvoria.lemihou.bean.ApiResult
import renvoria.lemihou.bean.IntegralBean
import renvoria.lemihou.cptr.PtrClassicFrameLayout
import renvoria.lemihou.cptr.PtrDefaultHandler
import renvoria.lemihou.cptr.PtrFrameLayout
import renvoria.lemihou.cptr.recyclerview.RecyclerAdapterWithHF
import renvoria.lemihou.eventbus.EventIntegal
import renvoria.lemihou.util.RequestSigner
import renvoria.lemihou.util2.ApiCodes
import renvoria.lemihou.util2.SessionUtils

class IntegralObtainFragment : BaseFragment() {

    lateinit var adapterIntegralObtain: AdapterIntegralObtain
    private val mPtr = ptr()
    lateinit var recyclerAdapterWithHF: RecyclerAdapterWithHF
    /**
     * The adapter receives this same instance, so rows are changed in place and the list is never
     * reassigned.
     */
    var list: MutableList<IntegralBean.ResultBean.ListBean> = ArrayList()
    var PageIndex = 1
    override fun initContentView(): Int = R.layout.fragment_integral_obtain

    override fun initView() {

    }

    override fun initData() {

    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager =
            LinearLayoutManager(activity)
        adapterIntegralObtain = AdapterIntegralObtain(context, list)
        // The row adapter is wrapped for header/footer support, and the RecyclerView gets the
        // wrapper, not the row adapter.
        recyclerAdapterWithHF = RecyclerAdapterWithHF(adapterIntegralObtain as RecyclerView.Adapter<RecyclerView.ViewHolder?>)
        view.findViewById<RecyclerView>(R.id.mRecyclerView).adapter =
            recyclerAdapterWithHF as RecyclerView.Adapter<RecyclerView.ViewHolder?>?
        view.findViewById<PtrClassicFrameLayout>(R.id.mPtrClassicFrameLayout).setPtrHandler(mPtr)
        view.findViewById<PtrClassicFrameLayout>(R.id.mPtrClassicFrameLayout)
            .setLoadMoreEnable(true)
        view.findViewById<PtrClassicFrameLayout>(R.id.mPtrClassicFrameLayout)
            .setOnLoadMoreListener(object : renvoria.lemihou.cptr.loadmore.OnLoadMoreListener {
                override fun onLoadMore() {
                    PageIndex++
                    fetchIntegralList()
                }
            })
        fetchIntegralList()
    }

    private fun fetchIntegralList() {
        // Being offline takes the same rollback path as a failed call, so a load-more that was not
        // sent does not skip a page.
        if (!utilHelper.isNetworkAvailable(activity))
            return onRequestFailed()
        val params: MutableMap<String, String> = HashMap()
        params["token"] = token
        params["PointType"] = "0"
        params["pageindex"] = PageIndex.toString()
        params["pagesize"] = "20"
        val call =
            apiService.getMyPointList(
                RequestSigner.signParams(params)
            )
        call.enqueue(object : Callback<ApiResult?> {
            override fun onResponse(call: Call<ApiResult?>, response: Response<ApiResult?>) {
                // If the fragment has lost its activity or view, the successful response is
                // dropped.
                if (response.isSuccessful && activity != null && view != null) {
                    view!!.findViewById<PtrClassicFrameLayout>(R.id.mPtrClassicFrameLayout).refreshComplete()
                    val body = RequestSigner.decryptResponse(response)
                    dataStore.save(activity, body)
                    val integralBean = JSON.parseObject(body, IntegralBean::class.java)
                    if (integralBean.code == ApiCodes.SUCCESS) {
                        EventBus.getDefault().post(EventIntegal(integralBean.result.userPoint))
                        // Page 1 replaces all rows, as on a refresh; later pages append to what is
                        // already shown.
                        if (PageIndex == 1) {
                            list.clear()
                        }
                        for (myschool in integralBean.result.list) {
                            list.add(myschool)
                        }
                        adapterIntegralObtain.notifyDataSetChanged()
                        // The page size is 20. For example, if page 2 brings 15 rows the list
                        // holds 35, which is less than 40, so load-more is told there is nothing
                        // more. A full 40 keeps load-more on.
                        if (PageIndex * 20 > list.size) {
                            view!!.findViewById<PtrClassicFrameLayout>(R.id.mPtrClassicFrameLayout).loadMoreComplete(list, false)
                        } else {
                            view!!.findViewById<PtrClassicFrameLayout>(R.id.mPtrClassicFrameLayout).loadMoreComplete(list, true)
                        }
                    } else if (integralBean.code == -98) {
                        utilHelper.showToast(activity, integralBean.msg)
                        SessionUtils.handleSessionExpired(activity)
                    }
                } else if (!response.isSuccessful) {
                    onRequestFailed()
                }
            }

            override fun onFailure(call: Call<ApiResult?>, t: Throwable) {
                onRequestFailed()
            }
        })
    }

    private fun onRequestFailed() {
        // Page 1 is never lowered, so a retry after a failed first load or refresh still asks for
        // page 1.
        if (PageIndex > 1) {
            PageIndex--
        }
        // Returns without touching the layout once the view is gone, but the page rollback above
        // has already happened.
        val refreshLayout = view?.findViewById<PtrClassicFrameLayout>(R.id.mPtrClassicFrameLayout) ?: return
        refreshLayout.refreshComplete()
        // Passing true keeps load-more on, so the user can try the failed page again.
        refreshLayout.loadMoreComplete(list, true)
    }

    fun setPullRefresh(pullRefresh: Boolean) {
        view!!.findViewById<PtrClassicFrameLayout>(R.id.mPtrClassicFrameLayout).setPullRefresh(pullRefresh)
    }

    //下拉加载
    inner class ptr : PtrDefaultHandler() {
        override fun onRefreshBegin(frame: PtrFrameLayout<*>?) {
            // Refresh starts again from page 1 and turns load-more back on, because an earlier
            // short page may have turned it off.
            PageIndex = 1
            view!!.findViewById<PtrClassicFrameLayout>(R.id.mPtrClassicFrameLayout).setLoadMoreEnable(true)
            fetchIntegralList()
        }

    }
}
