/*
 * List of TimeZoneModelItem entries, marked Keep so code shrinking retains the class.
 */
package com.torrelia.framwork.bean

import androidx.annotation.Keep

@Keep
class TimeZoneModel : ArrayList<TimeZoneModelItem>()
