/* Stand-in for the JPush SDK: no push connection here; services and receivers only get what the host delivers, and nothing is reported anywhere. */
package cn.jpush.android.entity;

import org.json.JSONException;
import org.json.JSONObject;

/** An app download a push message asks for. */
public class InAppDownloadEntry {
    public String messageId;
    public String appName;
    public String appIcon;
    public String appPkgName;
    public String downloadUrl;
    public boolean swipeCancel;
    public boolean useRange;
    public int downloadStatus;

    public String getData() {
        try {
            return new JSONObject()
                    .put("message_id", messageId)
                    .put("app_name", appName)
                    .put("app_pkg_name", appPkgName)
                    .put("download_url", downloadUrl)
                    .put("download_status", downloadStatus)
                    .toString();
        } catch (JSONException e) {
            return "";
        }
    }

    @Override
    public String toString() {
        return "InAppDownloadEntry" + getData();
    }
}
