package com.torrelia.carepro.model;

import java.io.Serializable;

/** When a marketing pop-up shows: pop_type 3 shows it on the pop_value-th visit. */
public class RuleConf implements Serializable {
    private int pop_type;
    private String pop_value;

    public int getPop_type() {
        return pop_type;
    }

    public void setPop_type(int pop_type) {
        this.pop_type = pop_type;
    }

    public String getPop_value() {
        return pop_value;
    }

    public void setPop_value(String pop_value) {
        this.pop_value = pop_value;
    }
}
