/*
 * Stand-in for the Enviso ticketing API: its data and state. The data is read from one JSON file
 * (stubs/servers/data/enviso.json, README): the API keys, tenants with their secret keys, users
 * with their passwords and tenants, access zones with their readers, and tickets with their zone
 * and state. The state (issued access and refresh tokens, tickets admitted since the start) lives
 * in memory only, so every start begins from the file again.
 */
package stubs.enviso;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

final class EnvisoData {

    // ---- the data file's shape (field names as in enviso.json) ----

    static final class Tenant {
        int id;
        String name;
        /** What the app sends as x-tenantsecretkey for this tenant. */
        String secretKey;
    }

    static final class User {
        int id;
        String name;
        String email;
        String password;
        List<Integer> tenants = new ArrayList<>();
        transient String lastLoginDate;
    }

    static final class Reader {
        String id;
        String name;
        transient AccessZone zone;
    }

    static final class AccessZone {
        String id;
        int tenant;
        String name;
        List<Reader> readers = new ArrayList<>();
    }

    static final class Ticket {
        String number;
        String zone;
        /** "valid" (admitted once, then "used") or "used". */
        String state;
        String name;
        String productName;
        String holderName;
    }

    List<String> apiKeys = new ArrayList<>();
    long tokenLifetimeSeconds = 3600;
    long refreshTokenLifetimeSeconds = 30L * 24 * 3600;
    List<Tenant> tenants = new ArrayList<>();
    List<User> users = new ArrayList<>();
    List<AccessZone> accessZones = new ArrayList<>();
    List<Ticket> tickets = new ArrayList<>();

    // ---- state ----

    /**
     * An issued token: its user, the tenant it was issued for (null for a login token, which serves
     * every tenant of the user) and when it expires.
     */
    static final class Grant {
        final User user;
        final Integer tenantId;
        final Instant expires;

        Grant(User user, Integer tenantId, Instant expires) {
            this.user = user;
            this.tenantId = tenantId;
            this.expires = expires;
        }
    }

    private final transient Map<String, Grant> accessTokens = new HashMap<>();
    private final transient Map<String, Grant> refreshTokens = new HashMap<>();
    private final transient SecureRandom random = new SecureRandom();

    static EnvisoData load(Path file) throws IOException {
        EnvisoData data;
        try (java.io.Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, EnvisoData.class);
        }
        if (data == null || data.apiKeys == null || data.apiKeys.isEmpty()) {
            throw new IOException(file + ": no apiKeys in the data file");
        }
        for (AccessZone z : data.accessZones) {
            for (Reader r : z.readers) r.zone = z;
        }
        for (Ticket t : data.tickets) {
            if (data.zone(t.zone) == null) throw new IOException(file + ": ticket " + t.number + " names no known zone");
        }
        return data;
    }

    // ---- lookups ----

    boolean isApiKey(String key) {
        return key != null && apiKeys.contains(key.trim());
    }

    Tenant tenant(int id) {
        for (Tenant t : tenants) if (t.id == id) return t;
        return null;
    }

    Tenant tenantBySecretKey(String secretKey) {
        if (secretKey == null) return null;
        for (Tenant t : tenants) if (t.secretKey.equals(secretKey.trim())) return t;
        return null;
    }

    User userByEmail(String email) {
        if (email == null) return null;
        for (User u : users) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    AccessZone zone(String id) {
        for (AccessZone z : accessZones) if (z.id.equalsIgnoreCase(nz(id))) return z;
        return null;
    }

    List<AccessZone> zonesOf(Tenant tenant) {
        List<AccessZone> found = new ArrayList<>();
        for (AccessZone z : accessZones) if (z.tenant == tenant.id) found.add(z);
        return found;
    }

    /** A reader of one of the tenant's zones, or null. */
    Reader reader(Tenant tenant, String id) {
        for (AccessZone z : zonesOf(tenant)) {
            for (Reader r : z.readers) if (r.id.equalsIgnoreCase(nz(id))) return r;
        }
        return null;
    }

    /** A ticket of one of the tenant's zones, by its number, or null. */
    Ticket ticket(Tenant tenant, String number) {
        if (number == null) return null;
        for (Ticket t : tickets) {
            AccessZone z = zone(t.zone);
            if (z.tenant == tenant.id && t.number.equalsIgnoreCase(number.trim())) return t;
        }
        return null;
    }

    // ---- tokens ----

    String issueAccessToken(User user, Integer tenantId, Instant now) {
        String token = "at-" + randomHex();
        accessTokens.put(token, new Grant(user, tenantId, now.plusSeconds(tokenLifetimeSeconds)));
        return token;
    }

    String issueRefreshToken(User user, Integer tenantId, Instant now) {
        String token = "rt-" + randomHex();
        refreshTokens.put(token, new Grant(user, tenantId, now.plusSeconds(refreshTokenLifetimeSeconds)));
        return token;
    }

    /** The grant of an access token this server issued and that has not expired, or null. */
    Grant accessGrant(String token, Instant now) {
        return live(accessTokens, token, now);
    }

    /** The grant of a refresh token this server issued and that has not expired, or null. */
    Grant refreshGrant(String token, Instant now) {
        return live(refreshTokens, token, now);
    }

    private static Grant live(Map<String, Grant> grants, String token, Instant now) {
        if (token == null) return null;
        Grant g = grants.get(token.trim());
        if (g == null || !now.isBefore(g.expires)) return null;
        return g;
    }

    private String randomHex() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }
}
