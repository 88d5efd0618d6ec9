// Stand-in for the data service (http://data.service.example, or the CONFIG/BASE_URL setting) and
// the fixed analytics host (http://data.analytics-host.example), which can't be had here. It runs
// in-process on 127.0.0.1 for the tests and the example: GET answers with the file that the path
// names in a given folder (404 where there is none), POST answers with the body it received.
package datastub;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class DataServiceStub implements HttpHandler {

	/** Self-signed, SAN ip:127.0.0.1; made once with keytool. */
	private static final File KEYSTORE = new File("stubs/datastub/datastub.p12");
	private static final char[] PASSWORD = "datastub".toCharArray();

	/** "METHOD uri" of each request served, in order. */
	public final List<String> requestLines = Collections.synchronizedList(new ArrayList<String>());
	public volatile Headers lastHeaders;

	private final File folder;
	private final HttpServer server;
	private final String scheme;

	private DataServiceStub(File folder, HttpServer server, String scheme) {
		this.folder = folder;
		this.server = server;
		this.scheme = scheme;
	}

	public static DataServiceStub start(File folder, boolean https) throws Exception {
		InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), 0);
		HttpServer server;
		if (https) {
			HttpsServer httpsServer = HttpsServer.create(address, 0);
			httpsServer.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
			server = httpsServer;
		} else {
			server = HttpServer.create(address, 0);
		}
		DataServiceStub stub = new DataServiceStub(folder, server, https ? "https" : "http");
		server.createContext("/", stub);
		server.start();
		return stub;
	}

	/** Holds the stand-in's key and trusts its certificate, for the server and its callers. */
	public static SSLContext sslContext() throws Exception {
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(KEYSTORE)) {
			keyStore.load(in, PASSWORD);
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(keyStore, PASSWORD);
		TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trust.init(keyStore);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
		return context;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public String url() {
		return scheme + "://127.0.0.1:" + port();
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		requestLines.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
		lastHeaders = exchange.getRequestHeaders();
		int code = 200;
		byte[] body;
		if ("POST".equals(exchange.getRequestMethod())) {
			body = exchange.getRequestBody().readAllBytes();
		} else {
			File file = new File(folder, exchange.getRequestURI().getPath());
			if (file.isFile()) {
				body = Files.readAllBytes(file.toPath());
			} else {
				code = 404;
				body = new byte[0];
			}
		}
		exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
