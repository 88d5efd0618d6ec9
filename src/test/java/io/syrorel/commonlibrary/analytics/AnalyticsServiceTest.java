/*
 * Runs AnalyticsService against DataServiceStub under Robolectric. Each test writes a canned reply
 * into a temporary folder, and the JVM proxy properties send the service's fixed split host to the
 * stub's loopback port. refreshSplit writes the reply, blocks on the returned future, and then
 * reads the split from the analytics preferences, so the value is read only after the call has
 * finished. The stub must start before its port can be set as the proxy port, and teardown clears
 * both properties so later tests connect directly.
 */
package io.syrorel.commonlibrary.analytics;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import datastub.DataServiceStub;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsServiceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application context = RuntimeEnvironment.getApplication();
    private DataServiceStub stub;

    @Before
    public void startStub() throws Exception {
        stub = DataServiceStub.start(folder.getRoot(), false);
        // The split host is fixed in the code: the JVM's proxy sends it to the stand-in.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(stub.port()));
    }

    @After
    public void stopStub() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        stub.stop();
    }

    private int refreshSplit(String reply) throws Exception {
        Files.write(new File(folder.getRoot(), "get_split").toPath(), reply.getBytes("UTF-8"));
        AnalyticsService.callSplit(context).get();
        return context.getSharedPreferences("analytics", Context.MODE_PRIVATE).getInt("split", -1);
    }

    @Test
    public void storesSplit() throws Exception {
        assertEquals(42, refreshSplit("42\n"));
        assertEquals("GET http://data.analytics-host.example/get_split", stub.requestLines.get(0));
        // An empty reply and a non-numeric HTML reply are both expected to leave 100 stored, not
        // the previous 42.
        assertEquals(100, refreshSplit(""));
        assertEquals(100, refreshSplit("<html>error</html>"));
    }

    @Test
    public void callsImpressionUrl() throws Exception {
        AnalyticsService.callImp(context, stub.url() + "/imp?id=7").get();
        assertEquals("GET /imp?id=7", stub.requestLines.get(0));
    }
}
