package com.torrelia.pay.modle;

import java.util.Objects;

/**
 * A cloud package as sold on Google Play: its product id (google_key), the formatted price and
 * currency symbol Play reports, and subscription ("0" one-time product, "1" subscription, as in
 * the package list the server and page send). Two infos are equal when their fields are.
 */
public class GooglePlayInfo {
    private String google_key;
    private String price;
    private String currency_symbol;
    private String subscription;

    public String getGoogle_key() {
        return google_key;
    }

    public void setGoogle_key(String google_key) {
        this.google_key = google_key;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    public String getSubscription() {
        return subscription;
    }

    public void setSubscription(String subscription) {
        this.subscription = subscription;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GooglePlayInfo)) return false;
        GooglePlayInfo that = (GooglePlayInfo) o;
        return Objects.equals(google_key, that.google_key)
                && Objects.equals(price, that.price)
                && Objects.equals(currency_symbol, that.currency_symbol)
                && Objects.equals(subscription, that.subscription);
    }

    @Override
    public int hashCode() {
        return Objects.hash(google_key, price, currency_symbol, subscription);
    }
}
