// Stand-in for Huawei HMS push's RemoteMessage: the data and token of one push.
package com.huawei.hms.push;

public class RemoteMessage {
    private final String data;
    private final String token;

    public RemoteMessage(String data, String token) {
        this.data = data;
        this.token = token;
    }

    public String getData() { return data; }
    public String getToken() { return token; }

    @Override
    public String toString() {
        return "RemoteMessage{data=" + data + ", token=" + token + "}";
    }
}
