/*
 * Fetches JSON over HTTP GET, parses it with Gson and hands the result to listener callbacks on
 * the main looper. requestNews and requestOFF each queue a task on one shared single-thread
 * executor. The task calls get with its path, then reads error_code: 0 goes to the success
 * callback, any other value goes to the fail callback with that code and the reason. Any exception
 * becomes a fail with code -1 and the exception's message. Callbacks never run on the worker
 * thread, because every outcome goes through post.
 */
package jp.co.garnobex.android.pguimage.sample.ui.https;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import jp.co.garnobex.android.pguimage.sample.ui.entity.News;
import jp.co.garnobex.android.pguimage.sample.ui.listener.OnNewsListener;
import jp.co.garnobex.android.pguimage.sample.ui.listener.OnOFFListener;

/**
 * 新闻与开关请求: GET on one background thread, answers on the main thread.
 * The server is the system property "news.server".
 */
public class RequestManager {
    /**
     * Created on first use inside the synchronized getInstance, so every caller shares one
     * executor and one Gson.
     */
    private static RequestManager instance;
    /**
     * A single worker thread means requests run one at a time, in the order they were submitted.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Gson gson = new Gson();

    /**
     * Gson fills these fields by matching their names to keys in the /switch response, so renaming
     * a field breaks the binding.
     */
    private static class Switch {
        String reason;
        int result;
        int error_code;
    }

    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    /**
     * The type is put into the query string as given.
     */
    public void requestNews(final String type, final OnNewsListener listener) {
        executor.execute(() -> {
            try {
                News news = get("/toutiao/index?type=" + type, News.class);
                if (news.getError_code() == 0) {
                    post(() -> listener.onNewsSuccess(news.getResult().getData()));
                } else {
                    post(() -> listener.onNewsFail(news.getError_code(), news.getReason()));
                }
            } catch (Exception e) {
                // A connection failure lands here, and so does an HTTP status of 400 or more,
                // because getInputStream then throws.
                post(() -> listener.onNewsFail(-1, e.getMessage()));
            }
        });
    }

    public void requestOFF(final OnOFFListener listener) {
        executor.execute(() -> {
            try {
                Switch s = get("/switch", Switch.class);
                if (s.error_code == 0) {
                    post(() -> listener.onOffSuccess(s.result));
                } else {
                    post(() -> listener.onOffFail(s.error_code, s.reason));
                }
            } catch (Exception e) {
                post(() -> listener.onOffFail(-1, e.getMessage()));
            }
        });
    }

    private <T> T get(String path, Class<T> clazz) throws Exception {
        // The property is read on every call, so a test can point each request at a different
        // server; without the property the default base URL is used.
        URL url = new URL(System.getProperty("news.server", "http://localhost:8765") + path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // Try-with-resources closes the reader before the finally block disconnects.
        try (Reader reader = new InputStreamReader(conn.getInputStream(), "UTF-8")) {
            return gson.fromJson(reader, clazz);
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Posting to the main looper keeps the callbacks in the order they were posted.
     */
    private void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
