// Stand-in for Umeng share (com.umeng.socialize.ShareAction): a share fails on a platform whose app is not installed; see UMShareAPI for the test hook.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    /**
     * These builders drop the text and media, while Umeng sends them with the share, so a share
     * here carries no content.
     */
    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** The share panel: the user picks the first platform it offers. */
    public void open() {
        if (displayList.length > 0) {
            platform = displayList[0];
            share();
        }
    }

    public void share() {
        final SHARE_MEDIA p = platform;
        final UMShareListener l = callback;
        if (p == null || l == null) {
            return;
        }
        UMShareAPI.post(new Runnable() {
            @Override
            public void run() {
                l.onStart(p);
                if (!UMShareAPI.installed.containsKey(p)) {
                    l.onError(p, new Throwable(p + " is not installed"));
                } else if (UMShareAPI.shareCompletes) {
                    l.onResult(p);
                } else {
                    l.onCancel(p);
                }
            }
        });
    }
}
