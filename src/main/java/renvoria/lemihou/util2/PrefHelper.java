package renvoria.lemihou.util2;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings: the stored user, location, start flag and search history.
 */
public class PrefHelper {
    private static final String FILE_NAME = "lemihou";

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** A null value removes the key. */
    public void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public void put(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /** Null when the key is absent. */
    public String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    /** 0 when the key is absent. */
    public int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    /** The stored list, empty when absent. */
    public List<String> getList(Context context, String key) {
        String json = getString(context, key);
        return json == null ? new ArrayList<String>() : JSON.parseArray(json, String.class);
    }

    /** Stores current with item added at the end, unless it is there already. */
    public void addToList(Context context, String key, List<String> current, String item) {
        List<String> list = new ArrayList<>(current);
        if (!list.contains(item)) {
            list.add(item);
        }
        put(context, key, JSON.toJSONString(list));
    }

    public void removeList(Context context, String key) {
        put(context, key, null);
    }
}
