/*
 * Turns a response body into an object of the Type given at construction, reading the body as
 * UTF-8 text and parsing it with fastjson.
 */
package renvoria.lemihou.util;

import okio.BufferedSource;
import okio.Okio;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public class JsonResponseBodyConverter<T> implements Converter {
    /**
     * The full generic type Retrofit reported for the method's return, for example ApiResult for
     * ApiService calls.
     */
    private final Type type;

    @Override
    public Object convert(Object value) throws IOException {
        return fromResponseBody((ResponseBody) value);
    }

    public JsonResponseBodyConverter(Type type) {
        this.type = type;
    }

    public T fromResponseBody(ResponseBody value) throws IOException {
        BufferedSource source = Okio.buffer(value.source());
        // Reads the whole body into memory as UTF-8, whatever charset the server declares. Closing
        // the source afterwards releases the underlying connection.
        String s = source.readUtf8();
        source.close();
        return JSON.parseObject(s, type);
    }
}
