/*
 * Shows one company's images as a three-column grid and reloads them on pull-to-refresh. onCreate
 * reads the company, category, title and position from the arguments. onViewCreated builds the
 * grid, attaches the refresh handler and starts the first load. getCompanyimages sends the signed
 * ids, then decrypts, saves and parses the reply. It replaces the shared image list, posts an
 * EventAlbum with the new count and stops the refresh indicator.
 */
package renvoria.lemihou.fragment

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View
import com.alibaba.fastjson.JSON
import kotlinx.android.synthetic.main.fragment_album.*
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import renvoria.lemihou.R
import renvoria.lemihou.adapter.RecyleviewAdapterImageview
import renvoria.lemihou.base.BaseFragment
import renvoria.lemihou.bean.AlubmBean
import renvoria.lemihou.bean.ApiResult
import renvoria.lemihou.cptr.PtrDefaultHandler
import renvoria.lemihou.cptr.PtrFrameLayout
import renvoria.lemihou.cptr.recyclerview.RecyclerAdapterWithHF
import renvoria.lemihou.eventbus.EventAlbum
import renvoria.lemihou.util.RequestSigner
import renvoria.lemihou.util2.ApiCodes
import renvoria.lemihou.util2.CommonUtils

class MerchantAlbumFragment : BaseFragment() {
    lateinit var recyleviewAdapterImageview: RecyleviewAdapterImageview
    lateinit var recyclerAdapterWithHF: RecyclerAdapterWithHF
    /**
     * The adapter is given this same list instance, so loads change it in place and then notify
     * the adapter; assigning a new list would leave the grid showing the old one.
     */
    internal var mList = arrayListOf<String>()
    private var mPtr = ptr()
    var PageIndex = 1
    /**
     * Reused across loads; each call overwrites the same two keys before signing.
     */
    var parms = HashMap<String, String>()
    internal var CompanyID = ""
    var Position = 0
    internal var CategoryID = ""
    internal var Title = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // A missing key makes getString return null, and toString on that yields the text
            // "null" rather than an empty string.
            CompanyID = arguments.getString("CompanyID").toString()
            CategoryID = arguments.getString("CategoryID").toString()
            Title = arguments.getString("Title").toString()
            // Defaults to 0 when absent; it is sent back in EventAlbum to identify this album.
            Position = arguments.getInt("Position")
        }
    }

    override fun initContentView() = R.layout.fragment_album

    override fun initView() {

    }

    override fun initData() {

    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Example: on a 1080 px screen where dpToPx gives 96 px for 32dp, each cell is (1080 - 96)
        // / 3 = 328 px.
        val width = activity.windowManager.defaultDisplay.width
        // three columns across the screen, minus 32dp of spacing
        val layoutWidth = (width - CommonUtils().dpToPx(context, 32f)) / 3
        mRecyclerView.layoutManager = GridLayoutManager(activity, 3)
        recyleviewAdapterImageview = RecyleviewAdapterImageview(context, mList, layoutWidth)
        recyclerAdapterWithHF = RecyclerAdapterWithHF(recyleviewAdapterImageview)
        mRecyclerView.adapter = recyclerAdapterWithHF
        mPtrClassicFrameLayout.setPtrHandler(mPtr)
        getCompanyimages()
    }

    private fun getCompanyimages() {
        if (utilHelper.isNetworkAvailable(activity)) {
            parms["CompanyID"] = CompanyID
            parms["CategoryID"] = CategoryID
            apiService.getCompanyImages(RequestSigner.signParams(parms)).enqueue(object : Callback<ApiResult> {
                override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                    // Responses can arrive after the fragment has left its activity; the check
                    // keeps the list from being touched then.
                    mPtrClassicFrameLayout?.refreshComplete()
                    // The activity is also needed by dataStore.save on the next lines.
                    if (response.isSuccessful && activity != null) {
                        val json = RequestSigner.decryptResponse(response)
                        dataStore.save(activity, json)
                        val album = JSON.parseObject(json, AlubmBean::class.java)
                        // Any other code leaves the previous images in place.
                        if (album.code == ApiCodes.SUCCESS) {
                            // Clearing first makes a refresh replace the list instead of appending
                            // duplicates.
                            mList.clear()
                            album.result.forEach {
                                mList.add(it.imgUrl)
                            }
                            // Posted after filling, so the count matches the images just loaded.
                            EventBus.getDefault().post(EventAlbum(Position, mList.size, Title))
                            recyleviewAdapterImageview.notifyDataSetChanged()
                        }
                    }
                }

                override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                    mPtrClassicFrameLayout?.refreshComplete()
                }
            })
        } else {
            // Offline, no request is made and only the indicator is stopped.
            mPtrClassicFrameLayout.refreshComplete()
        }
    }


    // Reloads the album from the first page when the user pulls to refresh
    inner class ptr : PtrDefaultHandler() {
        override fun onRefreshBegin(frame: PtrFrameLayout<*>?) {
            PageIndex = 1
            getCompanyimages()
        }

    }

    /**
     * Uses the synthetic view reference, so call it only after the view exists.
     */
    fun setPullRefresh(pullRefresh: Boolean) {
        mPtrClassicFrameLayout.setPullRefresh(pullRefresh)
    }

}
