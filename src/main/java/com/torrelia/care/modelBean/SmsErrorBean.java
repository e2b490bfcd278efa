package com.torrelia.care.modelBean;

/**
 * Error of the SMS verification service, e.g. status "457" for an invalid phone number or "477"
 * when too many codes were asked for.
 */
public class SmsErrorBean {

    private String status;
    private String detail;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
