/*
 * Stand-in for the Enviso ticketing API: the endpoints. Each one reads its request as the app's
 * callers write it (the new Retrofit APIs EnvisoLoginApi and EnvisoAuthApi with their Moshi names,
 * and the old com.renvanor.smd EnvisoApiInterface with its Gson names) and answers in the shape of
 * their response models, worked out from EnvisoData and its state:
 *
 *   POST authenticationapi/v1/login/user                 x-api-key; {"credentials":{"email","password"}}
 *   POST authenticationapi/v1/renew                      x-api-key; {"refreshToken"}
 *   POST systemcenterapi/v1/tenants/selecttenant         x-api-key, Bearer; {"email","refreshToken","tenantId"}
 *   GET  integrationapi/v1/accesszones?pagesize=&pagetoken=          x-api-key, x-tenantsecretkey, Bearer
 *   GET  integrationapi/v1/accesszones/{id}/accessreaders            x-api-key, x-tenantsecretkey, Bearer
 *   POST scanningapi/v2/scan/{ticket}?accessreaderid=                x-api-key, x-tenantsecretkey, Bearer
 *
 * Checks, as the API makes them: an unknown or missing x-api-key, x-tenantsecretkey, Bearer token
 * (unknown, or past its expiry) or refresh token, and a wrong email or password, answer 401; a user
 * who is not in the tenant (or a token issued for another tenant) 403; an unknown zone or reader
 * 404; a malformed request 400. Errors have the body {"errors":[{"code":status,"message":...}]},
 * which the app's ErrorResponseModel and the old EnvisoAPIErrorParsor read.
 *
 * Scanning: a valid ticket is admitted once, at a reader of its own zone (accessGranted true), and
 * is used from then on. A used ticket, a ticket of another zone than the reader's, or a number the
 * tenant does not know is refused with accessGranted false and the reason in accessDeniedReason,
 * which the scan result shows. The old app's scan names no reader; then the zone is not checked.
 */
package stubs.enviso;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.http.Json;
import stubs.http.JsonHttpServer.Failure;
import stubs.http.JsonHttpServer.Reply;
import stubs.http.JsonHttpServer.Request;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

import static stubs.http.Json.get;
import static stubs.http.Json.obj;
import static stubs.http.Json.text;

final class EnvisoService {

    /** The response header that carries the pagetoken of the next page of access zones. */
    static final String NEXT_PAGE_TOKEN_HEADER = "x-next-pagetoken";
    static final int DEFAULT_PAGE_SIZE = 25;
    static final int MAX_PAGE_SIZE = 100;

    private final EnvisoData data;
    /** How far the server's clock runs ahead of the real one (advanceClock), in milliseconds. */
    private final AtomicLong clockOffsetMillis = new AtomicLong();

    EnvisoService(EnvisoData data) {
        this.data = data;
    }

    /** The error body the app's callAPI (ErrorResponseModel) and EnvisoAPIErrorParsor read. */
    static JsonElement errorBody(int status, String message) {
        return obj("errors", List.of(obj("code", status, "message", message)));
    }

    private static Failure fail(int status, String message) {
        return new Failure(status, message, errorBody(status, message));
    }

    void advanceClock(Duration by) {
        clockOffsetMillis.addAndGet(by.toMillis());
    }

    private Instant now() {
        return Instant.now().plusMillis(clockOffsetMillis.get()).truncatedTo(ChronoUnit.MILLIS);
    }

    // ---- routing ----

    Reply handle(Request request) {
        List<String> s = request.segments;
        String method = request.method.toUpperCase(Locale.ROOT);
        synchronized (data) {
            if (is(s, "authenticationapi", "v1", "login", "user")) {
                return Reply.ok(login(only("POST", method, request), request));
            }
            if (is(s, "authenticationapi", "v1", "renew")) {
                return Reply.ok(renew(only("POST", method, request), request));
            }
            if (is(s, "systemcenterapi", "v1", "tenants", "selecttenant")) {
                return Reply.ok(selectTenant(only("POST", method, request), request));
            }
            if (is(s, "integrationapi", "v1", "accesszones")) {
                return accessZones(only("GET", method, request), request);
            }
            if (s.size() == 5 && is(s.subList(0, 3), "integrationapi", "v1", "accesszones")
                    && s.get(4).equalsIgnoreCase("accessreaders")) {
                return Reply.ok(accessReaders(only("GET", method, request), request, s.get(3)));
            }
            if (s.size() == 4 && is(s.subList(0, 3), "scanningapi", "v2", "scan")) {
                return Reply.ok(scan(only("POST", method, request), request, s.get(3)));
            }
        }
        throw fail(404, "No such endpoint: " + request.path);
    }

