/*
 * Holds a replaceable list of ListBean entries for one response.
 */
package com.torrelia.framwork.network.model

data class DataBean(var list: List<ListBean>)
