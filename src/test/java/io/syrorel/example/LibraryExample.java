/*
 * Runs the library end to end as a host app would, printing results instead of asserting. It first
 * places a serialized empty filter and a split reply in a folder served by DataServiceStub. It
 * then writes the stub's URL both to the CONFIG preferences and to the serialized config map.
 * After that it parses products from JSON, loads the stop-words filter through
 * BloomFilterLoaderTask, and refreshes the analytics split through the proxied host. Last, it
 * parses a Hockey apps response, which needs no network.
 */
package io.syrorel.example;

import android.app.Application;
import android.content.Context;

import com.bluelinelabs.logansquare.LoganSquare;

import datastub.DataServiceStub;
import io.syrorel.commonlibrary.analytics.AnalyticsService;
import io.syrorel.commonlibrary.model.Product;
import io.syrorel.commonlibrary.tasks.BloomFilterLoaderTask;
import io.syrorel.commonlibrary.utils.BloomFilter;
import io.syrorel.commonlibrary.utils.BloomFilterBuilder.FilterType;
import io.syrorel.reporting.model.HockeyResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The host app's part: serves its own data through the stand-in, writes its config, calls the library. */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {

    private static void writeObject(File file, Object object) throws Exception {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(object);
        }
    }

    @Test
    public void run() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        File data = Files.createTempDirectory("example-data").toFile();
        writeObject(new File(data, "get_shopping_filter"), new BloomFilter<String>());
        Files.write(new File(data, "get_split").toPath(), "37\n".getBytes("UTF-8"));
        DataServiceStub stub = DataServiceStub.start(data, false);
        try {
            // commit writes synchronously, so the stub's URL is stored before any library call
            // reads it.
            context.getSharedPreferences("CONFIG", Context.MODE_PRIVATE).edit().putString("BASE_URL", stub.url()).commit();
            HashMap<String, String> config = new HashMap<>();
            config.put("BASE_URL", stub.url());
            config.put(FilterType.SHOPPING_STOP_WORDS.name(), "/filters");
            writeObject(new File(context.getDir("data", Context.MODE_PRIVATE), "config"), config);

            // The printed images should carry the smaller thumbnail size and the price should be
            // unescaped, as ProductTest asserts for the same forms of input.
            for (Product product : LoganSquare.parseList("[{\"title\":\"Red shoe\",\"images\":\"http://img.example/sq=250/shoe\","
                    + "\"price\":\"&#36;25\"},{\"title\":\"Blue hat\",\"images\":\"http://img.example/sq=250/hat\",\"price\":\"9 EUR\"}]",
                    Product.class)) {
                System.out.println("product: " + product.getTitle() + " | " + product.getImages() + " | " + product.getPrice());
            }

            // get() blocks until the task finishes, so the first recorded request line is the
            // filter download.
            Object filter = new BloomFilterLoaderTask(context, FilterType.SHOPPING_STOP_WORDS, "example", 1.0).execute().get();
            System.out.println("shopping filter loaded: " + (filter != null) + " (" + stub.requestLines.get(0) + ")");

            // The split host is fixed in the code: the JVM's proxy sends it to the stand-in.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(stub.port()));
            try {
                AnalyticsService.callSplit(context).get();
            } finally {
                System.clearProperty("http.proxyHost");
                System.clearProperty("http.proxyPort");
            }
            // Prints 37 from the served reply, or -1 if nothing was stored.
            System.out.println("analytics split: " + context.getSharedPreferences("analytics", Context.MODE_PRIVATE).getInt("split", -1));
        } finally {
            stub.stop();
        }

        // This runs after the stub has stopped, since parsing a response makes no request.
        HockeyResponse response = HockeyResponse.parse("{\"status\":\"success\",\"apps\":[{\"title\":\"Demo app\",\"platform\":\"Android\"}]}");
        System.out.println("hockey: " + response.getStatus() + ", " + response.getApps().size() + " app: " + response.getApps().get(0).getTitle());
    }
}
