/*
 * A plain holder with one field and no checks, so orderno stays null until a setter or
 * deserializer fills it.
 */
package com.evlevio.smarthome.viewer.api.purchase.bean;

/**
 * 下单成功后服务器返回的订单数据；orderno 用于后续的订单校验。
 */
public class SuborderDataBean {
    private String orderno;

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    /**
     * Concatenation prints a null orderno as the text null inside the quotes.
     */
    @Override
    public String toString() {
        return "SuborderDataBean{orderno='" + orderno + "'}";
    }
}
