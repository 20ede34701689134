/*
 * Shows the user's assessments as a paged list with pull-to-refresh and load-more. initView builds
 * the adapter chain and registers the handlers, and initData fetches the first page. A pull resets
 * PageIndex to 1 and load-more increments it; both then call getMyevallist, which sends a signed
 * request for 20 rows. A successful response is decrypted, parsed and appended to mList, and
 * load-more stays on only while full pages keep arriving. Failures go through onRequestFailed,
 * which steps PageIndex back so the same page is requested again.
 */
package renvoria.lemihou.fragment

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.alibaba.fastjson.JSON
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import renvoria.lemihou.R
import renvoria.lemihou.activity.LoginActivity
import renvoria.lemihou.adapter.RecyleviewAdapterMyAssess2
import renvoria.lemihou.base.BaseFragment
import renvoria.lemihou.bean.ApiResult
import renvoria.lemihou.bean.AssessmentBean2
import renvoria.lemihou.cptr.PtrClassicFrameLayout
import renvoria.lemihou.cptr.PtrDefaultHandler
import renvoria.lemihou.cptr.PtrFrameLayout
import renvoria.lemihou.cptr.loadmore.OnLoadMoreListener
import renvoria.lemihou.cptr.recyclerview.RecyclerAdapterWithHF
import renvoria.lemihou.util.RequestSigner
import renvoria.lemihou.util2.ApiCodes
import renvoria.lemihou.widgt.LoadingProgressDialog

class StoreAssessmentFragment2 : BaseFragment() {

    lateinit var mPtrClassicFrameLayout: PtrClassicFrameLayout
    lateinit var myCollectBean: AssessmentBean2
    lateinit var mRecyclerView: RecyclerView
    private lateinit var recyleviewAdapterMyAssess: RecyleviewAdapterMyAssess2
    private lateinit var mRecyclerAdapterWithHF: RecyclerAdapterWithHF
    private lateinit var waitProgressDialog: LoadingProgressDialog
    /**
     * Rows accumulate here across pages and are cleared only when a page-1 response succeeds.
     */
    var mList: MutableList<AssessmentBean2.ResultBean> = ArrayList()
    private var mPtr = ptr()
    /**
     * One-based page number, changed by refresh, load-more and the failure rollback.
     */
    var PageIndex = 1
    /**
     * Reused for every request, and each call overwrites the same three keys.
     */
    var parms: HashMap<String, String> = HashMap()

    override fun initContentView(): Int {
        return R.layout.include_ptrclassic_framelayout
    }

    override fun initView() {
        // 加载框
        waitProgressDialog = LoadingProgressDialog(activity, "")
        // Shown once, and dismissed by the first response or failure.
        waitProgressDialog.show()

        mRecyclerView = view.findViewById(R.id.mRecyclerView)
        mPtrClassicFrameLayout = view.findViewById(R.id.mPtrClassicFrameLayout)
        recyleviewAdapterMyAssess = RecyleviewAdapterMyAssess2(activity, mList)

        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        // The RecyclerView gets the header/footer wrapper, not the inner adapter.
        mRecyclerAdapterWithHF = RecyclerAdapterWithHF(recyleviewAdapterMyAssess)

        mRecyclerView.adapter = mRecyclerAdapterWithHF
        mPtrClassicFrameLayout.setPtrHandler(mPtr)

        // 默认打开加载更多
        mPtrClassicFrameLayout.setLoadMoreEnable(true)
        mPtrClassicFrameLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Incremented before the request, and onRequestFailed undoes it if the request
                // fails.
                PageIndex++
                mPtrClassicFrameLayout.setLoadMoreEnable(true)
                getMyevallist()
            }
        })
    }

    fun getMyevallist() {
        if (utilHelper.isNetworkAvailable(context)) {
            parms["PageSize"] = "20"
            parms["PageIndex"] = PageIndex.toString() + ""
            parms["Token"] = token

            apiService
                    .getUserEvalList(RequestSigner.signParams(parms))
                    .enqueue(object : Callback<ApiResult> {
                        override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                            utilHelper.dismissDialog(waitProgressDialog)
                            // If the activity is gone, a successful response is dropped without
                            // touching any views.
                            if (response.isSuccessful && activity != null) {
                                mPtrClassicFrameLayout.refreshComplete()
                                val result = RequestSigner.decryptResponse(response)
                                // The decrypted response text is stored through dataStore before
                                // it is parsed.
                                dataStore.save(activity, result)
                                //  明细
                                myCollectBean = JSON.parseObject(result, AssessmentBean2::class.java)
                                if (myCollectBean.code == ApiCodes.SUCCESS) {
                                    // 成功
                                    if (PageIndex == 1) {
                                        mList.clear()
                                    }
                                    for (kuisBean in myCollectBean.result) {
                                        mList.add(kuisBean)
                                    }
                                    recyleviewAdapterMyAssess.notifyDataSetChanged()
                                    // With 20 rows per page, fewer rows than PageIndex*20 means
                                    // the last page was short. For example, on page 2 with 35
                                    // rows, 40 > 35, so load-more turns off. With exactly 40 rows
                                    // it stays on, and the next page may come back empty.
                                    if (PageIndex * 20 > mList.size) {
                                        mPtrClassicFrameLayout.loadMoreComplete(mList, false)
                                    } else {
                                        mPtrClassicFrameLayout.loadMoreComplete(mList, true)
                                    }
                                } else if (myCollectBean.code == -98) { // token失效
                                    // When the token is invalid, the stored user is cleared, the
                                    // login screen opens and this screen is backed out of.
                                    utilHelper.showToast(activity, myCollectBean.msg)
                                    prefHelper.put(activity, "user", null)
                                    val intent = Intent()
                                    intent.setClass(activity, LoginActivity::class.java)
                                    startActivity(intent)
                                    activity!!.onBackPressed()
                                } else {
                                    utilHelper.showToast(activity, myCollectBean.msg)
                                }
                            } else if (!response.isSuccessful) {
                                onRequestFailed()
                            }
                        }

                        override fun onFailure(call: Call<ApiResult>?, t: Throwable?) {
                            onRequestFailed()
                        }
                    })
        } else {
            onRequestFailed()
        }
    }

    private fun onRequestFailed() {
        utilHelper.dismissDialog(waitProgressDialog)
        // Keeps a failed load-more from skipping a page, and never lets the page drop below 1.
        if (PageIndex > 1) {
            PageIndex--
        }
        mPtrClassicFrameLayout.refreshComplete()
        // Passing true keeps load-more enabled so the user can retry.
        mPtrClassicFrameLayout.loadMoreComplete(mList, true)
    }

    override fun initData() {
        getMyevallist()
    }

    /**
     * 是否启用下拉刷新
     */
    fun setPullRefresh(pullRefresh: Boolean) {
        // Delegates to the frame layout, so it must only be called after initView.
        mPtrClassicFrameLayout.setPullRefresh(pullRefresh)
    }

    inner class ptr : PtrDefaultHandler() {
        override fun onRefreshBegin(frame: PtrFrameLayout<*>?) {
            // Resetting to page 1 makes the response clear mList before new rows are added.
            PageIndex = 1
            mPtrClassicFrameLayout.setLoadMoreEnable(true)
            getMyevallist()
        }
    }
}
