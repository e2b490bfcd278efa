package com.torrelia.login.countryView;

import java.text.Collator;
import java.util.Locale;

/**
 * One row of the country picker: the country or region name and its dialling zone. Entries sort by
 * their index letter ("#" for names that do not start with a Latin letter, listed last), then by
 * name.
 */
public class CountryPickerEntry implements Comparable<CountryPickerEntry> {
    private static final Collator COLLATOR = Collator.getInstance(Locale.getDefault());

    private String name;
    private String zone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    /** The side-index letter of this entry: the upper-case first letter of the name, or "#". */
    public String getSortLetter() {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char c = Character.toUpperCase(name.charAt(0));
        return (c >= 'A' && c <= 'Z') ? String.valueOf(c) : "#";
    }

    @Override
    public int compareTo(CountryPickerEntry other) {
        String a = getSortLetter();
        String b = other.getSortLetter();
        if (!a.equals(b)) {
            if ("#".equals(a)) return 1;
            if ("#".equals(b)) return -1;
            return a.compareTo(b);
        }
        return COLLATOR.compare(name == null ? "" : name, other.name == null ? "" : other.name);
    }
}
