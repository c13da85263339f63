/*
 * Sends one request to AppState.serverUrl plus a path and returns the status code with the whole
 * body read as UTF-8. The Authorization header carries the raw token once one is stored. post runs
 * send on a new thread and hands the answer back on the UI thread, turning I/O failures into code
 * 0.
 */
package common.app;

import android.app.Activity;

import java.io.IOException;
import java.io.InputStream;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

public record Http(int code, String body) {
    public static Http send(String method, String path, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppState.serverUrl + path).openConnection();
        connection.setRequestMethod(method);
        if (AppState.token != null) {
            connection.setRequestProperty("Authorization", AppState.token);
        }
        // The form body has to be written before the response code is asked for, since asking
        // sends the request.
        if (form != null) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        int code = connection.getResponseCode();
        // Codes of 400 and above arrive on the error stream, which is how refusals still deliver
        // the server's message text.
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        return new Http(code, new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }
    /** POSTs off the main thread; done gets the answer (code 0: none) on the main thread. */
    public static void post(Activity activity, String path, String form, Consumer<Http> done) {
        new Thread(() -> {
            Http answer;
            try {
                answer = send("POST", path, form);
            } catch (IOException e) {
                answer = new Http(0, "The server can't be reached.");
            }
            // Copied into a final local so the UI-thread lambda can capture it.
            Http result = answer;
            activity.runOnUiThread(() -> done.accept(result));
        }).start();
    }
    public static String field(String name, CharSequence value) {
        return name + "=" + URLEncoder.encode(value.toString(), StandardCharsets.UTF_8);
    }
}
