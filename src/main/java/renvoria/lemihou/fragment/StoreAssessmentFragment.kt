/*
 * Shows a paged list of the user's assessments, loaded by a signed API call, with pull-to-refresh
 * and load-more. initView builds the list and wires the pull handler and the load-more listener,
 * and initData sends the first request. Every path ends in getMyevallist, which reads the shared
 * PageIndex and parms and then replaces or extends mList. A failed request moves PageIndex back,
 * so the next load-more asks for the same page again. A response code of -98 clears the stored
 * user and opens the login screen.
 */
package renvoria.lemihou.fragment

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.alibaba.fastjson.JSON
import renvoria.lemihou.R
import renvoria.lemihou.activity.LoginActivity
import renvoria.lemihou.adapter.RecyleviewAdapterMyAssess
import renvoria.lemihou.base.BaseFragment
import renvoria.lemihou.bean.ApiResult
import renvoria.lemihou.bean.AssessmentBean
import renvoria.lemihou.cptr.PtrClassicFrameLayout
import renvoria.lemihou.cptr.PtrDefaultHandler
import renvoria.lemihou.cptr.PtrFrameLayout
import renvoria.lemihou.cptr.loadmore.OnLoadMoreListener
import renvoria.lemihou.cptr.recyclerview.RecyclerAdapterWithHF
import renvoria.lemihou.util.RequestSigner
import renvoria.lemihou.util2.ApiCodes
import renvoria.lemihou.widgt.LoadingProgressDialog

class StoreAssessmentFragment : BaseFragment() {

    lateinit var myCollectBean: AssessmentBean
    lateinit var mRecyclerView: RecyclerView
    lateinit var mPtrClassicFrameLayout: PtrClassicFrameLayout
    /**
     * The adapter receives this list, so it is only changed in place and never reassigned.
     */
    var mList: MutableList<AssessmentBean.ResultBean> = arrayListOf()
    private lateinit var recyleviewAdapterMyAssess: RecyleviewAdapterMyAssess
    private lateinit var mRecyclerAdapterWithHF: RecyclerAdapterWithHF
    private var mPtr = ptr()
    /**
     * One-based page number. Load-more raises it, pull-to-refresh resets it to 1 and
     * onRequestFailed lowers it.
     */
    var PageIndex = 1
    private lateinit var waitProgressDialog: LoadingProgressDialog

    /**
     * The same map is reused for every request, and each call overwrites the same three keys.
     */
    var parms = HashMap<String, String>()

    override fun initContentView(): Int {
        return R.layout.include_ptrclassic_framelayout
    }

    override fun initView() {
        waitProgressDialog = LoadingProgressDialog(activity, "")
        waitProgressDialog.show()

        mRecyclerView = view.findViewById(R.id.mRecyclerView) as RecyclerView
        mPtrClassicFrameLayout = view.findViewById(R.id.mPtrClassicFrameLayout) as PtrClassicFrameLayout

        recyleviewAdapterMyAssess = RecyleviewAdapterMyAssess(activity, mList)
        mRecyclerView!!.layoutManager=LinearLayoutManager(activity)
        mRecyclerAdapterWithHF = RecyclerAdapterWithHF(recyleviewAdapterMyAssess)
        mRecyclerView.adapter =mRecyclerAdapterWithHF

        mPtrClassicFrameLayout!!.setPtrHandler(mPtr)
        //open load more
        mPtrClassicFrameLayout!!.setLoadMoreEnable(true)

        mPtrClassicFrameLayout!!.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // The page is raised before the request is sent, and onRequestFailed undoes the
                // increment if the request fails.
                PageIndex++
                mPtrClassicFrameLayout.setLoadMoreEnable(true)
                getMyevallist()
            }

        })
    }

    fun getMyevallist() {

        // With no network the request is skipped, but the failure path still runs so the dialog
        // and the loading indicators are cleared.
        if (!utilHelper.isNetworkAvailable(context)) {
            return onRequestFailed()
        }

        parms.put("PageSize", "20");
        parms.put("PageIndex", PageIndex.toString());
        parms.put("Token", token);
        apiService.getMyEvalList(RequestSigner.signParams(parms)).enqueue(object : retrofit2.Callback<ApiResult> {
            override fun onFailure(call: retrofit2.Call<ApiResult>?, t: Throwable?) {
                onRequestFailed()
            }

            override fun onResponse(call: retrofit2.Call<ApiResult>, response: retrofit2.Response<ApiResult>) {

                utilHelper.dismissDialog(waitProgressDialog)

                if (response.isSuccessful && activity != null) {

                    mPtrClassicFrameLayout.refreshComplete()

                    var result: String = RequestSigner.decryptResponse(response)
                    dataStore.save(activity, result)

                    myCollectBean = JSON.parseObject(result, AssessmentBean::class.java)

                    if (myCollectBean.code == ApiCodes.SUCCESS) {

                        // Page 1 (the first load or a pull refresh) replaces the list, and later
                        // pages are appended to it.
                        if (PageIndex==1) {
                            mList.clear()
                        }

                        for (bean :AssessmentBean.ResultBean in myCollectBean.result){
                            mList.add(bean)
                        }

                        recyleviewAdapterMyAssess.notifyDataSetChanged()

                        // fewer items than full pages means there is nothing more to load
                        if (PageIndex*20 > mList.size) {
                            // Example: on page 2 with 35 items, 40 > 35, so load-more ends. With
                            // exactly 40 items the check fails, and load-more stays on even though
                            // the next page may be empty.
                            mPtrClassicFrameLayout.loadMoreComplete(mList,false)
                        } else {
                            mPtrClassicFrameLayout.loadMoreComplete(mList,true)
                        }

                    } else if (myCollectBean.code==-98){
                        utilHelper.showToast(activity,myCollectBean.msg)
                        // Clears the stored user, opens LoginActivity and then backs out of the
                        // host activity.
                        prefHelper.put(activity, "user", null)
                        var intent = Intent()
                        intent.setClass(activity, LoginActivity::class.java)
                        startActivity(intent)
                        activity!!.onBackPressed()
                    } else {
                        utilHelper.showToast(activity,myCollectBean.msg)
                    }
                } else if (!response.isSuccessful) {
                    // This branch only runs for HTTP errors. A successful response that arrives
                    // after the fragment has lost its activity leaves the indicators as they are.
                    onRequestFailed()
                }

            }

        })
    }

    private fun onRequestFailed() {
        utilHelper.dismissDialog(waitProgressDialog)
        // Undoes the load-more increment, so a failure on page 3 returns to page 2. Page 1 is
        // never lowered.
        if (PageIndex > 1) {
            PageIndex--
        }
        mPtrClassicFrameLayout.refreshComplete()
        // Passing true keeps load-more available so the user can retry.
        mPtrClassicFrameLayout.loadMoreComplete(mList, true)
    }

    override fun initData() {
        getMyevallist()
    }

    fun setPullRefresh(pullRefresh: Boolean) {
        mPtrClassicFrameLayout.setPullRefresh(pullRefresh)
    }

    inner class ptr : PtrDefaultHandler() {
        override fun onRefreshBegin(frame: PtrFrameLayout<*>?) {
            // Resetting to the first page makes the response clear mList before adding the new
            // items.
            PageIndex = 1
            mPtrClassicFrameLayout.setLoadMoreEnable(true)

            getMyevallist()

        }
    }
}
