/*
 * Holds one free package entry, with every field stored as a String, price and count included.
 * Only the pay type is converted on read, through getPaytype. The other getters and setters pass
 * values through unchanged.
 */
package com.evlevio.smarthome.viewer.api.purchase.bean;

import com.evlevio.smarthome.viewer.constant.PayTypeEnum;

public class FreePackageBean {

    private String currency_symbol;
    private String number;
    private String packageid;
    private String paytype;
    private String poid;
    private String price;
    private String show_price;
    private String tag;
    private String unit;

    /**
     * Parses paytype as an int and maps it through PayTypeEnum.valueOfInt. A null or non-numeric
     * string, or any exception from valueOfInt, is caught; the stack trace is printed and UNKNOWN
     * is returned. For example, "3x" fails parseInt and gives UNKNOWN.
     */
    public PayTypeEnum getPaytype() {
        try {
            return PayTypeEnum.valueOfInt(Integer.parseInt(paytype));
        } catch (Exception e) {
            e.printStackTrace();
            return PayTypeEnum.UNKNOWN;
        }
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public String getNumber() {
        return number;
    }

    public String getPackageid() {
        return packageid;
    }

    public String getPoid() {
        return poid;
    }

    public String getPrice() {
        return price;
    }

    public String getShow_price() {
        return show_price;
    }

    public String getTag() {
        return tag;
    }

    public String getUnit() {
        return unit;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPackageid(String packageid) {
        this.packageid = packageid;
    }

    /**
     * Takes the raw string rather than the enum, so a value set here is only checked when
     * getPaytype parses it.
     */
    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public void setPoid(String poid) {
        this.poid = poid;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setShow_price(String show_price) {
        this.show_price = show_price;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
