package com.torrelia.framwork.bean;

import java.util.Objects;

/**
 * A time zone entry. Two entries are equal when their ids match, so a bean holding only the id
 * finds its entry with indexOf.
 */
public class TimeZoneBean {
    private String id;
    private String name;
    private String time;
    private String rawoffset;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRawoffset() {
        return rawoffset;
    }

    public void setRawoffset(String rawoffset) {
        this.rawoffset = rawoffset;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TimeZoneBean)) {
            return false;
        }
        return Objects.equals(id, ((TimeZoneBean) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
