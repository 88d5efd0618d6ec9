/*
 * Exercises NetworkUtil's GET and POST helpers against DataServiceStub, which serves files from a
 * temporary folder and echoes POST bodies back. Each call returns an HttpResponse with a code, the
 * parsed data and a message. The tests expect 599 when offline or when the context is null, 500
 * for a missing file or an unreachable host, and a message equal to the body on success. The stub
 * records request lines and the last headers it received, so the assertions check what actually
 * reached the server.
 */
package io.syrorel.commonlibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import datastub.DataServiceStub;
import io.syrorel.commonlibrary.model.HttpResponse;
import io.syrorel.commonlibrary.utils.contentParsers.StringParser;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application context = RuntimeEnvironment.getApplication();
    private DataServiceStub stub;

    @Before
    public void startStub() throws Exception {
        // Non-ASCII content checks that StringParser decodes UTF-8 rather than the platform
        // charset.
        Files.write(new File(folder.getRoot(), "hello.txt").toPath(), "héllo".getBytes("UTF-8"));
        stub = DataServiceStub.start(folder.getRoot(), false);
    }

    @After
    public void stopStub() {
        stub.stop();
    }

    @Test
    public void fetchesWithAndWithoutHeaders() {
        // The trailing newline in the URL is expected to be stripped, since the stub sees a plain
        // /hello.txt path.
        HttpResponse<String> response = NetworkUtil.fetch(stub.url() + "/hello.txt\n", new StringParser(String.class), context);
        assertEquals(200, response.code);
        assertEquals("héllo", response.data);
        assertEquals("héllo", response.message);
        assertEquals("GET /hello.txt", stub.requestLines.get(0));
        // When the caller gives no headers, a browser-like User-Agent is sent.
        assertTrue(stub.lastHeaders.getFirst("User-Agent").startsWith("Mozilla/5.0"));

        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "host-app");
        headers.put("X-Key", "k1");
        // Caller headers replace the default User-Agent rather than being added beside it.
        NetworkUtil.fetchWithHeaders(stub.url() + "/hello.txt", new StringParser(String.class), headers, context);
        assertEquals("host-app", stub.lastHeaders.getFirst("User-Agent"));
        assertEquals("k1", stub.lastHeaders.getFirst("X-Key"));
    }

    @Test
    public void answersOfflineAndErrors() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, fetch reports 599 without sending anything, as the empty request
        // list confirms. A null context gives the same code.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(599, NetworkUtil.fetch(stub.url() + "/hello.txt", new StringParser(String.class), context).code);
        assertEquals(599, NetworkUtil.fetch(stub.url() + "/hello.txt", new StringParser(String.class), null).code);
        assertTrue(stub.requestLines.isEmpty());
    }

    @Test
    public void answersErrorForMissingFileAndUnreachableUrl() {
        assertEquals(500, NetworkUtil.fetch(stub.url() + "/missing", new StringParser(String.class), context).code);
        String url = stub.url() + "/hello.txt";
        // Once the stub has stopped, the port refuses connections, and that failure is also
        // reported as 500.
        stub.stop();
        assertEquals(500, NetworkUtil.fetch(url, new StringParser(String.class), context).code);
    }

    @Test
    public void postsFormOverHttpsOnly() throws Exception {
        DataServiceStub https = DataServiceStub.start(folder.getRoot(), true);
        // The client must trust the stub's self-signed certificate before it connects, so the
        // default HTTPS socket factory is replaced.
        HttpsURLConnection.setDefaultSSLSocketFactory(DataServiceStub.sslContext().getSocketFactory());
        try {
            Map<String, String> params = new LinkedHashMap<>();
            // Worked encoding: the space becomes +, & becomes %26, the null value is dropped, and
            // LinkedHashMap keeps q before n, giving q=red+shoe%26co&n=2.
            params.put("q", "red shoe&co");
            params.put("skip", null);
            params.put("n", "2");
            HttpResponse<String> response = NetworkUtil.postForm(https.url() + "/form", new StringParser(String.class),
                    new HashMap<String, String>(), params);
            assertEquals(200, response.code);
            assertEquals("q=red+shoe%26co&n=2", response.data);
            assertEquals("POST /form", https.requestLines.get(0));

            // Posting the same form to the plain-HTTP stub is expected to yield 500.
            assertEquals(500, NetworkUtil.postForm(stub.url() + "/form", new StringParser(String.class),
                    new HashMap<String, String>(), params).code);
        } finally {
            https.stop();
        }
    }

    @Test
    public void postsBody() {
        HttpResponse<String> response = NetworkUtil.postBody(stub.url() + "/body", new StringParser(String.class),
                new HashMap<String, String>(), "{\"a\":1}");
        assertEquals(200, response.code);
        assertEquals("{\"a\":1}", response.data);
        assertEquals("{\"a\":1}", response.message);
    }

    @Test
    public void baseUrlFromSettingOrDefault() {
        // With no CONFIG BASE_URL stored, getBaseUrl returns its default. A committed value takes
        // over from then on.
        assertEquals("http://data.service.example", NetworkUtil.getBaseUrl(context));
        context.getSharedPreferences("CONFIG", Context.MODE_PRIVATE).edit().putString("BASE_URL", "http://127.0.0.1:8").commit();
        assertEquals("http://127.0.0.1:8", NetworkUtil.getBaseUrl(context));
    }
}
