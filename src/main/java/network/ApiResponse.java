package network;

import org.json.JSONObject;

/**
 * Answer of the plugin's data API to one dispatched event: the fields it returns, which the
 * receiver merges into the event it reports.
 */
public class ApiResponse {
    public JSONObject data;

    public ApiResponse(JSONObject data) {
        this.data = data;
    }
}
