/*
 * Connects PersonInformationActivity's view fields to its layout and sends taps on its rows to the
 * activity's onViewClicked method. bind finds each view in source by resource id through the
 * finder, casts it to the field's type and stores it on target. For each tappable row or text, it
 * also installs a click listener that passes the clicked view on. unbind clears the same
 * twenty-one fields, so it pairs with an earlier bind on the same target. The fields and listeners
 * follow the @Bind and @OnClick annotations in the activity.
 */
package renvoria.lemihou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import renvoria.lemihou.R;
import renvoria.lemihou.widgt.TopBarView;

public class PersonInformationActivity$$ViewBinder<T extends PersonInformationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, naming the quoted field, when an id is missing from the layout, so a
   * layout edit that drops one of these ids stops binding there instead of leaving a null field.
   * The quoted descriptions are used only to build the error messages when a lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached right after its own lookup,
    // while view still refers to that row, so a listener must not be moved below the next lookup.
    View view;
    view = finder.findRequiredView(source, R.id.mTopBarView, "field 'mTopBarView'");
    target.mTopBarView = finder.castView(view, R.id.mTopBarView, "field 'mTopBarView'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    // A row that is both a field and a click target is looked up once and used for both. Its
    // description names both uses, so a failure points at either one.
    view = finder.findRequiredView(source, R.id.lv_head, "field 'lvHead' and method 'onViewClicked'");
    target.lvHead = finder.castView(view, R.id.lv_head, "field 'lvHead'");
    // DebouncingOnClickListener ignores further clicks until the main thread has finished handling
    // the current one, so a quick double tap does not open two screens or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method. The activity tells the rows apart by view.getId().
        target.onViewClicked(p0);
      }
    });
    // Text views that only display data get no listener. The tap target is the lv row that holds
    // them.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.lv_name, "field 'lvName' and method 'onViewClicked'");
    target.lvName = finder.castView(view, R.id.lv_name, "field 'lvName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.lv_sex, "field 'lvSex' and method 'onViewClicked'");
    target.lvSex = finder.castView(view, R.id.lv_sex, "field 'lvSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.lv_birthday, "field 'lvBirthday' and method 'onViewClicked'");
    target.lvBirthday = finder.castView(view, R.id.lv_birthday, "field 'lvBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_info_no, "field 'tvInfoNo'");
    target.tvInfoNo = finder.castView(view, R.id.tv_info_no, "field 'tvInfoNo'");
    view = finder.findRequiredView(source, R.id.lv_info_no, "field 'lvInfoNo' and method 'onViewClicked'");
    target.lvInfoNo = finder.castView(view, R.id.lv_info_no, "field 'lvInfoNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two password entries have no row around them, so the listener sits on the TextView
    // itself and tvPassword and tvPayPassword are both field and tap target.
    view = finder.findRequiredView(source, R.id.tv_password, "field 'tvPassword' and method 'onViewClicked'");
    target.tvPassword = finder.castView(view, R.id.tv_password, "field 'tvPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_password, "field 'tvPayPassword' and method 'onViewClicked'");
    target.tvPayPassword = finder.castView(view, R.id.tv_pay_password, "field 'tvPayPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.lv_phone, "field 'lvPhone' and method 'onViewClicked'");
    target.lvPhone = finder.castView(view, R.id.lv_phone, "field 'lvPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_weixin, "field 'tvWeixin'");
    target.tvWeixin = finder.castView(view, R.id.tv_weixin, "field 'tvWeixin'");
    view = finder.findRequiredView(source, R.id.lv_weixin, "field 'lvWeixin' and method 'onViewClicked'");
    target.lvWeixin = finder.castView(view, R.id.lv_weixin, "field 'lvWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tvQq'");
    target.tvQq = finder.castView(view, R.id.tv_qq, "field 'tvQq'");
    view = finder.findRequiredView(source, R.id.lv_qq, "field 'lvQq' and method 'onViewClicked'");
    target.lvQq = finder.castView(view, R.id.lv_qq, "field 'lvQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_weibo, "field 'tvWeibo'");
    target.tvWeibo = finder.castView(view, R.id.tv_weibo, "field 'tvWeibo'");
    view = finder.findRequiredView(source, R.id.lv_weibo, "field 'lvWeibo' and method 'onViewClicked'");
    target.lvWeibo = finder.castView(view, R.id.lv_weibo, "field 'lvWeibo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets every field assigned in bind back to null, in the same order. The click listeners
   * installed on the views are not touched here.
   */
  @Override public void unbind(T target) {
    target.mTopBarView = null;
    target.imgHead = null;
    target.lvHead = null;
    target.tvName = null;
    target.lvName = null;
    target.tvSex = null;
    target.lvSex = null;
    target.tvBirthday = null;
    target.lvBirthday = null;
    target.tvInfoNo = null;
    target.lvInfoNo = null;
    target.tvPassword = null;
    target.tvPayPassword = null;
    target.tvPhone = null;
    target.lvPhone = null;
    target.tvWeixin = null;
    target.lvWeixin = null;
    target.tvQq = null;
    target.lvQq = null;
    target.tvWeibo = null;
    target.lvWeibo = null;
  }
}
