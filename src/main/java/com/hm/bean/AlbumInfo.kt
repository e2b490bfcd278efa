/*
 * Maps an album package type code to a tab index and to a charge package type.
 */
package com.hm.bean

import com.evlevio.smarthome.viewer.constant.ChargePackageTypeEnum
import com.google.gson.annotations.SerializedName

data class AlbumInfo(
    @SerializedName("AlbumType") var albumType: String = "0", //套餐类型
    @SerializedName("OpenFlag") var openFlag: String = "0", //套餐是否已订购
) {
    fun getIndex(): Int {
        var tab: Int
        // The tab order differs from the code order: "2" maps to tab 3 and "3" maps to tab 2,
        // while unknown codes, including the default "0", give -1.
        when (albumType) {
            "1" -> {
                tab = 1
            }
            "2" -> {
                tab = 3
            }
            "3" -> {
                tab = 2
            }
            "4" -> {
                tab = 4
            }
            else -> {
                tab = -1
            }
        }
        return tab
    }

    fun getPackageType():ChargePackageTypeEnum{
            // Codes "1" to "4" map to normal, old man, kids and pets, and any other string yields
            // UNKNOWN.
            val type = when(albumType){
                "1" -> {
                    ChargePackageTypeEnum.ALBUM_NORMAL
                }
                "2" -> {
                    ChargePackageTypeEnum.ALBUM_OLD_MAN
                }
                "3" -> {
                    ChargePackageTypeEnum.ALBUM_KIDS
                }
                "4" -> {
                    ChargePackageTypeEnum.ALBUM_PETS
                }
                else -> {
                    ChargePackageTypeEnum.UNKNOWN
                }
            }
            return type
    }


    override fun toString(): String {
        // The text includes the computed tab, so an AlbumType of "3" prints index:2.
        return "AlbumInfo:AlbumType=${albumType},OpenFlag:${openFlag},index:${getIndex()}"
    }
}
