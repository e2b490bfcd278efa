/*
 * Holds plain fields with getters and setters, none with logic. Extending LitePalSupport lets a
 * record be saved and read through LitePal, which maps the fields to table columns. When Gson
 * reads a server reply, it matches JSON keys to the same field names, such as package_id and
 * isCustom.
 */
package com.torrelia.framwork.network.model;

import androidx.annotation.Keep;

import org.litepal.crud.LitePalSupport;

/**
 * A use a device can be named after (living room, door and so on): from the server, or custom
 * ones the user adds, which are stored locally.
 */
@Keep
public class UseModel extends LitePalSupport {
    private String uuid;
    private String name;
    private String icon;
    private String package_id;
    private String package_id_v2;
    /**
     * The boolean fields keep the is prefix, while their accessors are isCustom/setCustom and
     * isSelect/setSelect.
     */
    private boolean isCustom;
    private boolean isSelect;
    private String code;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPackage_id() {
        return package_id;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    public String getPackage_id_v2() {
        return package_id_v2;
    }

    public void setPackage_id_v2(String package_id_v2) {
        this.package_id_v2 = package_id_v2;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
