/*
 * Stand-in for the RCX web service that the app's RCX jobs talk to (configure, log in, scan a card
 * or ticket, devaluate, verification code, person cards, visitors, reader summary): a
 * JSON-over-HTTP server on 127.0.0.1 that works on its own data (one JSON file) and in-memory
 * state. It serves General/... and Subscriptions/... under http://127.0.0.1:PORT/json (README,
 * section "RCX stand-in (stubs/servers)").
 *
 * From the command line:   java stubs.rcx.RcxServer --port 8081 --data stubs/servers/data/rcx.json
 * (--port 0 takes a free port). It prints the configuration string a user scans or types into the
 * app ("url|shopId|publicKey") and the URL, and serves until it is stopped.
 *
 * In-process, from tests:  RcxServer server = RcxServer.start(0, path);
 *                          server.url(); server.configurationString(); server.stop();
 */
package stubs.rcx;

import stubs.http.JsonHttpServer;
import stubs.http.ServerOptions;

import java.io.IOException;
import java.nio.file.Path;

public final class RcxServer {

    private final RcxData data;
    private final JsonHttpServer http;

    private RcxServer(RcxData data, JsonHttpServer http) {
        this.data = data;
        this.http = http;
    }

    /** Loads the data file and serves it on 127.0.0.1 at the port (0 = a free port). */
    public static RcxServer start(int port, Path dataFile) throws IOException {
        RcxData data = RcxData.load(dataFile);
        RcxService service = new RcxService(data);
        JsonHttpServer http = JsonHttpServer.start(port, service::handle, RcxService::errorBody);
        return new RcxServer(data, http);
    }

    public int port() {
        return http.port();
    }

    /** The web service URL the app is configured with, e.g. http://127.0.0.1:8081/json. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/" + RcxService.BASE_PATH;
    }

    /** What the RCX configure screens take in: url|shopId|publicKey. */
    public String configurationString() {
        return url() + "|" + data.shop.id + "|" + data.publicKey();
    }

    public void stop() {
        http.stop();
    }

    public static void main(String[] args) throws Exception {
        ServerOptions options = ServerOptions.parse("RcxServer", 8081, "stubs/servers/data/rcx.json", args);
        Path dataFile = options.dataFile;
        RcxServer server = start(options.port, dataFile);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("RCX stand-in serving " + dataFile);
        System.out.println("URL: " + server.url());
        System.out.println("Configuration string: " + server.configurationString());
        System.out.flush();
        Thread.currentThread().join();
    }
}
