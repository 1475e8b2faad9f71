/*
 * Stand-in for the RCX web service: the endpoints. Each one reads its request as the app's request
 * models write it (the new Retrofit APIs RcxConfigureApi, RcxLoginApi, ScanApi,
 * FindSubscriptionApi, VisitorsApi with their Moshi names, and the old com.renvanor.smd
 * ApiInterface with its Gson names) and answers in the shape of the app's response models, worked
 * out from RcxData and its state.
 *
 * Checks, as the service makes them:
 * - every call: the request's service context ("context" / "Context") must name the shop and carry
 *   its password, otherwise 401 with {"errors":[{"code":401,"message":...}]} (ErrorResponseModel);
 * - the visitors calls (FindSubscriptionLogs, GetReaderSummary): the context's AccessToken must
 *   decrypt with the shop's RSA private key to "password:ticks" with the shop password and .NET
 *   ticks near the server's clock, otherwise 401 the same way;
 * - AuthenticateEmployee: a wrong or unknown employee gets hasSucceeded false with error 1
 *   (wrong password) or 2 (unknown employee);
 * - an unknown card: GetCard answers without a card, FindPersonCards with none, DevaluateSubscription
 *   with devaluateSubscriptionState 2, IsValidVerificationCode with isValid false, FindSubscriptions
 *   with succes false.
 * devaluateSubscriptionState: 0 devaluated, 1 subscription not valid (its reasons in
 * subscriptionWithInvalidityReasons), 2 card, subscription or reader not found, 3 card blocked.
 */
package stubs.rcx;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.http.Json;
import stubs.http.JsonHttpServer.Failure;
import stubs.http.JsonHttpServer.Reply;
import stubs.http.JsonHttpServer.Request;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import static stubs.http.Json.bool;
import static stubs.http.Json.get;
import static stubs.http.Json.obj;
import static stubs.http.Json.text;

final class RcxService {

    /** The path the service is reached under; the configured URL ends in it. */
    static final String BASE_PATH = "json";

    private final RcxData data;

    RcxService(RcxData data) {
        this.data = data;
    }

    /** The error body the app's callAPI reads (ErrorResponseModel). */
    static JsonElement errorBody(int status, String message) {
        return obj("errors", List.of(obj("code", status, "message", message)));
    }

    private static Failure fail(int status, String message) {
        return new Failure(status, message, errorBody(status, message));
    }

    // ---- routing ----

    Reply handle(Request request) {
        List<String> s = request.segments;
        // The app's clients join base URL and path with a slash or two; empty segments are dropped.
        if (s.size() != 3 || !s.get(0).equalsIgnoreCase(BASE_PATH)) {
            throw fail(404, "No such endpoint: " + request.path);
        }
        String endpoint = (s.get(1) + "/" + s.get(2)).toLowerCase(Locale.ROOT);
        if (!request.method.equalsIgnoreCase("POST")) {
            throw fail(405, "Only POST is served: " + request.path);
        }
        JsonElement body = request.body;
        synchronized (data) {
            switch (endpoint) {
                case "general/getcurrentwsdlversion": return Reply.ok(getCurrentWsdlVersion(body));
                case "general/loadapplicationconfigurations": return Reply.ok(loadApplicationConfigurations(body));
                case "general/getreaders": return Reply.ok(getReaders(body));
                case "general/findemployees": return Reply.ok(findEmployees(body));
                case "general/authenticateemployee": return Reply.ok(authenticateEmployee(body));
                case "general/findaccesszones": return Reply.ok(findAccessZones(body));
                case "general/getcard": return Reply.ok(getCard(body));
                case "general/findpersoncards": return Reply.ok(findPersonCards(body));
                case "general/isvalidverificationcode": return Reply.ok(isValidVerificationCode(body));
                case "general/getreadersummary": return Reply.ok(getReaderSummary(body));
                case "subscriptions/findsubscriptions": return Reply.ok(findSubscriptions(body));
                case "subscriptions/devaluatesubscription": return Reply.ok(devaluateSubscription(body));
                case "subscriptions/changesubscriptionactivestate": return Reply.ok(changeSubscriptionActiveState(body));
                case "subscriptions/registersubscriptionrefusationlog": return Reply.ok(registerSubscriptionRefusationLog(body));
                case "subscriptions/findsubscriptionlogs": return Reply.ok(findSubscriptionLogs(body));
                default: throw fail(404, "No such endpoint: " + request.path);
            }
        }
    }

