/*
 * Serialises any object to a UTF-8 JSON request body with fastjson.
 */
package renvoria.lemihou.util;

import com.alibaba.fastjson.JSON;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;

public class JsonRequestBodyConverter<T> implements Converter {

    private static final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");

    @Override
    public Object convert(Object value) throws IOException {
        return toRequestBody((T) value);
    }

    public RequestBody toRequestBody(T value) throws IOException {
        // fastjson's toJSONBytes encodes as UTF-8, which matches the charset declared in
        // mediaType. The unchecked cast in convert lets any object through.
        return RequestBody.create(mediaType, JSON.toJSONBytes(value));
    }
}
