/*
 * A named list of country entries; every override forwards to ArrayList, so behaviour matches a
 * plain list, and lookups match entries by name and zone value.
 */
package com.torrelia.login.countryView

import androidx.annotation.Keep

@Keep
class CountryPickerBean : ArrayList<CountryPickerBeanItem>() {
    override fun contains(e: CountryPickerBeanItem): Boolean {
        return super.contains(e)
    }

    override fun indexOf(e: CountryPickerBeanItem): Int {
        return super.indexOf(e)
    }

    override fun lastIndexOf(e: CountryPickerBeanItem): Int {
        return super.lastIndexOf(e)
    }

    override fun remove(e: CountryPickerBeanItem): Boolean {
        return super.remove(e)
    }

    override fun removeAt(index: Int): CountryPickerBeanItem {
        return super.removeAt(index)
    }
}
