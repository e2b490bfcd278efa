package com.torrelia.care.modelBean;

import org.litepal.crud.LitePalSupport;

/**
 * An order paid in a store and not yet confirmed by the server, kept in the database until the
 * server accepts it, so the confirmation can be sent again.
 */
public class UserOrderBean extends LitePalSupport {

    private String orderno;
    private String payedid;
    private String platform;

    public UserOrderBean() {
    }

    public UserOrderBean(String orderno, String payedid, String platform) {
        this.orderno = orderno;
        this.payedid = payedid;
        this.platform = platform;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getPayedid() {
        return payedid;
    }

    public void setPayedid(String payedid) {
        this.payedid = payedid;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
