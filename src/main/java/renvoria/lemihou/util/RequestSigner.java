/*
 * Wraps request parameters for the server. Each call draws a fresh 16-character key, encrypts the
 * fastjson text of the parameters with CryptoUtil under that key, and sends key, info and Timespan
 * in place of the plain fields. The form builders supply ApiService's @FieldMap methods, and the
 * multipart builder supplies its @PartMap methods. decryptResponse reverses the scheme with the
 * key and info that come back in ApiResult.
 */
package renvoria.lemihou.util;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.RequestBody;
import retrofit2.Response;

import renvoria.lemihou.bean.ApiResult;
import renvoria.lemihou.util2.CryptoUtil;
import renvoria.lemihou.util2.UploadManager;

/**
 * 请求加密工具
 */
public class RequestSigner {

    /**
     * 获取请求参数（加密后）
     *
     * @param params 参数
     * @return 加密后的请求参数
     */
    public static Map<String, String> signParams(Map<String, String> params) {
        // Takes the first 16 hex digits of a random UUID with the dashes removed and upper-cases
        // them, so the key holds only 0-9 and A-F. The key travels beside info, so each request
        // uses a different key.
        String key = UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase();
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("key", key);
        // The whole map is serialised to one JSON string before encryption, so the server sees a
        // single info field. An empty map still encrypts the text {}.
        requestParams.put("info", CryptoUtil.getInstance().encrypt(key, JSON.toJSONString(params)));
        // Timespan is the current epoch time in milliseconds as decimal text, sent unencrypted.
        requestParams.put("Timespan", System.currentTimeMillis() + "");
        return requestParams;
    }

    /**
     * 构建空参数
     *
     * @return 请求参数
     */
    public static Map<String, String> buildEmptyParams() {
        String key = UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase();
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("key", key);
        // info is an empty string rather than an encrypted empty map, so the request carries no
        // encrypted payload at all.
        requestParams.put("info", "");
        requestParams.put("Timespan", System.currentTimeMillis() + "");
        return requestParams;
    }

    /**
     * 获取请求Multipart参数
     *
     * @param params 参数（需要加密）
     * @param files  文件（不需要加密）
     * @return 请求参数
     */
    public static Map<String, RequestBody> buildMultipartParams(Map<String, String> params, Map<String, RequestBody> files) {
        String key = UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase();
        String info = CryptoUtil.getInstance().encrypt(key, JSON.toJSONString(params));
        UploadManager manager = new UploadManager();
        // The map is fetched before the add calls and returned after them, so the result holds the
        // added parts only if getParts hands out the manager's own map.
        Map<String, RequestBody> requestParams = manager.getParts();
        manager.add("key", key);
        manager.add("info", info);
        manager.add("Timespan", System.currentTimeMillis() + "");

        // File bodies are added as given, unencrypted, after key, info and Timespan. Appending an
        // empty string leaves each key unchanged.
        for (Map.Entry<String, RequestBody> entry : files.entrySet()) {
            manager.add(entry.getKey() + "", entry.getValue());
        }

        return requestParams;
    }

    /**
     * 解密返回普通APIResult
     *
     * @param response 服务器响应数据
     * @return 解密后的数据
     */
    public static String decryptResponse(Response<ApiResult> response) {
        // Decrypts with the key the server sent back in the body, not the key drawn for the
        // request. Call this only on a successful response, because Retrofit's body() is null
        // otherwise and this line would throw NullPointerException.
        String key = response.body().getKey();
        String info = response.body().getInfo();
        return CryptoUtil.getInstance().decrypt(key, info);
    }
}
