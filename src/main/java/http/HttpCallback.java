/*
 * Two outcomes of a request; a JSONException thrown by onSuccess is handed back to onFailure.
 */
package http;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of an HttpUtils request, delivered on the main thread.
 */
public interface HttpCallback {
    void onSuccess(JSONObject json) throws JSONException;

    void onFailure(int code, Throwable throwable);
}
