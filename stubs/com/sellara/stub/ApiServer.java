/*
 * Stand-in for the Sellara backend API (the app's own server, which can't be had here): serves the
 * routes of com.sellara.service.ApiService on localhost, with the catalogue (countries, academic
 * levels, subjects, chapters, topics, news, WhatsApp number) read from a JSON data file and
 * everything else (students, OTPs, tokens, watched topics, feedback) kept in memory.
 * Instead of sending SMS it prints the OTP on the console.
 *
 * Run: java -cp gson-2.8.5.jar:<classes> com.sellara.stub.ApiServer [port] [data file]
 */
package com.sellara.stub;

import com.google.gson.*;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiServer {

    private static final String[] SIGN_UP_FIELDS = {"name", "mobile", "phone_code", "state", "district",
            "id_proof", "profile_pic", "guardian", "guardian_mob", "parent_phone_code", "email", "academic_level"};
    private static final String[] PROFILE_FIELDS = {"name", "mobile", "phone_code", "state", "district",
            "guardian", "guardian_mob", "parent_phone_code", "email"};
    private static final String[] UPDATABLE_FIELDS = {"name", "state", "district", "guardian", "guardian_mob",
            "email", "parent_phone_code"};

    /** A failed request: the HTTP status and the message sent back as {"message": ...}. */
    private static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final int status;
        ApiError(int status, String message) { super(message); this.status = status; }
    }

    /** Handles one route; studId is the signed-in student (null on routes without a token). */
    private interface Handler {
        JsonObject handle(JsonObject body, String studId) throws ApiError;
    }

    private static final class Route {
        final String method; final boolean needsToken; final Handler handler;
        Route(String method, boolean needsToken, Handler handler) {
            this.method = method; this.needsToken = needsToken; this.handler = handler;
        }
    }

    /** An OTP reference: whose it is, the code last sent for it, and whether that code was used. */
    private static final class Otp {
        final String studId; String code; boolean used;
        Otp(String studId) { this.studId = studId; }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final Map<String, JsonObject> topicsById = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();

    // In-memory state; every access holds the lock on this server.
    private final Map<String, JsonObject> students = new LinkedHashMap<>();
    private final Map<Integer, Otp> otps = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>(); // token -> stud_id
    private final Map<String, LinkedList<String>> watched = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private int nextStudId = 1;
    private int nextOtpRef = 1;

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public ApiServer(int port, File dataFile) throws IOException {
        try {
            data = parseObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        } catch (ApiError e) {
            throw new IOException("Bad data file " + dataFile + ": " + e.getMessage());
        }
        for (Map.Entry<String, JsonElement> chapter : data.getAsJsonObject("topics").entrySet())
            for (JsonElement topic : chapter.getValue().getAsJsonArray())
                topicsById.put(str(topic.getAsJsonObject(), "topic_id"), topic.getAsJsonObject());
        route("GET", "countries", false, (b, s) -> wrap(data.get("countries")));
        route("GET", "academic-levels", false, (b, s) -> wrap(data.get("academic_levels")));
        route("GET", "whatsapp-number", false, (b, s) -> wrap(object("whatsapp", str(data, "whatsapp"))));
        route("POST", "sign-up", false, (b, s) -> signUp(b));
        route("POST", "sign-in", false, (b, s) -> signIn(b));
        route("POST", "resend-otp", false, (b, s) -> resendOtp(b));
        route("POST", "verify-otp", false, (b, s) -> verifyOtp(b));
        route("POST", "subjects", true, this::subjects);
        route("POST", "chapters", true, (b, s) -> wrap(listIn("chapters", str(b, "course_id"))));
        route("POST", "topics", true, (b, s) -> wrap(listIn("topics", str(b, "chapter_id"))));
        route("POST", "news", true, (b, s) -> wrap(data.get("news")));
        route("POST", "profile", true, (b, s) -> wrap(profile(s)));
        route("POST", "update-profile", true, this::updateProfile);
        route("POST", "watched", true, this::watch);
        route("POST", "recently-watched", true, (b, s) -> recentlyWatched(s));
        route("POST", "feedback", true, this::addFeedback);

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File dataFile = new File(args.length > 1 ? args[1] : "stubs/api-data.json");
        ApiServer api = new ApiServer(port, dataFile);
        System.out.println("Sellara stand-in API on http://localhost:" + api.port() + "/");
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() {
        server.stop(0);
        executor.shutdown();
    }

    // ---- Read-outs for tests ----

    /** The OTP last issued for this reference (what the SMS gateway would have sent), or null. */
    public synchronized String otp(int otpRef) {
        Otp otp = otps.get(otpRef);
        return otp == null ? null : otp.code;
    }

    public synchronized JsonObject student(String studId) {
        JsonObject student = students.get(studId);
        return student == null ? null : student.deepCopy();
    }

    /** Topic ids the student watched, newest first. */
    public synchronized List<String> watched(String studId) {
        return new ArrayList<>(watched.getOrDefault(studId, new LinkedList<>()));
    }

    public synchronized List<JsonObject> feedback() {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject entry : feedback) copy.add(entry.deepCopy());
        return copy;
    }

    // ---- HTTP plumbing ----

    private void route(String method, String name, boolean needsToken, Handler handler) {
        routes.put("/" + name, new Route(method, needsToken, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Route route = routes.get(path);
            if (route == null) throw new ApiError(404, "Unknown route: " + exchange.getRequestMethod() + " " + path);
            if (!route.method.equals(exchange.getRequestMethod())) {
                throw new ApiError(405, "Use " + route.method + " for " + path);
            }
            JsonObject body = new JsonObject();
            if (route.method.equals("POST")) {
                String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                body = text.isBlank() ? body : parseObject(text);
            }
            JsonObject reply;
            synchronized (this) {
                String token = exchange.getRequestHeaders().getFirst("token");
                String studId = route.needsToken ? authorise(token, body) : null;
                reply = route.handler.handle(body, studId);
            }
            send(exchange, 200, reply);
        } catch (ApiError e) {
            send(exchange, e.status, message(e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, message("Internal error: " + e));
        } finally {
            exchange.close();
        }
    }

    private void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes); // handle() closes the exchange and with it this stream
    }

    /** Strict JSON parsing: the whole text must be one JSON object. */
    private JsonObject parseObject(String text) throws ApiError {
        try {
            JsonReader reader = new JsonReader(new StringReader(text));
            reader.setLenient(false);
            JsonElement element = gson.getAdapter(JsonElement.class).read(reader);
            if (reader.peek() != JsonToken.END_DOCUMENT) throw new ApiError(400, "Malformed JSON body");
            if (!element.isJsonObject()) throw new ApiError(400, "The request body must be a JSON object");
            return element.getAsJsonObject();
        } catch (IOException | RuntimeException e) {
            throw new ApiError(400, "Malformed JSON body");
        }
    }

    /** The student the token belongs to; the body's stud_id, if any, must be that student. */
    private String authorise(String token, JsonObject body) throws ApiError {
        if (token == null || token.isBlank()) throw new ApiError(401, "Missing token, please sign in");
        String studId = tokens.get(token);
        if (studId == null) throw new ApiError(401, "Session expired, please sign in again");
        String claimed = str(body, "stud_id");
        if (claimed != null && !claimed.equals(studId)) {
            throw new ApiError(401, "This session belongs to another student, please sign in again");
        }
        return studId;
    }

    // ---- Routes ----

    private JsonObject signUp(JsonObject b) throws ApiError {
        if (blank(str(b, "name")) || blank(str(b, "phone_code")) || blank(str(b, "mobile"))) {
            throw new ApiError(400, "name, phone_code and mobile are required");
        }
        if (levelName(str(b, "academic_level")) == null) throw new ApiError(400, "Unknown academic level");
        if (findByPhone(str(b, "phone_code"), str(b, "mobile")) != null) {
            throw new ApiError(409, "This number is already registered, please sign in");
        }
        String studId = String.valueOf(nextStudId++);
        JsonObject student = new JsonObject();
        student.addProperty("stud_id", studId);
        for (String field : SIGN_UP_FIELDS) student.addProperty(field, str(b, field)); // absent fields stay null
        students.put(studId, student);
        return otpReply(issueOtp(studId), "Registered, OTP sent");
    }

    private JsonObject signIn(JsonObject b) throws ApiError {
        String studId = findByPhone(str(b, "phone_code"), str(b, "mobile"));
        if (studId == null) throw new ApiError(404, "No student is registered with this number");
        return otpReply(issueOtp(studId), "OTP sent");
    }

    private JsonObject resendOtp(JsonObject b) throws ApiError {
        int ref = otpRef(b);
        if (!otps.containsKey(ref)) throw new ApiError(404, "Unknown OTP reference, please sign in again");
        sendOtp(ref);
        return message("OTP resent");
    }

    private JsonObject verifyOtp(JsonObject b) throws ApiError {
        Otp otp = otps.get(otpRef(b));
        String code = str(b, "otp");
        if (otp == null || otp.used || code == null || !otp.code.equals(code.trim())) {
            throw new ApiError(400, "Invalid OTP");
        }
        otp.used = true;
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, otp.studId);
        JsonObject reply = wrap(object("stud_id", otp.studId));
        reply.addProperty("token", token);
        reply.addProperty("message", "OTP verified");
        return reply;
    }

    private JsonObject subjects(JsonObject b, String studId) {
        String level = str(students.get(studId), "academic_level");
        JsonObject reply = wrap(listIn("subjects", level));
        reply.addProperty("academic_level", levelName(level));
        return reply;
    }

    private JsonObject profile(String studId) {
        JsonObject student = students.get(studId);
        JsonObject profile = new JsonObject();
        for (String field : PROFILE_FIELDS) profile.add(field, student.get(field));
        profile.addProperty("academic_level", levelName(str(student, "academic_level")));
        return profile;
    }

    private JsonObject updateProfile(JsonObject b, String studId) {
        JsonObject student = students.get(studId);
        for (String field : UPDATABLE_FIELDS) {
            String value = str(b, field);
            if (value != null) student.addProperty(field, value);
        }
        return message("Profile updated successfully");
    }

    private JsonObject watch(JsonObject b, String studId) throws ApiError {
        String topicId = str(b, "topic_id");
        if (!topicsById.containsKey(topicId)) throw new ApiError(400, "Unknown topic_id: " + topicId);
        LinkedList<String> list = watched.computeIfAbsent(studId, k -> new LinkedList<>());
        list.remove(topicId);
        list.addFirst(topicId);
        return message("Added to recently watched");
    }

    private JsonObject recentlyWatched(String studId) {
        JsonArray topics = new JsonArray();
        for (String topicId : watched.getOrDefault(studId, new LinkedList<>())) topics.add(topicsById.get(topicId));
        return wrap(topics);
    }

    private JsonObject addFeedback(JsonObject b, String studId) throws ApiError {
        String text = str(b, "feedback");
        if (blank(text)) throw new ApiError(400, "Feedback is empty");
        JsonObject entry = object("stud_id", studId);
        entry.addProperty("feedback", text);
        feedback.add(entry);
        return message("Thank you for your feedback");
    }

    // ---- Helpers ----

    private int issueOtp(String studId) {
        int ref = nextOtpRef++;
        otps.put(ref, new Otp(studId));
        sendOtp(ref);
        return ref;
    }

    /** Makes a fresh 6-digit OTP for the reference and "sends" it (prints what the SMS would say). */
    private void sendOtp(int ref) {
        Otp otp = otps.get(ref);
        otp.code = String.valueOf(100000 + random.nextInt(900000)); // no leading zero: the app sends it as an Int
        otp.used = false;
        JsonObject student = students.get(otp.studId);
        System.out.println("SMS to " + str(student, "phone_code") + " " + str(student, "mobile")
                + ": your Sellara OTP is " + otp.code + " (ref " + ref + ")");
    }

    private int otpRef(JsonObject b) {
        try {
            return Integer.parseInt(String.valueOf(str(b, "otp_ref")).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private JsonObject otpReply(int ref, String message) {
        JsonObject reply = wrap(new JsonObject());
        reply.getAsJsonObject("data").addProperty("otp_ref", ref);
        reply.addProperty("message", message);
        return reply;
    }

    private String findByPhone(String phoneCode, String mobile) {
        String wanted = phoneKey(phoneCode, mobile);
        for (JsonObject student : students.values())
            if (phoneKey(str(student, "phone_code"), str(student, "mobile")).equals(wanted))
                return str(student, "stud_id");
        return null;
    }

    private static String phoneKey(String phoneCode, String mobile) {
        return (phoneCode + mobile).replaceAll("\\s+", "");
    }

    private String levelName(String acId) {
        for (JsonElement level : data.getAsJsonArray("academic_levels"))
            if (str(level.getAsJsonObject(), "ac_id").equals(acId)) return str(level.getAsJsonObject(), "levels");
        return null;
    }

    /** data[section][key] (e.g. the chapters of a subject), or an empty list. */
    private JsonArray listIn(String section, String key) {
        JsonElement list = key == null ? null : data.getAsJsonObject(section).get(key);
        return list == null ? new JsonArray() : list.getAsJsonArray();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static boolean blank(String s) { return s == null || s.isBlank(); }

    private static JsonObject object(String key, String value) {
        JsonObject o = new JsonObject(); o.addProperty(key, value); return o;
    }

    private static JsonObject wrap(JsonElement data) { JsonObject o = new JsonObject(); o.add("data", data); return o; }

    private static JsonObject message(String text) { return object("message", text); }
}
