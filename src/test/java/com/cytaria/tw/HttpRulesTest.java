/*
 * Calls HttpUtils.post directly from a bare Activity and records each callback's string arguments
 * in a success list and a failure list. The tests expect the first string to be the reply code, or
 * "Error_OkGo" on an HTTP error with the body as the second string. They cover three rules: code
 * 1001 wipes the stored login, a repeated post to a URL still in flight is dropped, and a reply
 * lacking fields gets no callback. A local HttpServer on a free port serves the malformed and the
 * failing replies.
 */
package com.cytaria.tw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cytaria.tw.utils.SPUtils;
import com.cytaria.tw.utils.http.HttpUtils;
import com.cytaria.tw.utils.http.OnRefresh;
import com.cytaria.tw.utils.http.UrlConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The app's own rules on backend replies (HttpUtils), which every screen rests on. */
@RunWith(RobolectricTestRunner.class)
public class HttpRulesTest {

    /**
     * Each entry is the whole vararg array from one callback, in arrival order.
     */
    private final List<String[]> successes = new ArrayList<>();
    private final List<String[]> failures = new ArrayList<>();
    private Activity activity;

    /**
     * Download callbacks are left empty because only post replies are checked here.
     */
    private final OnRefresh recorder = new OnRefresh() {
        @Override
        public void onSucccess(int taskID, String... obj) {
            successes.add(obj);
        }

        @Override
        public void onFail(int taskID, String... obj) {
            failures.add(obj);
        }

        @Override
        public void onDownloadProgress(long speed, long currentSize, long totalSize) {
        }

        @Override
        public void onDownSuccess(String path) {
        }

        @Override
        public void onDownFail(String exception) {
        }
    };

    @Before
    public void setUp() throws Exception {
        Harness.setUp();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private HashMap<String, Object> params(String userId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        return params;
    }

    @Test
    public void code1001ClearsTheStoredLoginAndStillCallsBack() {
        SPUtils.putString("userId", "no-such-user");
        SPUtils.putString("userToken", "token");
        new HttpUtils(activity, recorder, 1010, false, 4).post(UrlConfig.UserInfo, params("no-such-user"));
        Harness.await("reply", () -> !successes.isEmpty());
        // A 1001 reply still reaches onSucccess, after the stored userId and userToken have been
        // emptied.
        assertEquals("1001", successes.get(0)[0]);
        assertEquals("", SPUtils.getString("userId"));
        assertEquals("", SPUtils.getString("userToken"));
    }

    @Test
    public void aSecondPostToAUrlInFlightIsDropped() {
        String userId = Harness.deviceLogin();
        HttpUtils http = new HttpUtils(activity, recorder, 1010, false, 4);
        http.post(UrlConfig.UserInfo, params(userId));
        // This second post goes out while the first is still in flight, so it is dropped and only
        // one success arrives.
        http.post(UrlConfig.UserInfo, params(userId));
        Harness.settle();
        assertEquals(1, successes.size());
        assertEquals("200", successes.get(0)[0]);
        // Once settled, the URL is free again and a new post goes through.
        http.post(UrlConfig.UserInfo, params(userId));
        Harness.await("a later post goes through", () -> successes.size() == 2);
    }

    @Test
    public void replyWithoutMessageOrResultReachesNoCallbackAndHttpErrorsFail() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/partial", exchange -> {
            // The body has a code but neither a message nor a result, and that reaches no
            // callback.
            byte[] body = "{\"code\":200}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/broken", exchange -> {
            byte[] body = "down".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            new HttpUtils(activity, recorder, 1, false, 4).post(base + "/partial", params("u"));
            new HttpUtils(activity, recorder, 2, false, 4).post(base + "/broken", params("u"));
            Harness.settle();
            // The 500 reply fails with the code "Error_OkGo" and the response body "down".
            assertTrue(successes.isEmpty());
            assertEquals(1, failures.size());
            assertEquals("Error_OkGo", failures.get(0)[0]);
            assertEquals("down", failures.get(0)[1]);
        } finally {
            server.stop(0);
        }
    }
}
