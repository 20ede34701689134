/*
 * Converts a response body into an org.json JSONObject.
 */
package renvoria.lemihou.util;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

import org.json.JSONException;
import org.json.JSONObject;

final class JsonObjectResponseBodyConverter<T> implements Converter {

    @Override
    public Object convert(Object value) throws IOException {
        return fromResponseBody((ResponseBody) value);
    }

    public T fromResponseBody(ResponseBody value) throws IOException {
        try {
            // string() reads the whole body and closes it. Malformed text or a top-level array
            // gives null instead of an exception, while read failures still throw IOException.
            return (T)new JSONObject(value.string());
        } catch (JSONException e) {
            return null;
        }
    }
}
