/*
 * Carries the order details that subNewOrder takes: the package poid as an int, plus price,
 * currency symbol, platform and a display URL as strings.
 */
package com.evlevio.smarthome.viewer.api.purchase.bean;

public class PayInfoBean {

    private String currency_symbol;
    private String platform;
    /**
     * Unlike the string poid in FreePackageBean and PackageNameBean, this poid is an int, so a
     * string id must be parsed before it can be passed to setPoid.
     */
    private int poid;
    private String price;
    private String show_url;

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public String getPlatform() {
        return platform;
    }

    public int getPoid() {
        return poid;
    }

    public String getPrice() {
        return price;
    }

    public String getShow_url() {
        return show_url;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPoid(int poid) {
        this.poid = poid;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setShow_url(String show_url) {
        this.show_url = show_url;
    }
}
