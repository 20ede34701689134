/*
 * Views implementing this must be able to supply a Context.
 */
package renvoria.lemihou.activity.mvp;

import android.content.Context;

/**
 *描述  基础视图
 */

public interface MvpView {
    Context getContext();

}
