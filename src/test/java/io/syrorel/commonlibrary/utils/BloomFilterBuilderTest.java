/*
 * Tests Bloom filter loading. Per-type URLs come from a serialized config map in the app's private
 * data directory. BloomFilterLoaderTask downloads a filter from DataServiceStub, and afterwards
 * BloomFilterBuilder loads the stored copy without the server. writeConfig writes both the config
 * file and the CONFIG BASE_URL preference, and maps each given FilterType name to the same path.
 */
package io.syrorel.commonlibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import datastub.DataServiceStub;
import io.syrorel.commonlibrary.tasks.BloomFilterLoaderTask;
import io.syrorel.commonlibrary.utils.BloomFilterBuilder.FilterType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BloomFilterBuilderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application context = RuntimeEnvironment.getApplication();

    private void writeObject(File file, Object object) throws Exception {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(object);
        }
    }

    private void writeConfig(String baseUrl, String... typeNames) throws Exception {
        HashMap<String, String> config = new HashMap<>();
        config.put("BASE_URL", baseUrl);
        for (String typeName : typeNames) {
            config.put(typeName, "/filters");
        }
        writeObject(new File(context.getDir("data", Context.MODE_PRIVATE), "config"), config);
        context.getSharedPreferences("CONFIG", Context.MODE_PRIVATE).edit().putString("BASE_URL", baseUrl).commit();
    }

    @Test
    public void noConfigForTheTypeGivesNull() throws Exception {
        // With no config at all, both the URL lookup and the load return null rather than
        // throwing.
        assertNull(ConfigService.getConfigUrl(context, FilterType.SHOPPING_STOP_WORDS));
        assertNull(BloomFilterBuilder.loadBloomFilter(context, FilterType.SHOPPING_STOP_WORDS, "k", 1));
        // The config lists only SHOPPING_WL_APPS. That type resolves to BASE_URL plus its path,
        // while the stop-words type still gives null.
        writeConfig("http://127.0.0.1:9", "SHOPPING_WL_APPS");
        assertEquals("http://127.0.0.1:9/filters", ConfigService.getConfigUrl(context, FilterType.SHOPPING_WL_APPS));
        assertNull(BloomFilterBuilder.loadBloomFilter(context, FilterType.SHOPPING_STOP_WORDS, "k", 1));
    }

    @Test
    public void downloadsStoresAndLoadsFilter() throws Exception {
        BloomFilter<String> served = new BloomFilter<>();
        writeObject(new File(folder.getRoot(), "get_shopping_filter"), served);
        DataServiceStub stub = DataServiceStub.start(folder.getRoot(), false);
        try {
            writeConfig(stub.url(), "SHOPPING_STOP_WORDS");
            Object loaded = new BloomFilterLoaderTask(context, FilterType.SHOPPING_STOP_WORDS, "act-1", 1.5).execute().get();
            assertEquals(served, loaded);
            // The request goes to /get_shopping_filter even though the config maps the type to
            // /filters. The key, the version and a numeric type code make up the query.
            assertEquals("GET /get_shopping_filter?key=act-1&v=1.5&type=2", stub.requestLines.get(0));
        } finally {
            stub.stop();
        }
        // This runs after the stub has stopped, so the filter must come from what the task stored
        // locally.
        assertEquals(served, BloomFilterBuilder.loadBloomFilter(context, FilterType.SHOPPING_STOP_WORDS, "act-1", 1.5));
    }
}
