/*
 * Holds one gateway IoT message entry and implements Parcelable so it can travel in Android
 * bundles and intents. It replaces the generated equality, hashing and text form with hand-written
 * versions.
 */
package com.torrelia.care.viewer.gateway.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class GatewayIotMessageModel(
    var isTitle: Boolean = false,
    var isEnd: Boolean = false,
    var isNewMessage: Boolean = false,
    var msgContent: String = "",
    var msgID: Int = 2,
    var messageTime: String = "",
    var msgMonth: String = "",
    var msgType: Int = 101500,
    var eventId: Int = -1
) : Parcelable {

    // isEnd 和 eventId 不参与比较
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other also returns false here, because other?.javaClass is then null.
        if (javaClass != other?.javaClass) return false

        other as GatewayIotMessageModel

        if (isTitle != other.isTitle) return false
        if (isNewMessage != other.isNewMessage) return false
        if (msgContent != other.msgContent) return false
        if (msgID != other.msgID) return false
        if (messageTime != other.messageTime) return false
        if (msgMonth != other.msgMonth) return false
        return msgType == other.msgType
    }

    /**
     * Mixes the same seven fields that equals checks, so any two models that are equal share a
     * hash code; update both methods together when a field is added.
     */
    override fun hashCode(): Int {
        var result = isTitle.hashCode()
        result = 31 * result + isNewMessage.hashCode()
        result = 31 * result + msgContent.hashCode()
        result = 31 * result + msgID
        result = 31 * result + messageTime.hashCode()
        result = 31 * result + msgMonth.hashCode()
        result = 31 * result + msgType
        return result
    }

    /**
     * Lists every field except eventId.
     */
    override fun toString(): String {
        return "GatewayIotMessageModel(isTitle=$isTitle, isEnd=$isEnd, isNewMessage=$isNewMessage, msgContent='$msgContent', msgID=$msgID, messageTime='$messageTime', msgMonth='$msgMonth', msgType=$msgType)"
    }
}
