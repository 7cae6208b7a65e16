// Stand-in server (stubs/server): plays the app's gateway, OIDC sign-in, OIDC bootstrap, OAuth and
// card vault hosts for the tests and the start, on one HTTPS port of 127.0.0.1, with its state in
// memory seeded from stubs/server/seed.json. Not part of the app.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.LongSupplier;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Start with {@link #start()}; the app is then pointed at {@link #baseUrl()}. Every host group is
 * served on the one port (their paths don't collide). Paths under /gateway/ need
 * "Authorization: Bearer &lt;access token from the token endpoint&gt;".
 */
public final class StandInServer implements AutoCloseable {
    /** Password of the key store and trust store that the build makes under target/standin/. */
    public static final String STORE_PASSWORD = "standin";
    private static final String KEY_STORE = "target/standin/server.p12";
    private static final String TRUST_STORE = "target/standin/trust.p12";
    private static final String SEED = "stubs/server/seed.json";

    /** Answers one matched request. */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = pattern.replaceAll("^/+|/+$", "").split("/");
            this.handler = handler;
        }

        boolean matches(Call call) {
            String[] parts = call.path.replaceAll("^/+|/+$", "").split("/");
            if (!method.equals(call.method) || parts.length != segments.length) return false;
            call.pathParams.clear();
            for (int i = 0; i < parts.length; i++) {
                String segment = segments[i];
                if (segment.startsWith("{") && segment.endsWith("}") && !parts[i].isEmpty()) {
                    call.pathParams.put(segment.substring(1, segment.length() - 1), parts[i]);
                } else if (!segment.equals(parts[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private final HttpsServer http;
    private final ExecutorService executor;
    private final SSLContext sslContext;
    private final X509TrustManager trustManager;
    private final State state;
    private final String baseUrl;
    private final AuthEndpoints auth;

    /**
     * Starts on a free port with the seed file and the key store under the working directory (the
     * project's root in tests), with the clock of System.currentTimeMillis() (the one the app's
     * code reads under Robolectric too).
     */
    public static StandInServer start() throws Exception {
        return start(0, Paths.get(System.getProperty("standin.seed", SEED)), () -> System.currentTimeMillis());
    }

    /** port 0 takes a free one; clock gives the current time in epoch milliseconds. */
    public static StandInServer start(int port, Path seed, LongSupplier clock) throws Exception {
        return new StandInServer(port, seed, clock);
    }

    private StandInServer(int port, Path seed, LongSupplier clock) throws Exception {
        Path keyStorePath = Paths.get(System.getProperty("standin.keyStore", KEY_STORE));
        Path trustStorePath = keyStorePath.resolveSibling(Paths.get(TRUST_STORE).getFileName());
        KeyStore keyStore = load(keyStorePath);
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, STORE_PASSWORD.toCharArray());
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(load(trustStorePath));
        trustManager = (X509TrustManager) trust.getTrustManagers()[0];
        sslContext = SSLContext.getInstance("TLS");
        sslContext.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        // A start that didn't set a trust store gets this one, if set before the first https call.
        if (System.getProperty("javax.net.ssl.trustStore") == null) {
            System.setProperty("javax.net.ssl.trustStore", trustStorePath.toAbsolutePath().toString());
            System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        }

        http = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::dispatch);
        baseUrl = "https://127.0.0.1:" + http.getAddress().getPort();

        state = new State(seed, clock);
        auth = new AuthEndpoints(state, baseUrl);
        auth.register(this);
        new PaymentEndpoints(state, auth).register(this);
        new GatewayEndpoints(state).register(this);
        http.start();
    }

    /** e.g. https://127.0.0.1:41234 (no trailing slash). */
    public String baseUrl() {
        return baseUrl;
    }

    /** The OIDC issuer (= the bootstrap's discoveryUri). */
    public String issuer() {
        return auth.issuer;
    }

    /** The client id that the bootstrap hands out. */
    public String clientId() {
        return state.oidc.get("clientId").getAsString();
    }

    /** TLS context trusting the server's certificate, for clients that don't use the JVM default. */
    public SSLContext sslContext() {
        return sslContext;
    }

    public X509TrustManager trustManager() {
        return trustManager;
    }

    /** The server's data, to read what the app stored. */
    public State state() {
        return state;
    }

    /** Adds an endpoint; pattern segments in braces are path parameters, e.g. /x/{rid}/y. */
    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    @Override
    public void close() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = new Call(exchange);
            Route route = null;
            for (Route candidate : routes) {
                if (candidate.matches(call)) {
                    route = candidate;
                    break;
                }
            }
            if (route == null) throw Reply.fail(404, "not_found", call.method + " " + call.path);
            if (call.path.startsWith("/gateway/")) call.user = auth.userOf(call);
            reply = route.handler.handle(call);
        } catch (Reply.Failure failure) {
            reply = failure.reply;
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.fail(500, "server_error", String.valueOf(e)).reply;
        }
        reply.headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static KeyStore load(Path path) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(path)) {
            store.load(in, STORE_PASSWORD.toCharArray());
        }
        return store;
    }
}
