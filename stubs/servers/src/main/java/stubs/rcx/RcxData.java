/*
 * Stand-in for the RCX web service: its data and state. The data is read from one JSON file
 * (stubs/servers/data/rcx.json, README): the shop, employees, readers, access zones, persons with
 * their cards and subscriptions, verification codes, the application configurations with the
 * card-reading configuration, and the RSA key pair that the visitors calls' AccessToken is checked
 * with. The state (entries left, active flags, logged visits, last logins) lives in memory only,
 * so every start begins from the file again.
 */
package stubs.rcx;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.Instant;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class RcxData {

    // ---- the data file's shape (field names as in rcx.json) ----

    static final class Shop {
        String id;
        String password;
        String serviceVersion;
        String storageVersion;
    }

    static final class AccessToken {
        /** PKCS#8, Base64: the private half of the pair whose public modulus the app is given. */
        String rsaPrivateKey;
        /** How far the ticks in a token may lie from the server's clock. */
        long maxAgeSeconds;
    }

    static final class Employee {
        String id;
        String firstName;
        String lastName;
        String email;
        String password;
        transient String lastLoginDate;

        String displayName() {
            return (nz(firstName) + " " + nz(lastName)).trim();
        }
    }

    static final class Reader {
        String id;
        int number;
        String shortName;
        String description;
        String address;
        boolean accessWithoutSubscription;
    }

    static final class AccessZone {
        String id;
        String code;
        String name;
        int maxVisitors;
        int maxVisitorsPerDay;
        List<String> entranceReaders = new ArrayList<>();
        List<String> exitReaders = new ArrayList<>();
    }

    static final class Address {
        String street;
        String number;
        String box;
        String zipCode;
        String town;
        String country;
    }

    static final class Person {
        String id;
        String firstName;
        String lastName;
        String email;
        Address address;
        List<Card> cards = new ArrayList<>();
    }

    static final class Peripheral {
        String id;
        String code;
        String description;
    }

    /** A person's card: the person card (personCardId) that ties the card to the person. */
    static final class Card {
        String personCardId;
        String cardId;
        String number;
        String uid;
        boolean blocked;
        Peripheral peripheral;
        List<Subscription> subscriptions = new ArrayList<>();
        transient Person person;
    }

    static final class PriceGroup {
        String id;
        String code;
        String name;
        int type;
    }

    static final class Subscription {
        String id;
        String article;
        boolean checkTurnsPerPeriod;
        PriceGroup priceGroup;
        String validFrom;
        String validUntil;
        boolean checkPeriod;
        boolean checkNumberOfTurns;
        int remainingTurns;
        boolean active;
        /** Reasons the service holds against the subscription beyond those it works out itself. */
        List<Integer> invalidityReasons = new ArrayList<>();
        String extraInfo1;
        String extraInfo2;
        String extraInfo3;
        transient Card card;
        transient String lastEntryDate;
    }

    static final class VerificationCode {
        String cardNumber;
        String code;
    }

    static final class ApplicationConfiguration {
        String id;
        String applicationId;
        String applicationName;
    }

    static final class CardReadingConfiguration {
        /** Inputs of the app's AES key derivation (its package name and salt). */
        String aesPassphrase;
        String aesSalt;
        /** The configuration in plain text; the key fields are encrypted when the XML is built. */
        JsonObject Config;
    }

    Shop shop;
    AccessToken accessToken;
    List<Employee> employees = new ArrayList<>();
    List<Reader> readers = new ArrayList<>();
    List<AccessZone> accessZones = new ArrayList<>();
    List<Person> persons = new ArrayList<>();
    List<VerificationCode> verificationCodes = new ArrayList<>();
    List<ApplicationConfiguration> applicationConfigurations = new ArrayList<>();
    CardReadingConfiguration cardReadingConfiguration;

    // ---- state ----

    /** One logged visit: an entry (a devaluation) or a refusal. */
    static final class Visit {
        String id;
        Instant created;
        /** 0 = access (devaluation), 1 = no access (refusal). */
        int logType;
        /** For a refusal, the reason code the visitors list reads; null for an access. */
        Integer subType;
        int numberOfTurns;
        int remainingTurns;
        int remainingDays;
        Subscription subscription;
        Card card;
        String readerId;
        String employeeId;
    }

    transient List<Visit> visits = new ArrayList<>();
    private transient RSAPrivateCrtKey privateKey;
    private transient String publicKey;
    private transient String configurationXml;

    static RcxData load(Path file) throws IOException {
        RcxData data;
        try (java.io.Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, RcxData.class);
        }
        if (data == null || data.shop == null || data.shop.id == null) {
            throw new IOException(file + ": no shop in the data file");
        }
        data.visits = new ArrayList<>();
        for (Person p : data.persons) {
            for (Card c : p.cards) {
                c.person = p;
                for (Subscription s : c.subscriptions) s.card = c;
            }
        }
        try {
            byte[] der = Base64.getDecoder().decode(data.accessToken.rsaPrivateKey);
            data.privateKey = (RSAPrivateCrtKey) KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(der));
        } catch (Exception e) {
            throw new IOException(file + ": accessToken.rsaPrivateKey is not an RSA private key", e);
        }
        data.publicKey = Base64.getEncoder().encodeToString(unsigned(data.privateKey.getModulus()));
        data.configurationXml = data.buildConfigurationXml();
        return data;
    }

    // ---- lookups ----

    Employee employee(String id) {
        for (Employee e : employees) if (e.id.equalsIgnoreCase(nz(id))) return e;
        return null;
    }

    Reader reader(String id) {
        for (Reader r : readers) if (r.id.equalsIgnoreCase(nz(id))) return r;
        return null;
    }

    /** The cards whose number or UID is the scanned value (a card may be shared by persons). */
    List<Card> cardsByScan(String scanned) {
        List<Card> found = new ArrayList<>();
        if (scanned == null) return found;
        String s = scanned.trim();
        for (Person p : persons) {
            for (Card c : p.cards) {
                if (s.equalsIgnoreCase(nz(c.number)) || s.equalsIgnoreCase(nz(c.uid))) found.add(c);
            }
        }
        return found;
    }

    List<Card> cardsByNumberEnd(String end) {
        List<Card> found = new ArrayList<>();
        for (Person p : persons) for (Card c : p.cards) if (!end.isEmpty() && nz(c.number).endsWith(end)) found.add(c);
        return found;
    }

    Card personCard(String personCardId) {
        for (Person p : persons) for (Card c : p.cards) if (c.personCardId.equalsIgnoreCase(nz(personCardId))) return c;
        return null;
    }

    Subscription subscription(String id) {
        for (Person p : persons) for (Card c : p.cards) for (Subscription s : c.subscriptions) {
            if (s.id.equalsIgnoreCase(nz(id))) return s;
        }
        return null;
    }

    // ---- what makes a subscription invalid ----

    /**
     * The invalidity reasons, as the app's InvalidReasons codes: 0 inactive subscription, 2 no
     * entries left, 4 outside its period, and whatever the data file lists for it.
     */
    List<Integer> invalidityReasons(Subscription s, LocalDateTime now, int entriesWanted) {
        List<Integer> reasons = new ArrayList<>();
        if (!s.active) reasons.add(0);
        if (s.checkNumberOfTurns && s.remainingTurns < Math.max(1, entriesWanted)) reasons.add(2);
        if (s.checkPeriod) {
            LocalDateTime from = RcxTime.parse(s.validFrom);
            LocalDateTime until = RcxTime.parse(s.validUntil);
            if ((from != null && now.isBefore(from)) || (until != null && now.isAfter(until))) reasons.add(4);
        }
        for (Integer r : s.invalidityReasons) if (!reasons.contains(r)) reasons.add(r);
        return reasons;
    }

    // ---- the AccessToken of the visitors calls ----

    /** The public key as the app is configured with it: the RSA modulus, Base64. */
    String publicKey() {
        return publicKey;
    }

    /** Decrypts an AccessToken (RSA, PKCS#1 v1.5) into "password:ticks"; null if it cannot. */
    String decryptAccessToken(String token) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(token)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    // ---- the card-reading configuration (LoadApplicationConfigurations) ----

    String configurationXml() {
        return configurationXml;
    }

    /** Config members the app's CardConfigs decrypts; the rest stay plain. */
    private static final Set<String> ENCRYPTED_IN_CONFIG =
            Set.of("AuthType", "CardReadKey", "NxpReleaseKey", "NxpDebugKey");
    private static final Set<String> ENCRYPTED_IN_NFC_CARD =
            Set.of("FileNo", "DFName", "Aid", "Fid", "KeyNo", "Key", "KeyA", "SecKey", "HexKey");

    /**
     * The XML the app turns into JSON (org.json XML.toJSONObject) and reads as CardConfigs: a
     * Config element with one child per member, a repeated element per array item.
     */
    private String buildConfigurationXml() throws IOException {
        CardReadingConfiguration c = cardReadingConfiguration;
        if (c == null || c.Config == null) return "";
        SecretKeySpec key;
        try {
            key = appAesKey(c.aesPassphrase, c.aesSalt);
        } catch (Exception e) {
            throw new IOException("cannot derive the AES key", e);
        }
        StringBuilder xml = new StringBuilder();
        xml.append("<Config>");
        for (Map.Entry<String, JsonElement> e : c.Config.entrySet()) {
            appendXml(xml, e.getKey(), e.getValue(), ENCRYPTED_IN_CONFIG, key);
        }
        xml.append("</Config>");
        return xml.toString();
    }

    private static void appendXml(StringBuilder xml, String name, JsonElement value,
                                  Set<String> encrypted, SecretKeySpec key) throws IOException {
        if (value == null || value.isJsonNull()) return;
        if (value.isJsonArray()) {
            for (JsonElement item : (JsonArray) value) appendXml(xml, name, item, encrypted, key);
            return;
        }
        xml.append('<').append(name).append('>');
        if (value.isJsonObject()) {
            Set<String> inner = name.equals("NfcCard") ? ENCRYPTED_IN_NFC_CARD : Set.of();
            for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) {
                appendXml(xml, e.getKey(), e.getValue(), inner, key);
            }
        } else {
            String text = value.getAsString();
            if (encrypted.contains(name)) text = aesEncrypt(key, text);
            xml.append(escape(text));
        }
        xml.append("</").append(name).append('>');
    }

    /**
     * The app's AES key: PBKDF2WithHmacSHA1 over its package name and salt (1000 rounds, 256
     * bits), Base64 without padding, SHA-1 of that text, first 16 bytes.
     */
    private static SecretKeySpec appAesKey(String passphrase, String salt) throws Exception {
        PBEKeySpec spec = new PBEKeySpec(passphrase.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), 1000, 256);
        byte[] derived = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
        String text = Base64.getEncoder().withoutPadding().encodeToString(derived);
        byte[] sha = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(Arrays.copyOf(sha, 16), "AES");
    }

    /** AES/ECB/PKCS5Padding, Base64 without padding: what the app's AES.decrypt reverses. */
    private static String aesEncrypt(SecretKeySpec key, String plain) throws IOException {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] out = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().withoutPadding().encodeToString(out);
        } catch (Exception e) {
            throw new IOException("cannot encrypt a configuration field", e);
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static byte[] unsigned(BigInteger n) {
        byte[] b = n.toByteArray();
        return b.length > 1 && b[0] == 0 ? Arrays.copyOfRange(b, 1, b.length) : b;
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }
}
