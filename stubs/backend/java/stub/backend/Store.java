// Backend stand-in: the in-memory store, seeded from the sample catalogue backend/catalogue.json.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Everything the stand-in knows. The catalogue (boards, classes, subjects, chapters, news, TT Especial
 * videos, ...) is read-only sample data; users, OTPs and uploaded files change as the app calls.
 * Each catalogue list is an array of objects under its own key; items refer to their parent by id.
 */
public final class Store {
    private static final Gson GSON = new Gson();

    private final Backend backend;
    private final Random random = new Random();
    private final JsonObject catalogue;

    final Map<String, User> users = new LinkedHashMap<>();
    /** OTP waiting to be verified, by user id. */
    final Map<String, String> pendingOtp = new HashMap<>();
    /** Last OTP sent, by user id (kept after use, for the tests). */
    final Map<String, String> sentOtp = new HashMap<>();
    /** Files uploaded through the app, served under /files/ like the placeholders. */
    final Map<String, byte[]> uploads = new HashMap<>();
    /** Cart and wishlist items of all users (CartApi). */
    public final List<CartItem> cart = new ArrayList<>();
    /** Reviews of course and TT videos, seeded from videos.json (VideosApi). */
    public final List<Review> reviews = new ArrayList<>();
    /** Attempts at tests (live, mock, previous-year), by test id and student id: what test_series_log kept. */
    final Map<String, Attempt> attempts = new LinkedHashMap<>();
    /** What the app sent that the stand-in keeps as it came (question reports, ratings, ...), by kind. */
    final Map<String, List<JsonObject>> kept = new HashMap<>();
    /** When the stand-in started: its timed items (live tests) are placed relative to this moment. */
    public long started = System.currentTimeMillis();
    /** Added to the real time to make the stand-in's now; a test sets it to move the stand-in's clock. */
    public long clockOffset;
    /**
     * Whether a payment with money goes through. The app has no payment gateway, so it never does (PaymentsApi
     * answers unpaid); only a test sets this, to see what a paid purchase unlocks.
     */
    public boolean moneyPaid;

    Store(Backend backend) {
        this.backend = backend;
        catalogue = JsonParser.parseString(new String(readData("catalogue.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : catalogue.getAsJsonArray("users")) {
            User user = GSON.fromJson(e, User.class);
            users.put(user.id, user);
        }
    }

    // ---- catalogue ----

    /** Adds the lists of an area's own data file (backend/NAME) to the catalogue. */
    void addCatalogue(String file) {
        JsonObject more = JsonParser.parseString(new String(readData(file), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> list : more.entrySet()) {
            if (catalogue.has(list.getKey()) && list.getValue().isJsonArray()) {
                catalogue.getAsJsonArray(list.getKey()).addAll(list.getValue().getAsJsonArray());
            } else {
                catalogue.add(list.getKey(), list.getValue());
            }
        }
    }

    /** All items of a catalogue list. */
    List<JsonObject> list(String key) {
        List<JsonObject> items = new ArrayList<>();
        if (catalogue.has(key)) {
            for (JsonElement e : catalogue.getAsJsonArray(key)) {
                items.add(e.getAsJsonObject());
            }
        }
        return items;
    }

    /** The items of a catalogue list whose field equals value. */
    List<JsonObject> where(String key, String field, String value) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : list(key)) {
            if (value != null && value.equals(str(item, field))) {
                items.add(item);
            }
        }
        return items;
    }

    /** The item of a catalogue list with this id field value, or null. */
    JsonObject find(String key, String field, String value) {
        List<JsonObject> items = where(key, field, value);
        return items.isEmpty() ? null : items.get(0);
    }

    static String str(JsonObject item, String field) {
        JsonElement e = item.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The stand-in's now, in milliseconds. */
    public long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    // ---- users ----

    public User user(String id) {
        return id == null ? null : users.get(id);
    }

    public User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (mobile != null && mobile.equals(u.mobile_number)) return u;
        }
        return null;
    }

    User userByReferralCode(String code) {
        for (User u : users.values()) {
            if (code != null && code.equalsIgnoreCase(u.referel_code)) return u;
        }
        return null;
    }

    User addUser(User user) {
        int n = users.size() + 1;
        while (users.containsKey("u" + n)) n++;
        user.id = "u" + n;
        users.put(user.id, user);
        return user;
    }

    String newReferralCode() {
        String code;
        do {
            code = "TT" + (100000 + random.nextInt(900000));
        } while (userByReferralCode(code) != null);
        return code;
    }

    // ---- tests ----

    /** This student's attempt at this test, or null before anything was logged. */
    public Attempt attempt(String testId, String studentId) {
        return attempts.get(testId + "/" + studentId);
    }

    /** This student's attempt at this test, begun if there is none yet. */
    Attempt begin(String testId, String studentId) {
        return attempts.computeIfAbsent(testId + "/" + studentId, k -> new Attempt(testId, studentId));
    }

    /** The things of one kind kept as the app sent them (e.g. "report_questions"), oldest first. */
    public List<JsonObject> kept(String kind) {
        return kept.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    // ---- OTP (the SMS gateway stand-in writes each one to the server log) ----

    void sendOtp(User user) {
        String otp = String.format("%04d", random.nextInt(10000));
        pendingOtp.put(user.id, otp);
        sentOtp.put(user.id, otp);
        backend.log("SMS to " + user.mobile_number + " (user " + user.id + "): your OTP is " + otp);
    }

    /** True, and the OTP used up, when it is the one waiting for this user. */
    boolean checkOtp(User user, String otp) {
        if (otp != null && otp.equals(pendingOtp.get(user.id))) {
            pendingOtp.remove(user.id);
            return true;
        }
        return false;
    }

    // ---- files ----

    /** Keeps an uploaded file and returns the name it is served under. */
    String saveUpload(String prefix, Req.Upload upload) {
        String ext = "";
        int dot = upload.filename.lastIndexOf('.');
        if (dot >= 0) ext = upload.filename.substring(dot).toLowerCase();
        String name = prefix + "_" + (uploads.size() + 1) + ext;
        uploads.put(name, upload.bytes);
        return name;
    }

    /** A served file: an upload, else a file shipped in data/files, else null. */
    byte[] file(String name) {
        if (uploads.containsKey(name)) return uploads.get(name);
        if (name.contains("..") || name.contains("/")) return null;
        try {
            return readData("files/" + name);
        } catch (UncheckedIOException e) {
            return null;
        }
    }

    /**
     * Reads a data file: from the class path under /backend/ (the tests), else from the folder named
     * by the property backend.data (default stubs/backend/data, for running it on its own).
     */
    static byte[] readData(String name) {
        try (InputStream in = Store.class.getResourceAsStream("/backend/" + name)) {
            if (in != null) return in.readAllBytes();
            return Files.readAllBytes(Path.of(System.getProperty("backend.data", "stubs/backend/data"), name));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