    private static boolean is(List<String> segments, String... names) {
        if (segments.size() != names.length) return false;
        for (int i = 0; i < names.length; i++) {
            if (!segments.get(i).equalsIgnoreCase(names[i])) return false;
        }
        return true;
    }

    private static JsonElement only(String wanted, String method, Request request) {
        if (!wanted.equals(method)) throw fail(405, "Only " + wanted + " is served: " + request.path);
        return request.body;
    }

    // ---- checks ----

    private void checkApiKey(Request request) {
        if (!data.isApiKey(request.header("x-api-key"))) {
            throw fail(401, "The API key (x-api-key) is missing or unknown.");
        }
    }

    /** The grant of the Bearer token in the Authorization header. */
    private EnvisoData.Grant checkBearer(Request request) {
        String authorization = request.header("Authorization");
        String token = null;
        if (authorization != null && authorization.regionMatches(true, 0, "Bearer ", 0, 7)) {
            token = authorization.substring(7).trim();
        }
        EnvisoData.Grant grant = data.accessGrant(token, now());
        if (grant == null) throw fail(401, "The access token is missing, unknown or expired.");
        return grant;
    }

    /**
     * The tenant named by x-tenantsecretkey, after the API key and the Bearer token; the token's
     * user must be in the tenant, and a token issued for one tenant serves that tenant only.
     */
    private EnvisoData.Tenant checkTenant(Request request) {
        checkApiKey(request);
        EnvisoData.Grant grant = checkBearer(request);
        EnvisoData.Tenant tenant = data.tenantBySecretKey(request.header("x-tenantsecretkey"));
        if (tenant == null) throw fail(401, "The tenant secret key (x-tenantsecretkey) is missing or unknown.");
        if (!grant.user.tenants.contains(tenant.id)) {
            throw fail(403, "The user has no access to tenant " + tenant.name + ".");
        }
        if (grant.tenantId != null && grant.tenantId != tenant.id) {
            throw fail(403, "The access token was issued for another tenant.");
        }
        return tenant;
    }

    // ---- authenticationapi ----

    private JsonElement login(JsonElement body, Request request) {
        checkApiKey(request);
        JsonElement credentials = get(body, "credentials");
        String email = text(credentials, "email", "username");
        String password = Json.str(credentials, "password");
        if (email == null || password == null || password.isEmpty()) {
            throw fail(400, "Email and password are required.");
        }
        EnvisoData.User user = data.userByEmail(email);
        if (user == null || !user.password.equals(password)) {
            throw fail(401, "Invalid email or password.");
        }
        Instant now = now();
        String lastLogin = user.lastLoginDate;
        user.lastLoginDate = now.toString();

        List<JsonObject> tenants = new ArrayList<>();
        for (Integer id : user.tenants) {
            EnvisoData.Tenant t = data.tenant(id);
            if (t != null) tenants.add(obj("id", t.id, "name", t.name, "mfaEnabled", false));
        }
        JsonObject userInfo = obj("email", user.email, "id", user.id, "lastLoginDate", lastLogin,
                "name", user.name, "ssoEnabled", false,
                "twoFactor", obj("enabled", false, "required", false));
        return obj("isRegistering", false,
                "token", data.issueAccessToken(user, null, now),
                "refreshToken", data.issueRefreshToken(user, null, now),
                "tenants", tenants,
                "userInfo", userInfo);
    }

    /**
     * A new pair of tokens for the refresh token's user and tenant. The refresh token stays good
     * until its own expiry, as the app keeps renewing with the one it got at login.
     */
    private JsonElement renew(JsonElement body, Request request) {
        checkApiKey(request);
        EnvisoData.Grant grant = data.refreshGrant(text(body, "refreshToken"), now());
        if (grant == null) throw fail(401, "The refresh token is missing, unknown or expired.");
        Instant now = now();
        return obj("token", data.issueAccessToken(grant.user, grant.tenantId, now),
                "refreshToken", data.issueRefreshToken(grant.user, grant.tenantId, now));
    }

    // ---- systemcenterapi ----

