/*
 * Single-method contract that turns a JSON response into a TrackPoint, throwing JSONException on
 * malformed input.
 */
package app.settings;

import app.util2.AppHelper;

import org.json.JSONException;
import org.json.JSONObject;

public interface ResponseParser {
    TrackPoint parse(AppHelper helper, JSONObject response) throws JSONException;
}
