/* Stand-in for the dorvalor plugin SDK (a bundled ad/analytics plugin, not served by any registry): keeps its settings and config; no request is sent and no event reported. */
package com.dorvalor.plugin.config;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The plugin's config: its endpoints, the broadcast actions it reacts to, and the extra keys it reads. */
public class PluginConfig {
    private final JSONObject json;
    private final List<String> actions = new ArrayList<>();

    PluginConfig(JSONObject json) {
        this.json = json;
        JSONArray array = json.optJSONArray("actions");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                actions.add(array.optString(i));
            }
        }
    }

    public String getDataApiUrl() {
        return json.optString("data_api_url", null);
    }

    public String getPtkUrl() {
        return json.optString("ptk_url", null);
    }

    public String getSettingId() {
        return json.optString("setting_id");
    }

    public int getRestrictedPolicy() {
        return json.optInt("restricted_policy");
    }

    public List<String> getActions() {
        return actions;
    }

    public String getExtraKey() {
        return json.optString("extra_key", "extra");
    }

    public String getDataKey() {
        return json.optString("data_key", "data");
    }

    public String getSourceKey() {
        return json.optString("source_key", "source");
    }

    public String getEventKey() {
        return json.optString("event_key", "event");
    }

    public String getCategoryKey() {
        return json.optString("category_key", "category");
    }

    public String getParamKey() {
        return json.optString("param_key", "param");
    }

    public String getTypeKey() {
        return json.optString("type_key", "type");
    }
}