    // ---- checks ----

    /** The service context must name the shop and carry its password. */
    private JsonElement checkContext(JsonElement body) {
        JsonElement context = get(body, "context");
        if (context == null || !context.isJsonObject()) {
            throw fail(401, "The request has no service context.");
        }
        String shopId = text(context, "shopId");
        if (shopId == null || !shopId.equalsIgnoreCase(data.shop.id)) {
            throw fail(401, "Unknown shop: " + shopId);
        }
        String password = Json.str(context, "Password");
        if (password == null || !password.equals(data.shop.password)) {
            throw fail(401, "Wrong password for shop " + data.shop.id + ".");
        }
        return context;
    }

    /**
     * The AccessToken: RSA (PKCS#1 v1.5) of "password:ticks" with the shop's public key, ticks being
     * .NET ticks (100 ns since 0001-01-01) of the moment the app made it.
     */
    private void checkAccessToken(JsonElement context) {
        String token = text(context, "AccessToken");
        if (token == null) throw fail(401, "The request has no access token.");
        String plain = data.decryptAccessToken(token);
        if (plain == null) throw fail(401, "The access token cannot be decrypted with the shop's key.");
        int colon = plain.lastIndexOf(':');
        if (colon < 0) throw fail(401, "The access token is not password:ticks.");
        if (!plain.substring(0, colon).equals(data.shop.password)) {
            throw fail(401, "The access token holds a wrong password.");
        }
        long ticks;
        try {
            ticks = Long.parseLong(plain.substring(colon + 1).trim());
        } catch (NumberFormatException e) {
            throw fail(401, "The access token holds no ticks.");
        }
        long millis = (ticks - 621355968000000000L) / 10000L;
        long age = Math.abs(System.currentTimeMillis() - millis);
        if (age > data.accessToken.maxAgeSeconds * 1000L) {
            throw fail(401, "The access token has expired.");
        }
    }

    // ---- General ----

    private JsonElement getCurrentWsdlVersion(JsonElement body) {
        checkContext(body);
        return obj("result", obj("serviceVersion", data.shop.serviceVersion, "storageVersion", data.shop.storageVersion),
                "succes", true);
    }

