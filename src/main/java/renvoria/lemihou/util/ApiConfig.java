package renvoria.lemihou.util;

import retrofit2.Retrofit;

/**
 * The server's address, the web pages it serves and the Retrofit built on it.
 */
public class ApiConfig {
    /** The production server, unless the system property lemihou.baseUrl names another one. */
    public static final String BASE_URL = System.getProperty("lemihou.baseUrl", "https://api.mall.example/");

    public String registrationProtocolUrl = BASE_URL + "share/agreement";
    public String awardsNotesUrl = BASE_URL + "share/awardsnotes";
    public String awardsNoticeUrl = BASE_URL + "share/awardsnotice";
    public String detailPage = BASE_URL + "share/goodsdetail";

    public Retrofit buildRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(FastJsonConverterFactory.create())
                .build();
    }
}
