/*
 * Entry with a name, language, poid and an untyped default flag. toString quotes the string fields
 * but not is_default.
 */
package com.torrelia.framwork.network.model

data class Data(
    var is_default: Any,
    var lang: String,
    var name: String,
    var poid: String
) {
    override fun toString(): String {
        return "Data(is_default=$is_default, lang='$lang', name='$name', poid='$poid')"
    }
}
