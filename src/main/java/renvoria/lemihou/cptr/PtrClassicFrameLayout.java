package renvoria.lemihou.cptr;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The PtrFrameLayout of the layouts: its header also shows when the screen set with
 * setLastUpdateTimeRelateObject last finished a refresh.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout<View> {
    private String lastUpdateKey;

    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Update times are kept per class of object, across starts of the app. */
    public void setLastUpdateTimeRelateObject(Object object) {
        lastUpdateKey = object.getClass().getName();
    }

    @Override
    protected void onStatusChanged(TextView header, int status) {
        super.onStatusChanged(header, status);
        if (lastUpdateKey == null) {
            return;
        }
        SharedPreferences times = getContext().getSharedPreferences("cptr_last_update", Context.MODE_PRIVATE);
        if (status == STATUS_COMPLETE) {
            times.edit().putLong(lastUpdateKey, System.currentTimeMillis()).apply();
        }
        long time = times.getLong(lastUpdateKey, 0);
        if (time > 0) {
            header.append("\n上次更新: " + new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(time)));
        }
    }
}
