/* Stand-in for SMSSDK's country list view: a plain list of the device's known countries, by display name. */
package cn.smssdk.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Shows every ISO country's display name in the default locale, collator-sorted, as plain text
 * rows.
 */
public class CountryListView extends ListView {
    public CountryListView(Context context) {
        this(context, null);
    }

    public CountryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<String> names = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            names.add(new Locale("", code).getDisplayCountry());
        }
        Collections.sort(names, Collator.getInstance());
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
    }
}
