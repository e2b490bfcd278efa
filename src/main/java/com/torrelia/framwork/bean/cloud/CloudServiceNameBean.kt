/*
 * Holds a cloud service plan name with its language tag and poid, and persists it through LitePal.
 * Equality and hashing depend only on poid.
 */
package com.torrelia.framwork.bean.cloud

import org.litepal.crud.LitePalSupport

/**
 * 云服务套餐名称(poid)数据库
 */
class CloudServiceNameBean : LitePalSupport() {
    var cloudServiceName//云服务名称
            : String = ""
    var language//语言标识
            : String = ""
    var poid//云服务套餐标识(poid)
            : String = ""

    /**
     * Rows with the same poid but different languages hash and compare equal, so a set keeps only
     * one of them.
     */
    override fun hashCode(): Int {
        return poid.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The exact class check means a subclass instance never compares equal.
        if (null == other || CloudServiceNameBean::class.java != other.javaClass) {
            return false
        }
        val cloudServiceNameBean = other as CloudServiceNameBean
        return (poid == cloudServiceNameBean.poid)
    }

    override fun toString(): String {
        return ("CloudServiceNameBean(" +
                "cloudServiceName='" + cloudServiceName + '\'' +
                ", language='" + language + '\'' +
                ", poid='" + poid + '\'' +
                ')')
    }
}
