// Stand-in for the app's backend https://api.service.example, which can't be had (see the class comment).
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's backend https://api.service.example/admin.php/... (the real server can't be
 * had): an HTTPS server on 127.0.0.1:443 (key store -Dstub.keystore, password changeit) that answers
 * every path of api/ApiUtils from a State seeded from -Dstub.data/seed.json, and serves the uploaded
 * files (/uploads/...) and the files under /static/. Prints each request and each SMS code.
 */
public class StubServer {
    /**
     * Replaced by a freshly seeded State on each successful start; serve locks on this object
     * around every API call.
     */
    public State state;
    private HttpsServer server;
    private Api api;

    public static void main(String[] args) {
        new StubServer().start();
    }

    /** Starts with a fresh state from the seed; a second call on a running instance does nothing. */
    public synchronized StubServer start() {
        if (server != null) return this;
        try {
            // Without -Dstub.data the seed and static files are looked up under stubs/server,
            // relative to the working directory.
            File data = new File(System.getProperty("stub.data", "stubs/server"));
            state = State.load(new File(data, "seed.json"));
            // Uploads go into a new temporary folder on each start, so files uploaded before a
            // restart are no longer served.
            api = new Api(state, Files.createTempDirectory("stub-uploads").toFile(), new File(data, "static"));
            char[] pw = "changeit".toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            // stub.keystore has no default: when it is unset, FileInputStream gets null and throws
            // NullPointerException, which surfaces as the IllegalStateException below.
            try (InputStream in = new FileInputStream(System.getProperty("stub.keystore"))) {
                ks.load(in, pw);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pw);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            // A single context on "/" sends every request, API or file, through serve.
            server.createContext("/", this::serve);
            server.start();
            System.out.println("stub server on https://api.service.example (127.0.0.1:443)");
            return this;
        } catch (Exception e) {
            // Any failure in loading the seed, the key store, TLS or the socket is rethrown
            // unchecked, so the caller gets no half-started server back.
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    public synchronized void stop() {
        // Clearing the field lets a later start build a new server and a new state.
        if (server != null) server.stop(0);
        server = null;
    }

    private void serve(HttpExchange x) throws IOException {
        try {
            // The body is read in full before dispatch, even for file requests.
            byte[] body = read(x.getRequestBody());
            String path = x.getRequestURI().getPath();
            if (!path.startsWith("/admin.php/")) {
                file(x, path);
                return;
            }
            Map<String, String> f = new LinkedHashMap<>();
            Map<String, Api.Part> files = new LinkedHashMap<>();
            // Query parameters go in first and body fields after, so a body field with the same
            // name replaces the query value: ?a=1 with a body of a=2 leaves a as "2".
            form(x.getRequestURI().getRawQuery(), f);
            String type = x.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) multipart(body, type, f, files);
            else form(new String(body, UTF_8), f);
            String cookie = x.getRequestHeaders().getFirst("Cookie");
            // With no Cookie header the matcher runs on "" and finds nothing, so the call gets a
            // null session.
            Matcher m = Pattern.compile("PHPSESSID=([^;\\s]+)").matcher(cookie == null ? "" : cookie);
            System.out.println(x.getRequestMethod() + " " + path + " " + f + (files.isEmpty() ? "" : " files " + files.keySet()));
            JsonObject reply;
            String session;
            // Api is one shared object, so the call and the read of the cookie it set are done
            // under the same lock; otherwise another request could change api.cookie in between.
            synchronized (state) {
                // Only the prefix is removed: /admin.php/a/b reaches Api as /a/b.
                reply = api.call(path.substring("/admin.php".length()), f, files, m.find() ? m.group(1) : null);
                session = api.cookie;
            }
            // A Set-Cookie header is added only when the call left api.cookie non-null.
            if (session != null) x.getResponseHeaders().add("Set-Cookie", "PHPSESSID=" + session + "; Path=/");
            // Every API reply, whatever it holds, is sent with status 200.
            send(x, 200, "application/json;charset=utf-8", reply.toString().getBytes(UTF_8));
        } finally {
            // Closing in finally releases the exchange even when parsing or the API call throws.
            x.close();
        }
    }

    /** Uploaded files, files in the data folder's static/, and a generated solid picture for any other .png/.jpg. */
    private void file(HttpExchange x, String path) throws IOException {
        // Only the last path segment is kept, so /uploads/x/y.png and /uploads/y.png both resolve
        // to y.png in the uploads folder.
        String name = path.substring(path.lastIndexOf('/') + 1);
        // Every path not under /uploads/ is looked up in the static folder, including paths
        // outside /static/.
        File f = new File(path.startsWith("/uploads/") ? api.uploads : api.statics, name);
        // A path ending in '/' gives an empty name and skips the file lookup.
        if (!name.isEmpty() && f.isFile()) {
            send(x, 200, "application/octet-stream", Files.readAllBytes(f.toPath()));
        } else if (path.startsWith("/static/") && name.matches(".+\\.(png|jpg)")) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics g = img.getGraphics();
            // The colour comes from the low 24 bits of the name's hash, so the same name always
            // gets the same colour; a .jpg name still gets PNG bytes.
            g.setColor(new Color(name.hashCode() & 0xffffff));
            g.fillRect(0, 0, 64, 64);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            send(x, 200, "image/png", out.toByteArray());
        } else {
            send(x, 404, "text/plain", "not found".getBytes(UTF_8));
        }
    }

    private static void send(HttpExchange x, int status, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        // The length is fixed from the array before the body is written.
        x.sendResponseHeaders(status, b.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(b);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /**
     * A pair with no '=' or with an empty key is dropped; "a=" gives a as "". URLDecoder also
     * turns '+' into a space.
     */
    private static void form(String s, Map<String, String> f) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) f.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String type, Map<String, String> f, Map<String, Api.Part> files) {
        // The Content-Type's boundary parameter, quoted or not, gets the leading "--" that marks
        // it in the body: boundary=XyZ gives "--XyZ".
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        // name= must follow a ';' or a space, so that the name pattern does not match inside
        // filename=.
        Pattern name = Pattern.compile("[; ]name=\"([^\"]*)\""), fileName = Pattern.compile("filename=\"([^\"]*)\"");
        // ISO-8859-1 maps each byte to exactly one char, so file bytes come back unchanged at the
        // getBytes below; the preamble and the closing "--" piece hold no blank line and are
        // skipped.
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), content = part.substring(h + 4);
            // Drops the CRLF that comes before the next boundary.
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher n = name.matcher(head), fn = fileName.matcher(head);
            if (!n.find()) continue;
            // A part with a filename goes to files under its field name; a later part with the
            // same name replaces the earlier one. The other parts are decoded as UTF-8 text.
            if (fn.find()) files.put(n.group(1), new Api.Part(fn.group(1), content.getBytes(ISO_8859_1)));
            else f.put(n.group(1), new String(content.getBytes(ISO_8859_1), UTF_8));
        }
    }
}
