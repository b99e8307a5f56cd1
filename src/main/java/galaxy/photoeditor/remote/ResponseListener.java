/*
 * RemoteRequest calls one of these per request, on the thread that sent it.
 */
package galaxy.photoeditor.remote;

/**
 * Receives the outcome of a RemoteRequest: the HTTP code and body.
 */
public interface ResponseListener {
    void onResponse(int code, String res);

    void onError(int code, String res);
}
