package renvoria.lemihou.util2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Parts of a multipart request. getParts() hands out the one live map, which init() empties.
 */
public class UploadManager {
    private final Map<String, RequestBody> parts = new HashMap<>();

    public void init() {
        parts.clear();
    }

    public Map<String, RequestBody> getParts() {
        return parts;
    }

    public void add(String key, String value) {
        parts.put(key, RequestBody.create(MediaType.parse("text/plain"), value));
    }

    public void add(String key, RequestBody body) {
        parts.put(key, body);
    }

    /** An image part; the key carries the file name into the part's Content-Disposition. */
    public void addFile(String name, File file) {
        parts.put(name + "\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    }
}
