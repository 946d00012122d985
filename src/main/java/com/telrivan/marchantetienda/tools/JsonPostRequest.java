/*
 * Volley request that sends a map of form parameters by POST and hands the reply to the caller as
 * a JSONObject. Volley calls getParams to build the body, then parseNetworkResponse on its worker
 * thread to turn the bytes into JSON, then deliverResponse on the main thread to pass the result
 * to the listener. Any failure goes to the error listener.
 */
package com.telrivan.marchantetienda.tools;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonPostRequest extends Request<JSONObject> {
    private Response.Listener<JSONObject> listener;
    private Map<String, String> params;

    public JsonPostRequest(String url, Map<String, String> params,
                           Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.listener = responseListener;
        this.params = params;
    }

    @Override
    protected final Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        Response<JSONObject> retval;

        try {
            // Decodes with the charset named in the Content-Type header. A bad charset and
            // malformed JSON both become a ParseError, which Volley routes to the error listener
            // instead of deliverResponse.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            JSONObject result = new JSONObject(json);
            retval = Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            retval = Response.error(new com.android.volley.ParseError(e));
        } catch (JSONException je) {
            retval = Response.error(new com.android.volley.ParseError(je));
        }
        return retval;

    }

    @Override
    protected final void deliverResponse(JSONObject response) {
        listener.onResponse(response);
    }

    @Override
    protected final Map<String, String> getParams() {
        return params;
    }
}
