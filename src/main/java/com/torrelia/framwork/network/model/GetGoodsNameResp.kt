/*
 * Response holding a status code, a list of Data entries and a description text.
 */
package com.torrelia.framwork.network.model

data class GetGoodsNameResp(
    var code: String,
    var data: List<Data>,
    var desc: String
) {
    override fun toString(): String {
        return "GetGoodsNameResp(code='$code', `data`=$data, desc='$desc')"
    }
}
