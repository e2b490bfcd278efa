package com.torrelia.care.viewer.utils;

import com.torrelia.framwork.utiles.StringUtils;

import java.util.HashMap;

/**
 * Country names by phone calling code ("86" to the name), from the country picker's list.
 */
public class CountryCodeMap {

    /**
     * A new map on every call, so a screen may empty its own copy when it closes.
     */
    public static HashMap<String, String> getCountryMap() {
        return new HashMap<>(StringUtils.getCountryCodeMap());
    }
}
