/*
 * Pages through welcome images given as drawable resource IDs, one image per page, loaded with
 * Picasso and fitted to the view. Each page is inflated, filled, added to the container and
 * returned as its own key. isViewFromObject checks that key by identity, and destroyItem removes
 * it.
 */
package renvoria.lemihou.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

import renvoria.lemihou.R;

public class ViewPagerWelcomeAdapter extends PagerAdapter {
	private List<Integer> mList;
	private Activity activity;
	/**
	 * Holds only the most recently inflated page; each instantiateItem call overwrites it and the
	 * image view field.
	 */
	private View view;
	/*加载的图片*/
	private ImageView mPhotoView;

	public ViewPagerWelcomeAdapter(Activity activity, List<Integer> list) {
		mList = list;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		view = LayoutInflater.from(activity).inflate(R.layout.pager_item_welcome, container, false);
		mPhotoView = (ImageView) view.findViewById(R.id.img_head);

		// A null entry leaves that page's image empty; otherwise fit resizes the resource to the
		// image view's measured size.
		if (mList.get(position) != null) {
			Picasso.with(activity).load(mList.get(position).intValue()).fit().into(mPhotoView);
		}

		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

}