    /**
     * Picks one of the user's tenants: a new pair of tokens issued for that tenant. The JSON names
     * are those EnvisoSelectTenantResponse reads: UserId, token, Name (the user's name) and Email.
     */
    private JsonElement selectTenant(JsonElement body, Request request) {
        checkApiKey(request);
        EnvisoData.Grant grant = checkBearer(request);
        Instant now = now();
        String email = text(body, "email");
        if (email == null || !email.equalsIgnoreCase(grant.user.email)) {
            throw fail(403, "The email does not belong to the signed-in user.");
        }
        EnvisoData.Grant refresh = data.refreshGrant(text(body, "refreshToken"), now);
        if (refresh == null || refresh.user != grant.user) {
            throw fail(401, "The refresh token is missing, unknown or expired.");
        }
        String tenantText = text(body, "tenantId");
        int tenantId;
        try {
            tenantId = Integer.parseInt(tenantText == null ? "" : tenantText);
        } catch (NumberFormatException e) {
            throw fail(400, "tenantId must be a tenant's id.");
        }
        EnvisoData.Tenant tenant = data.tenant(tenantId);
        if (tenant == null) throw fail(404, "Unknown tenant: " + tenantId);
        if (!grant.user.tenants.contains(tenant.id)) {
            throw fail(403, "The user has no access to tenant " + tenant.name + ".");
        }
        return obj("UserId", grant.user.id,
                "token", data.issueAccessToken(grant.user, tenant.id, now),
                "refreshToken", data.issueRefreshToken(grant.user, tenant.id, now),
                "Name", grant.user.name,
                "Email", grant.user.email);
    }

    // ---- integrationapi ----

    /**
     * The tenant's access zones as [{"id","name"}], a page at a time: pagesize (1 to 100, 25 when
     * absent) from pagetoken (empty for the first page, then the value of the x-next-pagetoken
     * header of the page before, which is left out on the last page).
     */
    private Reply accessZones(JsonElement body, Request request) {
        EnvisoData.Tenant tenant = checkTenant(request);
        int size = DEFAULT_PAGE_SIZE;
        String pageSize = request.query("pagesize");
        if (pageSize != null && !pageSize.isBlank()) {
            try {
                size = Integer.parseInt(pageSize.trim());
            } catch (NumberFormatException e) {
                size = -1;
            }
            if (size < 1 || size > MAX_PAGE_SIZE) {
                throw fail(400, "pagesize must be from 1 to " + MAX_PAGE_SIZE + ".");
            }
        }
        List<EnvisoData.AccessZone> zones = data.zonesOf(tenant);
        int from = 0;
        String pageToken = request.query("pagetoken");
        if (pageToken != null && !pageToken.isBlank()) {
            try {
                from = Integer.parseInt(pageToken.trim());
            } catch (NumberFormatException e) {
                from = -1;
            }
            if (from < 0 || from > zones.size()) throw fail(400, "Invalid pagetoken: " + pageToken);
        }
        int to = Math.min(zones.size(), from + size);
        List<JsonObject> page = new ArrayList<>();
        for (EnvisoData.AccessZone z : zones.subList(from, to)) page.add(obj("id", z.id, "name", z.name));
        return Reply.ok(Json.array(page))
                .header(NEXT_PAGE_TOKEN_HEADER, to < zones.size() ? String.valueOf(to) : null);
    }

    /** The readers of one of the tenant's access zones as [{"id","name"}]. */
    private JsonElement accessReaders(JsonElement body, Request request, String zoneId) {
        EnvisoData.Tenant tenant = checkTenant(request);
        EnvisoData.AccessZone zone = data.zone(zoneId);
        if (zone == null || zone.tenant != tenant.id) throw fail(404, "Unknown access zone: " + zoneId);
        List<JsonObject> readers = new ArrayList<>();
        for (EnvisoData.Reader r : zone.readers) readers.add(obj("id", r.id, "name", r.name));
        return Json.array(readers);
    }

    // ---- scanningapi ----

    private JsonElement scan(JsonElement body, Request request, String number) {
        EnvisoData.Tenant tenant = checkTenant(request);
        String readerId = request.query("accessreaderid");
        EnvisoData.Reader reader = null;
        if (readerId != null) {
            reader = data.reader(tenant, readerId);
            if (reader == null) throw fail(404, "Unknown access reader: " + readerId);
        }
        EnvisoData.Ticket ticket = data.ticket(tenant, number);
        if (ticket == null) return refused(null, "Ticket not found.");
        if (!"valid".equalsIgnoreCase(ticket.state)) return refused(ticket, "Ticket already scanned.");
        if (reader != null && !reader.zone.id.equalsIgnoreCase(ticket.zone)) {
            return refused(ticket, "Ticket not valid for access zone " + reader.zone.name + ".");
        }
        ticket.state = "used";
        return obj("accessGranted", true, "name", ticket.name, "productName", ticket.productName,
                "holderName", ticket.holderName);
    }

    private static JsonElement refused(EnvisoData.Ticket ticket, String reason) {
        JsonObject o = obj("accessGranted", false, "accessDeniedReason", reason);
        if (ticket != null) {
            Json.put(o, "name", ticket.name);
            Json.put(o, "productName", ticket.productName);
            Json.put(o, "holderName", ticket.holderName);
        }
        return o;
    }
}
