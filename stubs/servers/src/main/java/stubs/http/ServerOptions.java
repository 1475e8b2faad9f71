/*
 * The command line the stand-in servers (stubs.rcx.RcxServer, stubs.enviso.EnvisoServer,
 * stubs.appcenter.AppCenterServer) take: [--port N] [--data FILE], each with the server's default.
 */
package stubs.http;

import java.nio.file.Path;
import java.nio.file.Paths;

public final class ServerOptions {
    public final int port;
    public final Path dataFile;

    private ServerOptions(int port, Path dataFile) {
        this.port = port;
        this.dataFile = dataFile;
    }

    /** Reads args over the defaults; an unknown option prints the usage of server and exits with 2. */
    public static ServerOptions parse(String server, int port, String dataFile, String[] args) {
        Path data = Paths.get(dataFile);
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--port":
                    port = Integer.parseInt(args[++i]);
                    break;
                case "--data":
                    data = Paths.get(args[++i]);
                    break;
                default:
                    System.err.println("usage: " + server + " [--port N] [--data FILE]");
                    System.exit(2);
            }
        }
        return new ServerOptions(port, data);
    }
}
