/*
 * Loads a paged list of point records (PointType "2") into a RecyclerView, which is wrapped in a
 * header/footer adapter inside a pull-to-refresh frame. Pulling down runs ptr, which resets
 * PageIndex to 1, and load-more increments it. Both then call getMyPointlist, which sends a signed
 * request. For a decoded success code it posts the user's point balance on EventBus, replaces or
 * appends entries in list, and tells the frame whether another page may exist. Every failure path
 * goes through onRequestFailed, which steps PageIndex back so the same page can be requested
 * again.
 */
package renvoria.lemihou.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.alibaba.fastjson.JSON
import kotlinx.android.synthetic.main.fragment_integral_changepurchase.*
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

class IntegralChangePurchaseFragment : BaseFragment() {
    lateinit var adapterIntegralObtain: AdapterIntegralObtain
     /**
      * The adapter holds this same instance and is notified after each change, so the list must be
      * changed in place and never reassigned.
      */
     var list: MutableList<IntegralBean.ResultBean.ListBean> = ArrayList()
    var PageIndex = 1
    lateinit var recyclerAdapterWithHF: RecyclerAdapterWithHF
    /**
     * ptr is an inner class, so the handler can reset this fragment's PageIndex and restart
     * loading.
     */
    private var mPtr = ptr()

    override fun initContentView(): Int {
        return R.layout.fragment_integral_changepurchase
    }

    override fun initView() {
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRecyclerView.layoutManager =
            LinearLayoutManager(activity) as RecyclerView.LayoutManager?
        adapterIntegralObtain = AdapterIntegralObtain(context, list)
        recyclerAdapterWithHF = RecyclerAdapterWithHF(adapterIntegralObtain)
        mRecyclerView.adapter = recyclerAdapterWithHF
        mPtrClassicFrameLayout.setPtrHandler(mPtr)
        mPtrClassicFrameLayout.setLoadMoreEnable(true)
        mPtrClassicFrameLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // The page number goes up before the request is sent. If the request fails,
                // onRequestFailed takes it back down.
                PageIndex++
                getMyPointlist()
            }
        })

        // Loads the first page as soon as the view exists.
        getMyPointlist()
    }

    override fun initData() {
    }

    /**
     * 获取积分余额
     */
    private fun getMyPointlist() {
        if (utilHelper.isNetworkAvailable(activity)) {
            val params: MutableMap<String, String> = HashMap()
            params["token"] = token
            params["PointType"] = "2"
            params["pageindex"] = PageIndex.toString()
            // This page size of 20 also appears in the more-pages check below, so the two must
            // change together.
            params["pagesize"] = 20.toString()
            apiService.getMyPointList(RequestSigner.signParams(params)).enqueue(object : Callback<ApiResult> {
                override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                    // The response may arrive after the fragment is detached or its view is
                    // destroyed, so no view or context is touched unless both are still set.
                    if(response.isSuccessful&&activity!=null&&view!=null) {
                        // Refreshing is stopped before the body is parsed, so the spinner ends
                        // whatever result code comes back.
                        mPtrClassicFrameLayout.refreshComplete()
                        val body = RequestSigner.decryptResponse(response)
                        dataStore.save(activity, body)
                        val integralBean = JSON.parseObject(body, IntegralBean::class.java)
                        if (integralBean.code == ApiCodes.SUCCESS) {

                            EventBus.getDefault()
                                .post(EventIntegal(integralBean.result.userPoint))
                            // Page 1 replaces the whole list, so a pull refresh does not duplicate
                            // entries.
                            if (PageIndex == 1) {
                                list.clear()
                            }
                            for (bean in integralBean.result.list) {
                                list.add(bean)
                            }
                            adapterIntegralObtain.notifyDataSetChanged()
                            // If the fetched pages could hold more entries than the list has, the
                            // last page came back short. For example, page 2 with 35 entries gives
                            // 40 > 35, so there are no more pages. With 40 entries, more may
                            // follow.
                            if (PageIndex * 20 > list.size) {
                                mPtrClassicFrameLayout.loadMoreComplete(list, false)
                            } else {
                                mPtrClassicFrameLayout.loadMoreComplete(list, true)
                            }
                        } else {
                            // Code -98 shows the server message and passes the activity to
                            // SessionUtils.handleSessionExpired.
                            if (integralBean.code == -98) {
                                utilHelper.showToast(activity, integralBean.msg)
                                SessionUtils.handleSessionExpired(activity)
                            }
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

    /**
     * 下啦刷新
     */
    inner class ptr : PtrDefaultHandler() {
        /**
         * Load-more is turned back on here because an earlier short page may have reported that no
         * more pages exist.
         */
        override fun onRefreshBegin(frame: PtrFrameLayout<*>?) {
            PageIndex = 1
            mPtrClassicFrameLayout.setLoadMoreEnable(true)
            getMyPointlist()
        }
    }

    private fun onRequestFailed() {
        // Page 1 is never decremented. For example, a failed load-more of page 3 returns to 2, so
        // the next load-more asks for page 3 again.
        if (PageIndex > 1) {
            PageIndex--
        }
        if (activity != null && view != null) {
            mPtrClassicFrameLayout.refreshComplete()
            // Passing true keeps load-more available, so the user can retry the failed page.
            mPtrClassicFrameLayout.loadMoreComplete(list, true)
        }
    }

    /**
     * Forwards straight to the frame, so it needs the fragment's view to exist when called.
     */
    fun setPullRefresh(pullRefresh: Boolean) {
        mPtrClassicFrameLayout.setPullRefresh(pullRefresh)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


}
