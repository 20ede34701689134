package renvoria.lemihou.util;

import c.p;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public class JsonResponseBodyConverter<T> implements Converter {
    private final Type type;

    @Override
    public Object convert(Object value) throws IOException {
        return fromResponseBody((ResponseBody) value);
    }

    public JsonResponseBodyConverter(Type type) {
        this.type = type;
    }

    public T fromResponseBody(ResponseBody value) throws IOException {
        c.e source = p.a(value.c());
        String s = source.t();
        source.close();
        return JSON.parseObject(s, type);
    }
}
