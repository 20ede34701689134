/*
 * Shows the user's avatar full screen and offers a sheet for choosing a new one from the camera or
 * the gallery. initViews loads the image from the "imgurl" extra or a bundled default, restyles
 * the top bar for a dark background, and adds a more button that opens the sheet. It also builds
 * the gallery config and result callback shared by both pick paths. A camera pick first requests
 * permission with code 3 and opens in onPermissionGranted; a gallery pick opens directly.
 */
package renvoria.lemihou.activity;

import android.Manifest;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.widget.zoonview.PhotoView;

import com.squareup.picasso.Picasso;

import java.util.List;

import renvoria.lemihou.R;
import renvoria.lemihou.base.BaseActivity;
import renvoria.lemihou.util2.GalleryConfigFactory;
import renvoria.lemihou.widgt.TopBarView;
import renvoria.lemihou.widgt.dialog.ActionSheetDialog;
import renvoria.lemihou.widgt.dialog.OnDialogItemClickListener;

public class PersonalAvatarActivity extends BaseActivity {

    @Bind(R.id.mTopBarView)
    TopBarView mTopBarView;
    @Bind(R.id.photoView)
    PhotoView photoView;

    /**
     * Avatar URL from the intent; an empty string selects the bundled placeholder.
     */
    private String imgUrl;

    /**
     * Replaced with a new sheet each time showPhotoSheet runs.
     */
    private ActionSheetDialog dialog;

    /**
     * callback and config are created in initViews, and both onPermissionGranted and the sheet use
     * them, so initViews must run before either pick path.
     */
    private GalleryFinal.OnHanlderResultCallback callback;
    private FunctionConfig config;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_avatar;
    }
    @Override
    public void initViews() {
        imgUrl = getIntent().getStringExtra("imgurl");
        // The extra must be non-null for isEmpty. An empty string loads the bundled placeholder,
        // and any other value is given to Picasso as an image URL.
        if (!imgUrl.isEmpty()){
            Picasso.with(this).load(imgUrl).into(photoView);
        }else {
            Picasso.with(this).load(R.mipmap.icon_minokd_ff).into(photoView);
        }
        mTopBarView.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Restyles the top bar to match the full-screen photo: a black bar, a white title, and
        // white back and more icons.
        mTopBarView.getLeftButton().setBackground(getResources().getDrawable(R.drawable.ic_chevron_left_white_24dp));
        mTopBarView.getLv_top().setBackgroundResource(R.color.black);
        mTopBarView.getTitle().setTextColor(getResources().getColor(R.color.white));
        mTopBarView.getRightTwo().setBackgroundResource(R.drawable.ic_more_horiz_white_24dp);
        mTopBarView.getRightTwo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPhotoSheet();
            }
        });
        config = GalleryConfigFactory.create();
        callback = new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                // Only the first photo in the result list is read, so a success call is expected
                // to carry at least one entry.
                String path = resultList.get(0).getPhotoPath();
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
            }
        };
    }
    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        // Request code 3 is the one showPhotoSheet passes with the CAMERA permission. The camera opens
        // only after that grant, and other codes go only to the base class.
        if (requestCode == 3) {
            // Request code 0 is passed to GalleryFinal and is separate from the permission code 3
            // checked above.
            GalleryFinal.openCamera(0, config, callback);
        }
    }

    // Lets the user pick a new avatar from the camera or the gallery
    private void showPhotoSheet() {
        String[] items = {"相机", "从相册选取"};
        // The sheet's item listener is attached after show; this works because clicks reach it
        // only after the sheet is on screen.
        dialog = new ActionSheetDialog(
                this, items,
                null
        );
        dialog.setTitleText("设置头像");
        dialog.show();
        dialog.setOnItemClickListener(new OnDialogItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Dismisses the sheet first, so it is closed before the permission prompt or the
                // gallery appears.
                dialog.dismiss();
                // Position 0 requests the CAMERA permission with code 3, the code that
                // onPermissionGranted checks. Any other position, the gallery item at 1, opens the
                // single-photo gallery with no permission request.
                switch (position) {
                    case 0:
                        requestPermission(new String[]{Manifest.permission.CAMERA}, 3);
                        break;
                    default:
                        GalleryFinal.openGallerySingle(0, config, callback);
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {

    }
}
