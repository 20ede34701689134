/*
 * Binds the home fragment's view fields to its inflated layout and attaches click handling. bind
 * looks up each id in source through the finder and casts it to the field's declared type. Five
 * views (location, search bar, code icon, winners, prize) also get a debouncing listener that
 * forwards to the target's onViewClicked, so one handler dispatches on view id. unbind nulls every
 * field that bind set, so the fragment keeps no view references once its layout is gone. bind must
 * have run before any of these fields is read.
 */
package renvoria.lemihou.fragment;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.youth.banner.Banner;

import renvoria.lemihou.R;
import renvoria.lemihou.cptr.PtrClassicFrameLayout;
import renvoria.lemihou.widgt.MyRecyleView;
import renvoria.lemihou.widgt.MyViewFlipper;
import renvoria.lemihou.widgt.ObservableScrollView;

public class HomePageFragment$$ViewBinder<T extends HomePageFragment>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView throws with the quoted description when the id is missing from source,
        // and castView reports the same description if the view is not the field's type. A layout
        // change that drops or retypes a view fails here rather than later in the fragment.
        target.tvPositioningCity = finder.castView((View) finder.findRequiredView(source, R.id.tv_positioning_city, "field 'tvPositioningCity'"), R.id.tv_positioning_city, "field 'tvPositioningCity'");
        // The local view is reused for each clickable view, so the same reference receives both
        // the field assignment and the listener.
        View view = (View) finder.findRequiredView(source, R.id.lv_location, "field 'lvLocation' and method 'onViewClicked'");
        target.lvLocation = finder.castView(view, R.id.lv_location, "field 'lvLocation'");
        // The debouncing listener suppresses rapid repeat clicks, so a double tap starts only one
        // activity or permission request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is final so the anonymous listener can capture it; all five listeners
                // call the same method, which branches on v.getId().
                target.onViewClicked(v);
            }
        });

        // 此方法为若源(source)中不包含所给地址则报错（相关注解配置：R.id.edt_search_bar > (@Bind(R.id.edt_search_bar))）
        view = (View) finder.findRequiredView(source, R.id.edt_search_bar, "field 'edtSearchBar' and method 'onViewClicked'");
        target.edtSearchBar = finder.castView(view, R.id.edt_search_bar, "field 'edtSearchBar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.img_code, "field 'imgCode' and method 'onViewClicked'");
        target.imgCode = finder.castView(view, R.id.img_code, "field 'imgCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // 某些初始化参数是不需要添加点击事件的
        target.mBanner = finder.castView((View) finder.findRequiredView(source, R.id.mBanner, "field 'mBanner'"), R.id.mBanner, "field 'mBanner'");
        target.mRecyclerViewArea = finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerViewArea, "field 'mRecyclerViewArea'"), R.id.mRecyclerViewArea, "field 'mRecyclerViewArea'");
        target.vfWinningBulletinBoard = finder.castView((View) finder.findRequiredView(source, R.id.vf_winning_bulletin_board, "field 'vfWinningBulletinBoard'"), R.id.vf_winning_bulletin_board, "field 'vfWinningBulletinBoard'");

        view = (View) finder.findRequiredView(source, R.id.img_winners, "field 'imgWinners' and method 'onViewClicked'");
        target.imgWinners = finder.castView(view, R.id.img_winners, "field 'imgWinners'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.img_prize, "field 'imgPrize' and method 'onViewClicked'");
        target.imgPrize = finder.castView(view, R.id.img_prize, "field 'imgPrize'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mRecyclerView2 = finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView2, "field 'mRecyclerView2'"), R.id.mRecyclerView2, "field 'mRecyclerView2'");
        target.mRecyclerView3 = finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView3, "field 'mRecyclerView3'"), R.id.mRecyclerView3, "field 'mRecyclerView3'");
        target.mObservableScrollView = finder.castView((View) finder.findRequiredView(source, R.id.mObservableScrollView, "field 'mObservableScrollView'"), R.id.mObservableScrollView, "field 'mObservableScrollView'");
        target.mPtrClassicFrameLayout = finder.castView((View) finder.findRequiredView(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'"), R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'");
    }

    /**
     * Each of the thirteen fields assigned in bind is cleared here; the click listeners stay on
     * the views themselves and are not removed.
     */
    @Override
    public void unbind(T target) {
        target.tvPositioningCity = null;
        target.lvLocation = null;
        target.edtSearchBar = null;
        target.imgCode = null;
        target.mBanner = null;
        target.mRecyclerViewArea = null;
        target.vfWinningBulletinBoard = null;
        target.imgWinners = null;
        target.imgPrize = null;
        target.mRecyclerView2 = null;
        target.mRecyclerView3 = null;
        target.mObservableScrollView = null;
        target.mPtrClassicFrameLayout = null;
    }
}
