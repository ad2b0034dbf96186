/*
 * Error record with code, message, domain and an optional cause chain. It converts to an
 * AdEventParcel or to JSON, and toString pretty-prints the JSON.
 */
package app.errors3;

import ads.internal.client.AdEventParcel;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorDetails {

    public final ErrorDetails cause;

    public final String domain;

    public final int code;

    public final String message;

    public ErrorDetails(int errorCode, String message, String domain, ErrorDetails cause) {
        this.code = errorCode;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    /**
     * Only one level of cause is carried: the cause's parcel is built with a null cause of its
     * own, so deeper causes are dropped.
     */
    public final AdEventParcel toAdError() {
        AdEventParcel event;
        ErrorDetails details = this.cause;
        if (details == null) {
            event = null;
        } else {
            event = new AdEventParcel(details.code, details.message, details.domain, null, null);
        }
        return new AdEventParcel(this.code, this.message, this.domain, event, null);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("Code", this.code);
        object.put("Message", this.message);
        object.put("Domain", this.domain);
        // A missing cause is written as the string "null", not as JSON null. A present cause is
        // converted recursively, so the whole chain appears.
        if (this.cause == null) {
            object.put("Cause", "null");
        } else {
            object.put("Cause", this.cause.toJson());
        }
        return object;
    }

    @Override
    public String toString() {
        String str;
        try {
            // Indents by 2 spaces; if building the JSON fails, a fixed message is returned instead
            // of throwing.
            str = toJson().toString(2);
        } catch (JSONException jSONException) {
            str = "Error forming toString output.";
        }
        return str;
    }

}
