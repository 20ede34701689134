package renvoria.lemihou.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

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

    /** Replies reach the callbacks on the main thread, as Retrofit does on Android. */
    private static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    public Retrofit buildRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(FastJsonConverterFactory.create())
                .callbackExecutor(MAIN_THREAD)
                .build();
    }
}
