/*
 * Stores string values as files named after each key's hash code, in a DataCache folder under the
 * app cache. put writes an expiry header and the value through write. getString reads the header
 * back, deletes the file and returns null once the expiry has passed, and otherwise returns the
 * rest of the file. Instances hold only the folder path, so separate getInstance calls see the
 * same files.
 */
package renvoria.lemihou.util2;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Strings kept in files under the cache folder, each with an optional lifetime in seconds.
 * A file holds the expiry time in milliseconds (0 for none) on its first line, then the value.
 */
public class DataCache {
    private final File dir;

    private DataCache(Context context) {
        dir = new File(context.getCacheDir(), "DataCache");
    }

    public static DataCache getInstance(Context context) {
        return new DataCache(context);
    }

    public void put(String key, String value) {
        write(key, 0, value);
    }

    public void put(String key, String value, int saveTimeSeconds) {
        // The multiplication is done in long so that large lifetimes don't overflow int; a
        // lifetime of 60 seconds stores the current time plus 60,000 ms.
        write(key, System.currentTimeMillis() + saveTimeSeconds * 1000L, value);
    }

    /** Null when the key is missing or expired. */
    public String getString(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
            long expiry = Long.parseLong(reader.readLine());
            if (expiry != 0 && expiry < System.currentTimeMillis()) {
                reader.close();
                file.delete();
                return null;
            }
            StringBuilder value = new StringBuilder();
            char[] buffer = new char[4096];
            // Everything after the first line is the value, including any later line breaks; an
            // empty value gives an empty string.
            for (int n; (n = reader.read(buffer)) > 0; ) {
                value.append(buffer, 0, n);
            }
            return value.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void write(String key, long expiry, String value) {
        // The folder is created on every write because the cache folder's contents can be removed,
        // for example by CacheUtils.clearCache.
        dir.mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file(key)), "UTF-8")) {
            writer.write(expiry + "\n" + value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }
}
