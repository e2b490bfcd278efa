/*
 * Texts of event records: the text the record carries (a name or label given by the server) is
 * shown as it is; when the record has none, the app's own localized phrase for the event stands
 * in for it.
 */
package com.hm.base.utils.ex

fun combine(text: String?, keyword: String): String =
    if (text.isNullOrBlank()) keyword else text

fun String?.highlight(keyword: String): String = combine(this, keyword)