    private JsonElement loadApplicationConfigurations(JsonElement body) {
        checkContext(body);
        List<String> names = new ArrayList<>();
        JsonElement list = get(get(body, "ApplicationConfigurationSearchCriteria"), "ApplicationNames");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) if (e.isJsonPrimitive()) names.add(e.getAsString());
        }
        List<JsonObject> configs = new ArrayList<>();
        for (RcxData.ApplicationConfiguration c : data.applicationConfigurations) {
            if (!names.isEmpty() && names.stream().noneMatch(n -> n.equalsIgnoreCase(c.applicationName))) continue;
            configs.add(obj("id", c.id, "applicationId", c.applicationId, "applicationName", c.applicationName,
                    "configuration", data.configurationXml()));
        }
        return obj("applicationConfigurations", configs);
    }

    private JsonElement getReaders(JsonElement body) {
        checkContext(body);
        List<JsonObject> readers = new ArrayList<>();
        for (RcxData.Reader r : data.readers) readers.add(readerJson(r));
        return obj("readers", readers);
    }

    private JsonElement findEmployees(JsonElement body) {
        checkContext(body);
        JsonElement criteria = get(body, "criteria");
        String id = text(criteria, "Id");
        List<JsonObject> employees = new ArrayList<>();
        for (RcxData.Employee e : data.employees) {
            if (id != null && !e.id.equalsIgnoreCase(id)) continue;
            employees.add(employeeJson(e));
        }
        return obj("result", page(employees, get(criteria, "Paging")));
    }

    private JsonElement authenticateEmployee(JsonElement body) {
        checkContext(body);
        JsonElement credentials = get(body, "credentials");
        String username = text(credentials, "username");
        String email = text(credentials, "email");
        String password = Json.str(credentials, "password");
        RcxData.Employee found = null;
        for (RcxData.Employee e : data.employees) {
            if (matches(username, e.displayName()) || matches(username, e.id) || matches(username, e.email)
                    || matches(email, e.email)) {
                found = e;
                break;
            }
        }
        if (found == null) {
            return obj("result", obj("hasSucceeded", false, "error", 2));
        }
        if (password == null || !password.equals(found.password)) {
            return obj("result", obj("hasSucceeded", false, "error", 1));
        }
        String lastLogin = found.lastLoginDate;
        found.lastLoginDate = RcxTime.format(RcxTime.now());
        return obj("result", obj("hasSucceeded", true, "error", 0, "personId", found.id,
                "lastLoginDate", lastLogin, "person", employeeJson(found)));
    }

    /** The old app's access zones, with their readers and how many are in. */
    private JsonElement findAccessZones(JsonElement body) {
        checkContext(body);
        JsonElement criteria = get(body, "criteria");
        String id = text(criteria, "Id");
        JsonElement includes = get(criteria, "includes");
        boolean entrance = bool(includes, "EntranceReaders", true);
        boolean exit = bool(includes, "ExitReaders", true);
        boolean occupancy = bool(includes, "Occupancy", false);
        LocalDateTime from = RcxTime.parse(text(body, "OccupancyFrom"));
        LocalDateTime until = RcxTime.parse(text(body, "OccupancyUntil"));
        if (from == null) from = RcxTime.now().toLocalDate().atStartOfDay();
        if (until == null) until = RcxTime.now();
        List<JsonObject> zones = new ArrayList<>();
        for (RcxData.AccessZone z : data.accessZones) {
            if (id != null && !z.id.equalsIgnoreCase(id)) continue;
            List<JsonObject> readers = new ArrayList<>();
            if (entrance) for (String r : z.entranceReaders) readers.add(zoneReaderJson(0, data.reader(r)));
            if (exit) for (String r : z.exitReaders) readers.add(zoneReaderJson(1, data.reader(r)));
            JsonObject zone = obj("id", z.id, "code", z.code, "readers", readers);
            if (occupancy) {
                int in = countAccess(z.entranceReaders, from, until);
                int out = countAccess(z.exitReaders, from, until);
                Json.put(zone, "occupancy", obj("maxVisitors", z.maxVisitors, "maxVisitorsPerDay", z.maxVisitorsPerDay,
                        "visitorsToday", in, "visitorsCurrent", Math.max(0, in - out)));
            }
            zones.add(zone);
        }
        return obj("accessZones", zones);
    }

    private JsonElement getCard(JsonElement body) {
        checkContext(body);
        JsonElement criteria = get(body, "criteria");
        String scanned = text(criteria, "cardString", "number");
        List<RcxData.Card> cards = data.cardsByScan(scanned);
        if (cards.isEmpty()) return obj();
        JsonElement includes = get(criteria, "Includes");
        boolean person = includesPerson(includes);
        return obj("card", cardJson(cards, person));
    }

    private JsonElement findPersonCards(JsonElement body) {
        checkContext(body);
        JsonElement criteria = get(body, "criteria");
        String scanned = text(criteria, "number", "cardString");
        boolean person = includesPerson(get(criteria, "Includes"));
        List<JsonObject> personCards = new ArrayList<>();
        // the app's manual entry asks with a short entry (6 characters or fewer): the cards whose number ends in it
        List<RcxData.Card> cards = scanned != null && scanned.trim().length() <= 6
                ? data.cardsByNumberEnd(scanned.trim()) : data.cardsByScan(scanned);
        for (RcxData.Card c : cards) {
            JsonObject pc = personCardJson(c, person);
            pc.add("card", cardJson(List.of(c), false));
            personCards.add(pc);
        }
        return obj("personCards", personCards);
    }

    private JsonElement isValidVerificationCode(JsonElement body) {
        checkContext(body);
        JsonElement criteria = get(body, "isValidVerificationCodeCriteria");
        String cardNumber = text(criteria, "cardNumber");
        String code = text(criteria, "code");
        List<RcxData.Card> cards = data.cardsByScan(cardNumber);
        boolean valid = false;
        for (RcxData.VerificationCode v : data.verificationCodes) {
            if (v.code.equals(code) && !cards.isEmpty() && cards.get(0).number.equalsIgnoreCase(v.cardNumber)) valid = true;
        }
        return obj("result", obj("isValid", valid));
    }

    /** Entries at a reader in a time range, and per access zone it leads into. */
    private JsonElement getReaderSummary(JsonElement body) {
        JsonElement context = checkContext(body);
        checkAccessToken(context);
        JsonElement criteria = get(body, "Criteria");
        String readerId = text(criteria, "ReaderId");
        RcxData.Reader reader = data.reader(readerId);
        if (reader == null) throw fail(404, "Unknown reader: " + readerId);
        LocalDateTime from = RcxTime.parse(text(criteria, "From", "CreatedFrom"));
        LocalDateTime until = RcxTime.parse(text(criteria, "Until", "CreatedUntil"));
        int visitors = countAccess(List.of(reader.id), from, until);
        List<JsonObject> zones = new ArrayList<>();
        for (RcxData.AccessZone z : data.accessZones) {
            if (z.entranceReaders.stream().noneMatch(r -> r.equalsIgnoreCase(reader.id))) continue;
            zones.add(obj("id", z.id, "zoneName", z.name, "zoneVisitors", countAccess(z.entranceReaders, from, until)));
        }
        return obj("result", obj("id", reader.id, "readerName", reader.description, "visitors", visitors,
                "zoneSummaries", zones));
    }

    // ---- Subscriptions ----

    private JsonElement findSubscriptions(JsonElement body) {
        checkContext(body);
        JsonElement criteria = get(body, "criteria");
        JsonElement includes = get(criteria, "Includes");
        String personCardId = text(criteria, "personCardId");
        List<RcxData.Card> cards = new ArrayList<>();
        if (personCardId != null) {
            RcxData.Card c = data.personCard(personCardId);
            if (c != null) cards.add(c);
        } else {
            cards.addAll(data.cardsByScan(text(criteria, "cardString", "number")));
        }
        if (cards.isEmpty()) {
            return obj("subscriptions", List.of(), "succes", false,
                    "message", personCardId != null ? "Unknown person card: " + personCardId : "No card given or found.");
        }
        boolean inactive = bool(includes, "Inactive", false);
        boolean invalid = bool(includes, "Invalid", false);
        LocalDateTime now = RcxTime.now();
        List<JsonObject> subscriptions = new ArrayList<>();
        for (RcxData.Card c : cards) {
            for (RcxData.Subscription s : c.subscriptions) {
                List<Integer> reasons = data.invalidityReasons(s, now, 1);
                if (!s.active && !inactive) continue;
                if (!reasons.isEmpty() && !invalid && s.active) continue;
                subscriptions.add(subscriptionJson(s, includes, reasons, now));
            }
        }
        return obj("subscriptions", page(subscriptions, get(criteria, "Paging")), "succes", true);
    }

    /** Takes the entries (Markdowns, at least one) from a valid subscription and logs the visit. */
    private JsonElement devaluateSubscription(JsonElement body) {
        checkContext(body);
        JsonElement criteria = get(body, "devaluateSubscriptionCriteria");
        String scanned = text(criteria, "ScannedBarCode");
        String subscriptionId = text(criteria, "subscriptionId");
        String readerId = text(criteria, "ReaderId");
        String employeeId = text(criteria, "EmployeeId");
        int markdowns = Math.max(1, Json.integer(criteria, "Markdowns", 1));

        List<RcxData.Card> cards = data.cardsByScan(scanned);
        if (cards.isEmpty()) return devaluation(2, "Unknown card: " + scanned, null, null);
        if (readerId != null && data.reader(readerId) == null) {
            return devaluation(2, "Unknown reader: " + readerId, null, null);
        }
        LocalDateTime now = RcxTime.now();
        RcxData.Subscription chosen = null;
        if (subscriptionId != null) {
            for (RcxData.Card c : cards) for (RcxData.Subscription s : c.subscriptions) {
                if (s.id.equalsIgnoreCase(subscriptionId)) chosen = s;
            }
            if (chosen == null) {
                return devaluation(2, "Subscription " + subscriptionId + " is not on card " + scanned + ".", null, null);
            }
        } else {
            for (RcxData.Card c : cards) for (RcxData.Subscription s : c.subscriptions) {
                if (chosen == null && data.invalidityReasons(s, now, markdowns).isEmpty()) chosen = s;
            }
            if (chosen == null) {
                for (RcxData.Card c : cards) if (chosen == null && !c.subscriptions.isEmpty()) chosen = c.subscriptions.get(0);
            }
            if (chosen == null) return devaluation(2, "Card " + scanned + " has no subscription.", null, null);
        }
        if (chosen.card.blocked) return devaluation(3, "Card " + chosen.card.number + " is blocked.", null, null);
        List<Integer> reasons = data.invalidityReasons(chosen, now, markdowns);
        if (!reasons.isEmpty()) {
            return devaluation(1, "Subscription " + chosen.id + " is not valid.", null,
                    obj("subscriptionId", chosen.id, "invalidityReasons", reasons));
        }
        if (chosen.checkNumberOfTurns) chosen.remainingTurns -= markdowns;
        chosen.lastEntryDate = RcxTime.format(now);
        logVisit(0, null, markdowns, chosen, chosen.card, readerId, employeeId, now);
        // the devaluated subscription comes with its person and person card, which the app names the visitor from,
        // and with the reasons it was checked on for this entry (none)
        JsonObject includes = obj("PriceGroup", true, "PersonCards", true, "Person", true);
        return devaluation(0, "Subscription " + chosen.id + " devaluated.", subscriptionJson(chosen, includes, reasons, now), null);
    }

    private static JsonElement devaluation(int state, String message, JsonObject subscription, JsonObject invalid) {
        return obj("devaluateSubscriptionResult", obj("devaluateSubscriptionState", state, "message", message,
                "subscriptions", subscription == null ? List.of() : List.of(subscription),
                "subscriptionWithInvalidityReasons", invalid == null ? List.of() : List.of(invalid)));
    }

    private JsonElement changeSubscriptionActiveState(JsonElement body) {
        checkContext(body);
        JsonElement criteria = get(body, "criteria");
        String id = text(criteria, "SubscriptionId");
        Boolean active = Json.boolOrNull(criteria, "IsActive");
        RcxData.Subscription s = data.subscription(id);
        if (s == null) return ruleResult(false, "Unknown subscription: " + id, "SubscriptionExists");
        if (active == null) return ruleResult(false, "IsActive is missing.", "IsActiveGiven");
        s.active = active;
        return ruleResult(true, "Subscription " + s.id + " is now " + (active ? "active." : "inactive."), null);
    }

    /** Logs a refused entry, with the reason the subscription now fails on. */
    private JsonElement registerSubscriptionRefusationLog(JsonElement body) {
        checkContext(body);
        JsonElement criteria = get(body, "Criteria");
        String personCardId = text(criteria, "PersonCardId");
        String subscriptionId = text(criteria, "SubscriptionId");
        String readerId = text(criteria, "ReaderId");
        String employeeId = text(criteria, "EmployeeId");
        RcxData.Card card = data.personCard(personCardId);
        if (card == null) return ruleResult(false, "Unknown person card: " + personCardId, "PersonCardExists");
        RcxData.Subscription s = null;
        if (subscriptionId != null) {
            s = data.subscription(subscriptionId);
            if (s == null || s.card != card) {
                return ruleResult(false, "Subscription " + subscriptionId + " is not on person card " + personCardId + ".",
                        "SubscriptionExists");
            }
        }
        LocalDateTime now = RcxTime.now();
        int subType = s == null ? 0 : noAccessReason(data.invalidityReasons(s, now, 1));
        logVisit(1, subType, 0, s, card, readerId, employeeId, now);
        return ruleResult(true, "The refusal is logged.", null);
    }

    /** The visits, filtered by time range, access type, reader, employee and name or card. */
    private JsonElement findSubscriptionLogs(JsonElement body) {
        JsonElement context = checkContext(body);
        checkAccessToken(context);
        JsonElement criteria = get(body, "Criteria");
        LocalDateTime from = RcxTime.parse(text(criteria, "CreatedFrom", "From"));
        LocalDateTime until = RcxTime.parse(text(criteria, "CreatedUntil", "Until"));
        String type = text(criteria, "SubscriptionLogType");
        Integer logType = null;
        if (type != null) {
            if (type.equalsIgnoreCase("Access") || type.equals("0")) logType = 0;
            else if (type.equalsIgnoreCase("NoAccess") || type.equals("1")) logType = 1;
            else throw fail(400, "Unknown SubscriptionLogType: " + type);
        }
        String readerId = text(criteria, "ReaderId");
        String employeeId = text(criteria, "EmployeeId");
        String name = text(criteria, "userName");
        String cardNumber = text(criteria, "cardString", "number");
        JsonElement include = get(criteria, "Include");
        JsonElement includes = get(criteria, "Includes");
        boolean person = bool(include, "Person", false) || bool(includes, "Person", false);
        boolean personBase = bool(include, "PersonBase", false) || bool(includes, "PersonBase", false);

        List<RcxData.Visit> found = new ArrayList<>();
        for (RcxData.Visit v : data.visits) {
            LocalDateTime at = RcxTime.local(v.created);
            if (from != null && at.isBefore(from)) continue;
            if (until != null && at.isAfter(until)) continue;
            if (logType != null && v.logType != logType) continue;
            if (readerId != null && !readerId.equalsIgnoreCase(RcxData.nz(v.readerId))) continue;
            if (employeeId != null && !employeeId.equalsIgnoreCase(RcxData.nz(v.employeeId))) continue;
            if (cardNumber != null && !data.cardsByScan(cardNumber).contains(v.card)) continue;
            if (name != null) {
                String whole = (RcxData.nz(v.card.person.firstName) + " " + RcxData.nz(v.card.person.lastName))
                        .toLowerCase(Locale.ROOT);
                if (!whole.contains(name.toLowerCase(Locale.ROOT))) continue;
            }
            found.add(v);
        }
        JsonElement paging = get(criteria, "Paging");
        JsonElement sorting = get(paging, "Sorting");
        boolean ascending = bool(sorting, "IsAscending", false);
        Comparator<RcxData.Visit> order = Comparator.comparing(v -> v.created);
        found.sort(ascending ? order : order.reversed());
        List<JsonObject> logs = new ArrayList<>();
        for (RcxData.Visit v : found) logs.add(visitJson(v, person, personBase));
        return obj("subscriptionLogs", page(logs, paging));
    }

    // ---- state helpers ----

    private void logVisit(int logType, Integer subType, int turns, RcxData.Subscription s, RcxData.Card card,
                          String readerId, String employeeId, LocalDateTime now) {
        RcxData.Visit v = new RcxData.Visit();
        v.id = UUID.randomUUID().toString();
        v.created = Instant.now();
        v.logType = logType;
        v.subType = subType;
        v.numberOfTurns = turns;
        v.subscription = s;
        v.card = card;
        v.readerId = readerId;
        v.employeeId = employeeId;
        if (s != null) {
            v.remainingTurns = s.remainingTurns;
            v.remainingDays = remainingDays(s, now);
        }
        data.visits.add(v);
    }

    private int countAccess(List<String> readerIds, LocalDateTime from, LocalDateTime until) {
        int n = 0;
        for (RcxData.Visit v : data.visits) {
            if (v.logType != 0 || v.readerId == null) continue;
            if (readerIds.stream().noneMatch(r -> r.equalsIgnoreCase(v.readerId))) continue;
            LocalDateTime at = RcxTime.local(v.created);
            if (from != null && at.isBefore(from)) continue;
            if (until != null && at.isAfter(until)) continue;
            n++;
        }
        return n;
    }

    /**
     * The visitors list's reason code (NoAccessReasons) for the first invalidity reason
     * (InvalidReasons): inactive 0, no entries left 1, outside the period 2, and 0 otherwise.
     */
    private static int noAccessReason(List<Integer> reasons) {
        if (reasons.isEmpty()) return 0;
        switch (reasons.get(0)) {
            case 2: return 1;
            case 3: return 9;
            case 4: return 2;
            case 5: return 3;
            case 6: return 5;
            case 12: return 7;
            case 14: return 8;
            default: return 0;
        }
    }

    private static int remainingDays(RcxData.Subscription s, LocalDateTime now) {
        if (!s.checkPeriod) return 0;
        LocalDateTime until = RcxTime.parse(s.validUntil);
        if (until == null || until.isBefore(now)) return 0;
        return (int) Math.min(Integer.MAX_VALUE, ChronoUnit.DAYS.between(now.toLocalDate(), until.toLocalDate()));
    }

    // ---- reply shapes ----

    private static JsonObject ruleResult(boolean valid, String message, String brokenRule) {
        return obj("result", obj("isValid", valid, "message", message, "brokenRuleName", brokenRule));
    }

    private static <T> List<T> page(List<T> all, JsonElement paging) {
        int size = Json.integer(paging, "PageSize", 0);
        int index = Math.max(0, Json.integer(paging, "PageIndex", 0));
        if (size <= 0) return all;
        long start = (long) index * size;
        if (start >= all.size()) return List.of();
        return all.subList((int) start, (int) Math.min(all.size(), start + size));
    }

    private static boolean includesPerson(JsonElement includes) {
        return includes == null || bool(includes, "includePersonDetails", false) || bool(includes, "PersonDetails", false)
                || bool(includes, "Person", false);
    }

    private static boolean matches(String given, String value) {
        return given != null && value != null && given.trim().equalsIgnoreCase(value.trim());
    }

    private static JsonObject readerJson(RcxData.Reader r) {
        return obj("id", r.id, "shortName", r.shortName, "description", r.description, "number", r.number,
                "address", r.address, "accessWithoutSubscription", r.accessWithoutSubscription);
    }

    private static JsonObject zoneReaderJson(int type, RcxData.Reader r) {
        return obj("type", type, "reader", r == null ? null : obj("id", r.id, "description", r.description,
                "shortName", r.shortName));
    }

    private static JsonObject employeeJson(RcxData.Employee e) {
        return obj("id", e.id, "name", obj("first", e.firstName, "last", e.lastName), "email", e.email);
    }

    private static JsonObject nameJson(RcxData.Person p) {
        return obj("first", p.firstName, "last", p.lastName);
    }

    private static JsonObject addressJson(RcxData.Address a) {
        if (a == null) return null;
        return obj("street", a.street, "number", a.number, "box", a.box, "zipCode", a.zipCode, "town", a.town,
                "country", a.country);
    }

    private static JsonObject personJson(RcxData.Person p) {
        return obj("id", p.id, "name", nameJson(p), "address", addressJson(p.address));
    }

    private static JsonObject personCardJson(RcxData.Card c, boolean person) {
        return obj("id", c.personCardId, "personId", c.person.id, "person", person ? personJson(c.person) : null);
    }

    /** A card with the person cards that hold it (one per person sharing the card). */
    private static JsonObject cardJson(List<RcxData.Card> holders, boolean person) {
        RcxData.Card c = holders.get(0);
        List<JsonObject> personCards = new ArrayList<>();
        for (RcxData.Card h : holders) personCards.add(personCardJson(h, person));
        RcxData.Peripheral p = c.peripheral;
        return obj("id", c.cardId, "cardNumber", c.number, "number", c.number, "blocked", c.blocked,
                "personCards", personCards,
                "peripheralString", p == null ? null : obj("id", p.id, "code", p.code, "description", p.description));
    }

    private static JsonObject subscriptionJson(RcxData.Subscription s, JsonElement includes, List<Integer> reasons,
                                               LocalDateTime now) {
        JsonObject o = obj("id", s.id,
                "article", obj("name", s.article, "checkTurnsPerPeriod", s.checkTurnsPerPeriod),
                "personId", s.card.person.id,
                "creationDate", RcxTime.format(RcxTime.parse(s.validFrom)),
                "endDateTime", RcxTime.format(RcxTime.parse(s.validUntil)),
                "remainingTurns", s.remainingTurns,
                "remainingDays", remainingDays(s, now),
                "checkPeriod", s.checkPeriod,
                "checkNumberOfTurns", s.checkNumberOfTurns,
                "lastEntryDate", s.lastEntryDate,
                "extraInfo1", RcxData.nz(s.extraInfo1),
                "extraInfo2", RcxData.nz(s.extraInfo2),
                "extraInfo3", RcxData.nz(s.extraInfo3),
                "admissionManualValidation", false,
                "invalidityReasons", bool(includes, "InvalidityReasons", true) ? reasons : List.of());
        if (includes != null && includesPerson(includes)) Json.put(o, "person", personJson(s.card.person));
        if (bool(includes, "PriceGroup", false) && s.priceGroup != null) {
            RcxData.PriceGroup g = s.priceGroup;
            Json.put(o, "priceGroup", obj("id", g.id, "code", g.code, "name", g.name, "type", g.type));
        }
        if (bool(includes, "PersonCards", false)) {
            JsonObject pc = personCardJson(s.card, false);
            pc.add("card", cardJson(List.of(s.card), false));
            Json.put(o, "personCards", List.of(pc));
        }
        return o;
    }

    private static JsonObject visitJson(RcxData.Visit v, boolean person, boolean personBase) {
        RcxData.Card c = v.card;
        JsonObject o = obj("id", v.id,
                "subscriptionId", v.subscription == null ? null : v.subscription.id,
                "creationDate", RcxTime.formatMillis(RcxTime.local(v.created)),
                "logType", v.logType,
                "subType", v.subType,
                "numberOfTurns", v.numberOfTurns,
                "remainingTurns", v.remainingTurns,
                "remainingDays", v.remainingDays,
                "card", obj("id", c.cardId, "cardNumber", c.number, "number", c.number, "blocked", c.blocked),
                "personId", c.person.id,
                "subscriptionName", v.subscription == null ? null : v.subscription.article);
        if (person) {
            JsonObject p = personJson(c.person);
            Json.put(p, "email", c.person.email);
            Json.put(o, "person", p);
        }
        if (personBase) Json.put(o, "personBase", personJson(c.person));
        return o;
    }
}
