/*
 * Builds the URL from getBaseUrl and a path, opens an HttpURLConnection and writes a UTF-8 body
 * for POST. It then reads the status and body and reports one outcome to the listener. Everything
 * runs on the calling thread and blocks until the answer arrives or a timeout ends it.
 */
package galaxy.photoeditor.remote;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Requests a path of the app catalog on the calling thread and hands the code and body to a
 * ResponseListener.
 */
public class RemoteRequest {

    /**
     * The catalog's base URL, ending in "/". The system property "photoeditor.catalog.url"
     * replaces the app's own catalog host.
     */
    public static String getBaseUrl() {
        return System.getProperty("photoeditor.catalog.url", "http://app-catalog.example/");
    }

    /**
     * Sends params to base URL + path, as a POST body when post is true, else as the query of a
     * GET. A 2xx answer goes to onResponse; any other code, or a failure to connect, to onError
     * (code -1 when there was no answer).
     */
    public static void sendRequest(String params, String path, boolean post, ResponseListener listener) {
        // Stays -1 until the status is read, so a later failure, such as one while reading the
        // body, reports the real code.
        int code = -1;
        String body;
        try {
            String url = getBaseUrl() + path;
            // Params are appended as given, with no encoding; empty params add no '?'.
            if (!post && params.length() > 0) {
                url = url + "?" + params;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (post) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(params.getBytes("UTF-8"));
                out.close();
            }
            code = connection.getResponseCode();
            // Codes of 400 and above carry their body in the error stream, which may be null and
            // then gives an empty body.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            body = in == null ? "" : read(in);
            connection.disconnect();
        } catch (Exception e) {
            listener.onError(code, String.valueOf(e.getMessage()));
            return;
        }
        // These calls sit outside the try, so an exception from onResponse reaches the caller
        // instead of becoming onError; 3xx codes go to onError.
        if (code >= 200 && code < 300) {
            listener.onResponse(code, body);
        } else {
            listener.onError(code, body);
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
