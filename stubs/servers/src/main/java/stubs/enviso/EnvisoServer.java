/*
 * Stand-in for the Enviso ticketing API that the app's Enviso jobs talk to (configure, log in, pick
 * tenant, zone and reader, renew the token, scan a ticket): a JSON-over-HTTP server on 127.0.0.1
 * that works on its own data (one JSON file) and in-memory state. It serves authenticationapi/...,
 * systemcenterapi/..., integrationapi/... and scanningapi/... under http://127.0.0.1:PORT (README,
 * section "Enviso stand-in (stubs/servers)"). The app is pointed at it with the JVM system property
 * admission.enviso.url set to url().
 *
 * From the command line:   java stubs.enviso.EnvisoServer --port 8082 --data stubs/servers/data/enviso.json
 * (--port 0 takes a free port). It prints the URL, the system property that points the app at it
 * and, per tenant, the configuration string a user scans or types into the app
 * ("apiKey|tenantSecretKey"), and serves until it is stopped.
 *
 * In-process, from tests:  EnvisoServer server = EnvisoServer.start(0, path);
 *                          server.url(); server.configurationString(501); server.stop();
 *                          server.advanceClock(Duration.ofHours(2)) lets issued tokens expire.
 */
package stubs.enviso;

import stubs.http.JsonHttpServer;
import stubs.http.ServerOptions;

import java.io.IOException;
import java.nio.file.Path;
import java.time.Duration;

public final class EnvisoServer {

    /** The JVM system property the app reads its Enviso base URL from when it is set. */
    public static final String URL_PROPERTY = "admission.enviso.url";

    private final EnvisoData data;
    private final EnvisoService service;
    private final JsonHttpServer http;

    private EnvisoServer(EnvisoData data, EnvisoService service, JsonHttpServer http) {
        this.data = data;
        this.service = service;
        this.http = http;
    }

    /** Loads the data file and serves it on 127.0.0.1 at the port (0 = a free port). */
    public static EnvisoServer start(int port, Path dataFile) throws IOException {
        EnvisoData data = EnvisoData.load(dataFile);
        EnvisoService service = new EnvisoService(data);
        JsonHttpServer http = JsonHttpServer.start(port, service::handle, EnvisoService::errorBody);
        return new EnvisoServer(data, service, http);
    }

    public int port() {
        return http.port();
    }

    /** The base URL the app is pointed at (admission.enviso.url), e.g. http://127.0.0.1:8082. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** What the Enviso configure screens take in for a tenant: apiKey|tenantSecretKey. */
    public String configurationString(int tenantId) {
        EnvisoData.Tenant tenant = data.tenant(tenantId);
        if (tenant == null) throw new IllegalArgumentException("Unknown tenant: " + tenantId);
        return data.apiKeys.get(0) + "|" + tenant.secretKey;
    }

    /** Moves the server's clock forward, so tokens it issued expire without waiting. */
    public void advanceClock(Duration by) {
        service.advanceClock(by);
    }

    public void stop() {
        http.stop();
    }

    public static void main(String[] args) throws Exception {
        ServerOptions options = ServerOptions.parse("EnvisoServer", 8082, "stubs/servers/data/enviso.json", args);
        Path dataFile = options.dataFile;
        EnvisoServer server = start(options.port, dataFile);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Enviso stand-in serving " + dataFile);
        System.out.println("URL: " + server.url());
        System.out.println("Point the app at it with: -D" + URL_PROPERTY + "=" + server.url());
        for (EnvisoData.Tenant t : server.data.tenants) {
            System.out.println("Configuration string for tenant " + t.id + " (" + t.name + "): "
                    + server.configurationString(t.id));
        }
        System.out.flush();
        Thread.currentThread().join();
    }
}
