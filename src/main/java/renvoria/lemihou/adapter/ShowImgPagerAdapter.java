/*
 * Shows a list of image URLs full screen, one zoomable PhotoView per page, loaded with Picasso.
 * Tapping a photo calls the activity's back handling, so the pager acts as a viewer the user can
 * dismiss. The pager asks getCount for the page total. instantiateItem inflates each page, adds it
 * to the container and returns that same view as the page key. isViewFromObject matches the key by
 * identity, and destroyItem removes it.
 */
package renvoria.lemihou.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.finalteam.galleryfinal.widget.zoonview.PhotoView;
import cn.finalteam.galleryfinal.widget.zoonview.PhotoViewAttacher;

import com.squareup.picasso.Picasso;

import java.util.List;

import renvoria.lemihou.R;

public class ShowImgPagerAdapter
        extends PagerAdapter {
    private List<String> mList;
    private Activity activity;
    /**
     * Holds only the most recently inflated page; each instantiateItem call overwrites it along
     * with the photo view field.
     */
    private View view;
    /*加载的图片*/
    private PhotoView mPhotoView;

    public ShowImgPagerAdapter(Activity activity, List<String> list) {
        mList = list;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so no page is ever built from it.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        view
                 = LayoutInflater.from(activity).inflate(R.layout.pager_item_show_img, container, false);
        mPhotoView= (PhotoView) view.findViewById(R.id.photoView);

        // A null entry skips the URL and shows the fallback icon alone; for a real URL the same
        // icon serves as the placeholder while loading.
        if(mList.get(position)!=null){
            Picasso.with(activity).load(mList.get(position).toString()).placeholder(R.mipmap.icon_minokd_ff).into(mPhotoView);
        }else{
            Picasso.with(activity).load(R.mipmap.icon_minokd_ff).into(mPhotoView);
        }

        mPhotoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // A tap anywhere on the photo closes the viewer the same way the back key would.
                activity.onBackPressed();
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
