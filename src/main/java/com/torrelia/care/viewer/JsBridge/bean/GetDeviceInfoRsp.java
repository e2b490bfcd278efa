package com.torrelia.care.viewer.JsBridge.bean;

/**
 * The device a page asked about: id, name, model and the app's language.
 */
public class GetDeviceInfoRsp {

    private String did;
    private String deviceName;
    private String model;
    private String lan;

    public GetDeviceInfoRsp(String did, String deviceName, String model, String lan) {
        this.did = did;
        this.deviceName = deviceName;
        this.model = model;
        this.lan = lan;
    }

    public String getDid() {
        return did;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getModel() {
        return model;
    }

    public String getLan() {
        return lan;
    }
}
