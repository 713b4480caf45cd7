package com.pellevik.activity.stub;

// Stands in for the app's backend, which can't be had. An HTTP server on 127.0.0.1 (any free
// port): POST to any path ending in v2.ywt, form-urlencoded or multipart, is dispatched on its
// acttype to the handlers that each area registers (UserHandlers, HomeHandlers, FileHandlers);
// they work on the in-memory State seeded from stubs/server/seed.json. Files (uploads and seed
// images) are kept in memory and served by GET under files/; any other GET answers a small page.
//
//   StandInServer server = new StandInServer().start();   // or new StandInServer(seedFile)
//   String base = server.baseUrl();                        // "http://127.0.0.1:PORT/"
//   ...
//   server.stop();

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StandInServer {

    /** The work of one acttype: returns the answer, serialized as JSON. */
    public interface Action {
        Object handle(Request request);
    }

    /** What an upload of one `type` (upfilelist) is for, e.g. type 1 = the sender's photo. */
    public interface UploadTarget {
        void attach(Request request, List<StoredFile> files);
    }

    /** An answer with a code other than 200 and the message the app shows. */
    public static class Failure extends RuntimeException {
        public final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A file kept by the server and served back at url. */
    public static class StoredFile {
        public final String id;
        public final String part;
        public final String name;
        public final String contentType;
        public final byte[] data;
        public final String url;

        StoredFile(String id, String part, String name, String contentType, byte[] data, String url) {
            this.id = id;
            this.part = part;
            this.name = name;
            this.contentType = contentType;
            this.data = data;
            this.url = url;
        }
    }

    public static final File DEFAULT_SEED = new File("stubs/server/seed.json");

    private static final Pattern PART_NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final File seed;
    private final Map<String, Action> actions = new HashMap<>();
    private final Map<String, UploadTarget> uploadTargets = new HashMap<>();
    private final Map<String, StoredFile> stored = new ConcurrentHashMap<>();
    private final Gson gson = new GsonBuilder()
            .disableHtmlEscaping()
            .addSerializationExclusionStrategy(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return f.getAnnotation(State.Hidden.class) != null;
                }

                @Override
                public boolean shouldSkipClass(Class<?> c) {
                    return false;
                }
            })
            .create();
    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;
    private State state;

    public StandInServer() {
        this(DEFAULT_SEED);
    }

    public StandInServer(File seed) {
        this.seed = seed;
    }

    /** Binds a free port on 127.0.0.1, loads the seed and starts answering. */
    public StandInServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        state = State.load(seed, baseUrl);
        for (Map.Entry<String, String> e : state.images.entrySet()) {
            keep(e.getKey(), "image/png", png(e.getValue()));
        }
        for (Map.Entry<String, String> e : state.files.entrySet()) {
            keep(e.getKey(), typeOf(e.getKey(), null), e.getValue().getBytes(StandardCharsets.UTF_8));
        }
        new UserHandlers(this);
        new HomeHandlers(this);
        new FileHandlers(this);
        new ExamineHandlers(this);
        new PsychologyHandlers(this);
        new NoticeHandlers(this);
        new CommunityHandlers(this);
        new SpaceHandlers(this);
        new MineHandlers(this);
        new ScoreHandlers(this);
        new AttendanceHandlers(this);
        new MessageHandlers(this);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::exchange);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return baseUrl;
    }

    /**
     * An area's own part of the seed: the top-level key of seed.json read as the given type
     * ("{base}" replaced by the base URL), or a new empty one when the seed has no such key.
     */
    public <T> T seed(String key, Class<T> type) throws IOException {
        String text = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)
                .replace("{base}", baseUrl);
        JsonElement part = new JsonParser().parse(text).getAsJsonObject().get(key);
        if (part == null) {
            try {
                return type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return new Gson().fromJson(part, type);
    }

    /** The server's data; lock it (synchronized) while reading it from another thread. */
    public State state() {
        return state;
    }

    public void on(String acttype, Action action) {
        actions.put(acttype, action);
    }

    public void onUpload(String type, UploadTarget target) {
        uploadTargets.put(type, target);
    }

    /** Told of each kept file served by GET, with the fields of the URL's query. */
    public interface FetchListener {
        void fetched(StoredFile file, Request query);
    }

    private final List<FetchListener> fetchListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void onFetch(FetchListener listener) {
        fetchListeners.add(listener);
    }

    public UploadTarget uploadTarget(String type) {
        return uploadTargets.get(type);
    }

    /** An answer {code:200, message}; handlers add their fields. */
    public static Map<String, Object> ok(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("message", message);
        return answer;
    }

    /** Keeps an uploaded file under a new id; its URL is served by GET. */
    public StoredFile store(Request.Upload upload) {
        String id = state.newId();
        String name = upload.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        if (name.isEmpty()) {
            name = "file";
        }
        return keep(id + "/" + name, typeOf(name, upload.contentType), upload.data, id, upload.part);
    }

    public StoredFile storedFile(String path) {
        return stored.get(path);
    }

    private StoredFile keep(String path, String contentType, byte[] data) {
        return keep(path, contentType, data, path, "");
    }

    private StoredFile keep(String path, String contentType, byte[] data, String id, String part) {
        StoredFile file = new StoredFile(id, part, path.substring(path.lastIndexOf('/') + 1), contentType,
                data, baseUrl + "files/" + path);
        stored.put(path, file);
        return file;
    }

    private static String typeOf(String name, String sent) {
        String type = URLConnection.guessContentTypeFromName(name);
        if (type == null && sent != null && !sent.startsWith("multipart/")) {
            type = sent;
        }
        if (type == null && name.endsWith(".mp4")) {
            type = "video/mp4";
        }
        return type == null ? "application/octet-stream" : type;
    }

    private static byte[] png(String colour) throws IOException {
        BufferedImage image = new BufferedImage(240, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = Integer.parseInt(colour.replace("#", ""), 16);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if ("POST".equals(method) && path.endsWith("v2.ywt")) {
                Request request = new Request(path);
                readFields(ex.getRequestURI().getRawQuery(), request);
                byte[] body = readAll(ex.getRequestBody());
                String contentType = ex.getRequestHeaders().getFirst("Content-Type");
                if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
                    readMultipart(body, contentType, request);
                } else {
                    readFields(new String(body, StandardCharsets.UTF_8), request);
                }
                send(ex, 200, "application/json; charset=UTF-8",
                        gson.toJson(dispatch(request)).getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(method) && path.startsWith("/files/")) {
                StoredFile file = stored.get(path.substring("/files/".length()));
                if (file == null) {
                    send(ex, 404, "text/plain; charset=UTF-8", "no such file".getBytes(StandardCharsets.UTF_8));
                } else {
                    Request query = new Request(path);
                    readFields(ex.getRequestURI().getRawQuery(), query);
                    for (FetchListener listener : fetchListeners) {
                        listener.fetched(file, query);
                    }
                    send(ex, 200, file.contentType, file.data);
                }
            } else if ("GET".equals(method)) {
                send(ex, 200, "text/html; charset=UTF-8", page(ex).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 405, "text/plain; charset=UTF-8", "method not allowed".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private Object dispatch(Request request) {
        String acttype = request.get("acttype");
        Action action = actions.get(acttype);
        if (action == null) {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("code", 404);
            answer.put("message", "unknown acttype: " + acttype);
            return answer;
        }
        try {
            synchronized (state) {
                return action.handle(request);
            }
        } catch (Failure f) {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("code", f.code);
            answer.put("message", f.getMessage());
            return answer;
        } catch (RuntimeException e) {
            e.printStackTrace();
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("code", 500);
            answer.put("message", "server error: " + e);
            return answer;
        }
    }

    /** A web page the app opens (e.g. portal/web/getstaticpage.do?type=N): names what was asked. */
    private static String page(HttpExchange ex) {
        String path = ex.getRequestURI().getPath();
        Request query = new Request(path);
        readFields(ex.getRequestURI().getRawQuery(), query);
        String title = query.has("type") ? "Page type " + query.get("type") : "Page " + path;
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(title)).append("</title></head><body><h1>").append(escape(title))
                .append("</h1><p>").append(escape(path)).append("</p><ul>");
        for (Map.Entry<String, String> e : query.fields.entrySet()) {
            html.append("<li>").append(escape(e.getKey())).append(" = ").append(escape(e.getValue())).append("</li>");
        }
        return html.append("</ul></body></html>").toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void readFields(String encoded, Request request) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            request.fields.put(decode(key), decode(value));
        }
    }

    /** URL-decoded (UTF-8) text, or the text as it is when it is no such encoding. */
    public static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** multipart/form-data: parts with a filename become uploads, the others fields. */
    private static void readMultipart(byte[] body, String contentType, Request request) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!m.find()) {
            return;
        }
        byte[] delimiter = ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        // the first delimiter has no CRLF before it
        int pos = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        if (pos < 0) {
            return;
        }
        pos += delimiter.length - 2;
        while (pos + 2 <= body.length && body[pos] != '-') {
            int headersStart = pos + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0) {
                return;
            }
            int dataEnd = indexOf(body, delimiter, headersEnd + 4);
            if (dataEnd < 0) {
                return;
            }
            String name = null;
            String filename = null;
            String partType = null;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            for (String line : headers.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String header = line.substring(0, colon).trim().toLowerCase();
                String value = line.substring(colon + 1).trim();
                if (header.equals("content-disposition")) {
                    Matcher n = PART_NAME.matcher(value);
                    name = n.find() ? n.group(1) : null;
                    Matcher f = FILE_NAME.matcher(value);
                    filename = f.find() ? f.group(1) : null;
                } else if (header.equals("content-type")) {
                    partType = value;
                }
            }
            byte[] data = Arrays.copyOfRange(body, headersEnd + 4, dataEnd);
            if (name != null && filename != null) {
                request.uploads.add(new Request.Upload(name, filename, partType, data));
            } else if (name != null) {
                request.fields.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = dataEnd + delimiter.length;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Starts the server (seed file: first argument, or stubs/server/seed.json) and prints its base URL. */
    public static void main(String[] args) throws IOException {
        StandInServer server = args.length > 0 ? new StandInServer(new File(args[0])) : new StandInServer();
        server.start();
        System.out.println(server.baseUrl());
    }
}
