/*
 * One country entry; data class equality by name and zone drives list lookups.
 */
package com.torrelia.login.countryView

import androidx.annotation.Keep

@Keep
data class CountryPickerBeanItem(val name: String, val zone: String)
