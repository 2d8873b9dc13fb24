package com.zennovex.norgesvask;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Starts the backend stand-in (stubs/backend) once per JVM, resets it to its seed before each test, and reaches its test endpoints. */
public final class BackendStandIn {
    public static final int PORT = 18081;
    public static final String BASE = "http://127.0.0.1:" + PORT + "/";

    private BackendStandIn() {
    }

    public static synchronized void startAndReset() throws Exception {
        if (listening()) {
            post("test/reset");
            return;
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Runs Backend.java as a single-file source program with this JDK's java launcher, from
        // the working directory, with its output in the log file.
        Process process = new ProcessBuilder(java, "stubs/backend/Backend.java", String.valueOf(PORT))
                .directory(new File(System.getProperty("user.dir")))
                .redirectErrorStream(true)
                .redirectOutput(new File(System.getProperty("user.dir"), "target/backend-stand-in.log"))
                .start();
        // Kills the child when the test JVM exits, so no process keeps holding the port.
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        // Polls up to 300 times at 100 ms, about 30 s, and stops early when the process has died.
        for (int i = 0; i < 300 && !listening(); i++) {
            if (!process.isAlive()) throw new IOException("the backend stand-in exited: see target/backend-stand-in.log");
            Thread.sleep(100);
        }
        if (!listening()) throw new IOException("the backend stand-in did not start");
    }

    static boolean listening() {
        try (Socket ignored = new Socket("127.0.0.1", PORT)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The newest login code the stand-in "sent" to this address. */
    public static String loginCode(String email) throws IOException {
        String json = request("GET", "test/outbox?email=" + URLEncoder.encode(email, "UTF-8"));
        // Every "code" value in the response is matched and the last one is kept.
        Matcher m = Pattern.compile("\"code\"\\s*:\\s*\"([^\"]+)\"").matcher(json);
        String code = null;
        while (m.find()) code = m.group(1);
        if (code == null) throw new IOException("no login code for " + email + ": " + json);
        return code;
    }

    public static String post(String path) throws IOException {
        return request("POST", path);
    }

    public static String request(String method, String path) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection();
        c.setRequestMethod(method);
        if (method.equals("POST")) {
            c.setDoOutput(true);
            // Closing the output stream sends an empty POST body.
            c.getOutputStream().close();
        }
        if (c.getResponseCode() >= 400) throw new IOException(method + " " + path + ": " + c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
