/*
 * Stand-in for the App Center API that the app's update jobs call (appupdate.DownloadController,
 * through ServiceGenerator and AppCenterService): a server on 127.0.0.1 that serves the releases of
 * the App Center apps in its data file (stubs/servers/data/appcenter.json, README), and their
 * downloads. It asks for no API token.
 *
 *   GET v0.1/apps/{owner_name}/{app_name}/releases/{release_id}   the release's details: id,
 *       short_version, version, release_notes and download_url (404 for an unknown app or release)
 *   GET downloads/{owner_name}/{app_name}/{release_id}/{file}      the release's package, as the
 *       data file gives its content
 *
 * The app is pointed at it with the JVM system property admission.appcenter.url set to url().
 *
 * From the command line:   java stubs.appcenter.AppCenterServer --port 8083 --data stubs/servers/data/appcenter.json
 * In-process, from tests:  AppCenterServer server = AppCenterServer.start(0, path); server.url(); server.stop();
 */
package stubs.appcenter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import stubs.http.JsonHttpServer;
import stubs.http.ServerOptions;
import stubs.http.JsonHttpServer.Failure;
import stubs.http.JsonHttpServer.Reply;
import stubs.http.JsonHttpServer.Request;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static stubs.http.Json.obj;

public final class AppCenterServer {

    /** The JVM system property the app reads App Center's base URL from when it is set. */
    public static final String URL_PROPERTY = "admission.appcenter.url";

    // ---- the data file's shape (field names as in appcenter.json) ----

    static final class Release {
        int id;
        String shortVersion;
        String version;
        String releaseNotes;
        /** The package's file name, and what the download serves as its content. */
        String file;
        String content;
    }

    static final class App {
        String owner;
        String name;
        List<Release> releases = new ArrayList<>();
    }

    static final class Data {
        List<App> apps = new ArrayList<>();
    }

    private final Data data;
    private JsonHttpServer http;

    private AppCenterServer(Data data) {
        this.data = data;
    }

    /** Loads the data file and serves it on 127.0.0.1 at the port (0 = a free port). */
    public static AppCenterServer start(int port, Path dataFile) throws IOException {
        Data data;
        try (java.io.Reader in = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, Data.class);
        }
        if (data == null || data.apps == null || data.apps.isEmpty()) {
            throw new IOException(dataFile + ": no apps in the data file");
        }
        AppCenterServer server = new AppCenterServer(data);
        server.http = JsonHttpServer.start(port, server::handle, AppCenterServer::errorBody);
        return server;
    }

    /** The base URL the app is pointed at (admission.appcenter.url), e.g. http://127.0.0.1:8083/v0.1/apps/. */
    public String url() {
        return root() + "v0.1/apps/";
    }

    private String root() {
        return "http://127.0.0.1:" + http.port() + "/";
    }

    public void stop() {
        http.stop();
    }

    /** App Center's error body: {"code": ..., "message": ...}. */
    static JsonElement errorBody(int status, String message) {
        return obj("code", status == 404 ? "NotFound" : String.valueOf(status), "message", message);
    }

    private static Failure notFound(String message) {
        return new Failure(404, message, errorBody(404, message));
    }

    private Reply handle(Request request) {
        List<String> s = request.segments;
        if (!"GET".equals(request.method)) {
            throw new Failure(405, "Only GET is served.", errorBody(405, "Only GET is served."));
        }
        if (s.size() == 6 && s.get(0).equals("v0.1") && s.get(1).equals("apps") && s.get(4).equals("releases")) {
            App app = app(s.get(2), s.get(3));
            Release release = release(app, s.get(5));
            return Reply.ok(obj("id", release.id, "short_version", release.shortVersion,
                    "version", release.version, "release_notes", release.releaseNotes,
                    "download_url", root() + "downloads/" + app.owner + "/" + app.name + "/" + release.id + "/" + release.file));
        }
        if (s.size() == 5 && s.get(0).equals("downloads")) {
            Release release = release(app(s.get(1), s.get(2)), s.get(3));
            if (!s.get(4).equals(release.file)) throw notFound("No such file: " + s.get(4));
            return Reply.file(release.content.getBytes(StandardCharsets.UTF_8), "application/vnd.android.package-archive");
        }
        throw notFound("Not found: " + request.path);
    }

    private App app(String owner, String name) {
        for (App app : data.apps) {
            if (app.owner.equals(owner) && app.name.equals(name)) return app;
        }
        throw notFound("App " + owner + "/" + name + " not found.");
    }

    private static Release release(App app, String id) {
        for (Release release : app.releases) {
            if (String.valueOf(release.id).equals(id)) return release;
        }
        throw notFound("Release " + id + " not found.");
    }

    public static void main(String[] args) throws Exception {
        ServerOptions options = ServerOptions.parse("AppCenterServer", 8083, "stubs/servers/data/appcenter.json", args);
        Path dataFile = options.dataFile;
        AppCenterServer server = start(options.port, dataFile);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("App Center stand-in serving " + dataFile);
        System.out.println("URL: " + server.url());
        System.out.println("Point the app at it with: -D" + URL_PROPERTY + "=" + server.url());
        System.out.flush();
        Thread.currentThread().join();
    }
}
