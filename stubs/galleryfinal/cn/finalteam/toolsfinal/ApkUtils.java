// Stand-in for toolsfinal's ApkUtils (cn.finalteam.toolsfinal.ApkUtils): asks the package manager whether an app is installed.
package cn.finalteam.toolsfinal;

import android.content.Context;
import android.content.pm.PackageManager;

public class ApkUtils {
    public static boolean isAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
