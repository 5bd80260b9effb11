package com.brirovo.web_services;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.brirovo.utilities.Prefs;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. The base URL is a setting (system property "api.base.url") that
 * points at this machine; it has no trailing slash, since callers append "/user/page/..." to it.
 */
public class ServiceGenerator {
    public static String API_BASE_URL = System.getProperty("api.base.url", "http://127.0.0.1:8080");

    // One client shares its connection pool and threads; each service gets its own headers.
    private static final OkHttpClient baseClient = new OkHttpClient();

    /**
     * The YOO-* headers are the ones MyAsyncTask sends, taken when the service is created, so a
     * later change of the stored login does not alter a call already built.
     */
    public static <S> S createService(Class<S> serviceClass, Context context, String loginName) {
        final Map<String, String> headers = new LinkedHashMap<>();
        String sha1 = "";
        try {
            sha1 = SHA1("@#!" + (loginName == null ? "" : loginName) + "yoolottospa");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String versionName = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
        }
        headers.put("YOO-AUTH-TOKEN", sha1);
        headers.put("YOO-STATES", Prefs.getCountryName(context));
        headers.put("YOO-EMAIL-ID", loginName);
        headers.put("YOO-DEVICE-ID", Prefs.getUUID(context));
        headers.put("YOO-DEVICE-TYPE", "ANDROID");
        headers.put("YOO-APP-VERSION", versionName);
        headers.put("YOO-OS-VERSION", Build.VERSION.RELEASE);
        headers.put("YOO-USER-LOCATION-LAT", "72.11");
        headers.put("YOO-USER-LOCATION-LON", "75.11");

        OkHttpClient client = baseClient.newBuilder().addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    builder.header(header.getKey(), header.getValue() == null ? "" : header.getValue());
                }
                return chain.proceed(builder.build());
            }
        }).build();

        // Answers are handed to the main thread, where the screens' callbacks touch their views.
        final Handler mainThread = new Handler(Looper.getMainLooper());
        String baseUrl = API_BASE_URL.endsWith("/") ? API_BASE_URL : API_BASE_URL + "/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainThread.post(command);
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        return retrofit.create(serviceClass);
    }

    /**
     * Lower-case hex SHA-1 of the UTF-8 text.
     */
    public static String SHA1(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        byte[] hash = md.digest(text.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (byte b : hash) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
