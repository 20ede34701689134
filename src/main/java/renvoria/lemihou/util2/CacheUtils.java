/*
 * Reports and clears the app's internal and external cache folders together. getCacheSize sums
 * both trees with the recursive sizeOf and scales the byte count to a unit, while clearCache
 * empties both trees with the recursive deleteContents, leaving the two root folders in place.
 */
package renvoria.lemihou.util2;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Size and clearing of the app's cache folders.
 */
public class CacheUtils {

    /** The size as "0K", "12.5K", "3.2M" or "1.05G". */
    public static String getCacheSize(Context context) throws Exception {
        // A missing external cache folder, as when no shared storage is mounted, counts as 0 bytes
        // through sizeOf. Example: 2,621,440 bytes give 2560 K, which falls to the M branch as
        // "2.5M", because "0.##" drops trailing zeros.
        double kb = (sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir())) / 1024.0;
        DecimalFormat format = new DecimalFormat("0.##");
        if (kb < 1) {
            return "0K";
        } else if (kb < 1024) {
            return format.format(kb) + "K";
        } else if (kb < 1024 * 1024) {
            return format.format(kb / 1024) + "M";
        }
        return format.format(kb / 1024 / 1024) + "G";
    }

    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        for (File child : file.listFiles()) {
            size += sizeOf(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        for (File child : dir.listFiles()) {
            // Each child is emptied before its own delete, because a directory is only deleted
            // once it is empty.
            deleteContents(child);
            child.delete();
        }
    }
}
