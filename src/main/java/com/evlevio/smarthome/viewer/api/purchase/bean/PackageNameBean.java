/*
 * Holds one package's display name in a given language, together with the poid it belongs to and a
 * default marker. All of these are plain strings that the getters and setters pass through
 * unchanged.
 */
package com.evlevio.smarthome.viewer.api.purchase.bean;

public class PackageNameBean {

    private String is_default;
    private String lang;
    private String name;
    private String poid;

    public String getIs_default() {
        return is_default;
    }

    public String getLang() {
        return lang;
    }

    public String getName() {
        return name;
    }

    public String getPoid() {
        return poid;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoid(String poid) {
        this.poid = poid;
    }
}
