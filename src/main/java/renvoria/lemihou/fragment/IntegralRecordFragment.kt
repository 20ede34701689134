/*
 * Loads the user's paged point records and shows them in a list with pull-to-refresh and
 * load-more. The fragment's state is PageIndex and the list. After the view is created, the
 * adapter and handlers are wired and page 1 is requested. A refresh resets to page 1, and
 * load-more advances the page before asking. A successful reply replaces or extends the list and
 * posts the point total on EventBus. Failures roll the page back.
 */
package renvoria.lemihou.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.alibaba.fastjson.JSON
import kotlinx.android.synthetic.main.fragment_integral_purpose.*
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import renvoria.lemihou.R
import renvoria.lemihou.adapter.AdapterIntegralObtain
import renvoria.lemihou.base.BaseFragment
import renvoria.lemihou.bean.ApiResult
import renvoria.lemihou.bean.IntegralBean
import renvoria.lemihou.cptr.PtrDefaultHandler
import renvoria.lemihou.cptr.PtrFrameLayout
import renvoria.lemihou.cptr.loadmore.OnLoadMoreListener
import renvoria.lemihou.cptr.recyclerview.RecyclerAdapterWithHF
import renvoria.lemihou.eventbus.EventIntegal
import renvoria.lemihou.util.RequestSigner
import renvoria.lemihou.util2.ApiCodes
import renvoria.lemihou.util2.SessionUtils

class IntegralRecordFragment : BaseFragment() {
    private val mPtr = ptr()
    lateinit var adapterIntegralObtain: AdapterIntegralObtain
    /**
     * This list is passed to the adapter and to loadMoreComplete. Responses clear and append it in
     * place, never reassigning it.
     */
    var list: MutableList<IntegralBean.ResultBean.ListBean> = ArrayList()
    lateinit var recyclerAdapterWithHF: RecyclerAdapterWithHF
    /**
     * PageIndex is the 1-based page sent as pageindex. It is raised before load-more, reset to 1
     * on refresh and lowered again on failure.
     */
    var PageIndex = 1

    /**
     * This reads a synthetic view, so it may only be called after the layout has been created.
     */
    fun setPullRefresh(pullRefresh: Boolean) {
        mPtrClassicFrameLayout.setPullRefresh(pullRefresh)
    }

    override fun initContentView(): Int {
        return R.layout.fragment_integral_purpose
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRecyclerView.layoutManager = LinearLayoutManager(activity as Context)
        adapterIntegralObtain = AdapterIntegralObtain(context, list)
        recyclerAdapterWithHF = RecyclerAdapterWithHF(adapterIntegralObtain)
        mRecyclerView.adapter = recyclerAdapterWithHF

        mPtrClassicFrameLayout.setPtrHandler(mPtr)

        mPtrClassicFrameLayout.setLoadMoreEnable(true)
        mPtrClassicFrameLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // The page is raised before the request so that the request asks for the next
                // page; onRequestFailed undoes this if the request fails.
                PageIndex += 1
                getMyPointlist()
            }
        })
        getMyPointlist()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 下拉刷新
     */
    inner class ptr : PtrDefaultHandler() {
        override fun onRefreshBegin(frame: PtrFrameLayout<*>?) {
            // Going back to page 1 makes the response clear the list instead of appending to it,
            // and load-more is enabled again.
            PageIndex = 1
            mPtrClassicFrameLayout.setLoadMoreEnable(true)
            getMyPointlist()
        }
    }

    /**
     * 获取积分记录列表
     */
    private fun getMyPointlist() {
        if (utilHelper.isNetworkAvailable(activity as Context)) {
            //发送请求
            val params = HashMap<String, String>()
            params["token"] = token
            params["PointType"] = "1"
            params["pageindex"] = PageIndex.toString()
            params["pagesize"] = "20"
            apiService.getMyPointList(RequestSigner.signParams(params))
                    .enqueue(object : Callback<ApiResult> {
                        override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                            // If the fragment has lost its activity, a successful reply is dropped
                            // without touching any views.
                            if (response.isSuccessful && activity != null) {
                                mPtrClassicFrameLayout.refreshComplete()
                                val responseBody = RequestSigner.decryptResponse(response)
                                dataStore.save(activity as Context, responseBody)
                                val result = JSON.parseObject(responseBody, IntegralBean::class.java)
                                if (result.code == ApiCodes.SUCCESS) {
                                    EventBus.getDefault().post(EventIntegal(result.result.userPoint))
                                    //第一页先清空再读取，加载更多则直接追加
                                    if (PageIndex == 1) {
                                        list.clear()
                                    }
                                    for (item in result.result.list)
                                        list.add(item)
                                    // The list is full only if every page returned 20 rows. On
                                    // page 2 with 35 rows, 40 > 35 stops load-more; with 40 rows
                                    // it stays enabled.
                                    if (PageIndex * 20 > list.size) mPtrClassicFrameLayout.loadMoreComplete(list,false) else {
                                        mPtrClassicFrameLayout.loadMoreComplete(list,true)
                                    }
                                    adapterIntegralObtain.notifyDataSetChanged()

                                } else if (result.code == -98) {
                                    utilHelper.showToast(activity as Context, result.msg)
                                    SessionUtils.handleSessionExpired(activity as Activity)
                                }
                            } else if (!response.isSuccessful) {
                                onRequestFailed()
                            }
                        }

                        override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                            onRequestFailed()
                        }
                    })

        } else {
            onRequestFailed()
        }
    }

    private fun onRequestFailed() {
        // Undoing the increment lets the next load-more retry the same page, and the page never
        // drops below 1.
        if (PageIndex > 1) PageIndex -= 1
        if (activity != null) {
            mPtrClassicFrameLayout.refreshComplete()
            // Passing true keeps load-more available after a failure, so the user can try again.
            mPtrClassicFrameLayout.loadMoreComplete(list, true)
        }
    }
}
