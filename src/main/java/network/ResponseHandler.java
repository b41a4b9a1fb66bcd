package network;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/** Handles the answer to the start-up request: the app only logs how it went. */
public final class ResponseHandler extends AsyncHttpResponseHandler {
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        Log.i("ResponseHandler", "start-up request answered " + statusCode);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        Log.w("ResponseHandler", "start-up request failed: " + statusCode, error);
    }
}
