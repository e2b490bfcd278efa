/*
 * Describes one algorithm service by its numeric service id and an on/off flag, and derives
 * everything else from that id through fixed tables: the events it reports, its AI IoT type, its
 * display priority and whether it is in the locally supported AI list. The derived getters
 * recompute on each read, so they always follow the current openFlag and serviceId. Equality and
 * hashing use only the id. Parcelling carries the two constructor values in a fixed order, and the
 * companion reads them back in that same order.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.constant.LocalAlgorithmManager

@Keep
data class AlgorithmServiceBean(var openFlag: Int = 0, var serviceId: Int = 0) :
    Parcelable {

    /**
     * Read only by the iotType getter, and only when the service id is not in that getter's table;
     * it plays no part in equality or hashing.
     */
    var aiIotType = AIIoTTypeEnum.UNKNOWN.intValue()

    // Equality and hash depend on the service id only.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Null and any other type are never equal.
        if (other !is AlgorithmServiceBean) {
            return false
        }
        // openFlag and aiIotType are ignored here, so (1, 300026) equals (0, 300026), and a set
        // holding both keeps just one.
        return this.serviceId == other.serviceId
    }

    // Event types reported by this algorithm service, each carrying the current open flag.
    val eventInfoList: List<EventInfBean>
        get() {
            // A new list is built on every read, so its entries capture openFlag as it was at that
            // moment; an id with no branch below, such as 300018 or 0, yields an empty list.
            val list: MutableList<EventInfBean> = java.util.ArrayList<EventInfBean>()
            when (serviceId) {
                // For 300008 the first argument is the service id itself.
                300008 -> {
                    val iotType =
                        AIIoTTypeEnum.AIIOT_TYPE_DEVICE_STATUS_ALARM.intValue()
                    list.add(
                        EventInfBean(
                            300008,
                            iotType,
                            openFlag,
                            serviceId = serviceId
                        )
                    )
                }
                // One service fans out to five entries sharing one iotType, in the order added
                // here.
                300009 -> {
                    val iotType: Int =
                        AIIoTTypeEnum.AIIOT_TYPE_INTELLIGENT_ALARM.intValue()
                    list.add(
                        EventInfBean(
                            108300,
                            iotType,
                            openFlag,
                            serviceId = this.serviceId
                        )
                    )
                    list.add(
                        EventInfBean(
                            EventTypeID.PET_IDENTIFICATION,
                            iotType,
                            openFlag,
                            serviceId = this.serviceId
                        )
                    )
                    list.add(
                        EventInfBean(
                            109700,
                            iotType,
                            openFlag,
                            serviceId = this.serviceId
                        )
                    )
                    list.add(
                        EventInfBean(
                            109800,
                            iotType,
                            openFlag,
                            serviceId = this.serviceId
                        )
                    )
                    list.add(
                        EventInfBean(
                            109600,
                            iotType,
                            openFlag,
                            serviceId = this.serviceId
                        )
                    )
                }
                // Shares first argument 108300 with the 300009 branch; the two entries differ only
                // in iotType and serviceId.
                300017 -> {
                    val iotType =
                        AIIoTTypeEnum.AIIOT_TYPE_VEHICLE_DETECTOR.intValue()
                    list.add(
                        EventInfBean(
                            108300,
                            iotType,
                            openFlag,
                            serviceId = serviceId
                        )
                    )
                }
                // Shares first argument 102900 with the 300009 branch, again told apart by iotType
                // and serviceId.
                300024 -> {
                    val iotType = AIIoTTypeEnum.PETS.intValue()
                    list.add(
                        EventInfBean(
                            EventTypeID.PET_IDENTIFICATION,
                            iotType,
                            openFlag,
                            serviceId = serviceId
                        )
                    )
                }
                // 300026, 300027 and 300033 each give a single MOTION entry, differing only in the
                // first argument.
                300026 -> {
                    val iotType: Int = AIIoTTypeEnum.MOTION.intValue()
                    list.add(
                        EventInfBean(
                            EventTypeID.HUMAN_DETECT,
                            iotType,
                            openFlag,
                            serviceId = serviceId
                        )
                    )
                }
                300027 -> {
                    val iotType: Int = AIIoTTypeEnum.MOTION.intValue()
                    list.add(
                        EventInfBean(
                            EventTypeID.MOTION,
                            iotType,
                            openFlag,
                            serviceId = serviceId
                        )
                    )
                }
                300033 -> {
                    val iotType: Int = AIIoTTypeEnum.MOTION.intValue()
                    list.add(
                        EventInfBean(
                            EventTypeID.FACE,
                            iotType,
                            openFlag,
                            serviceId = serviceId
                        )
                    )
                }
                // In every multi-entry branch all entries carry the same iotType and openFlag, so
                // turning the service on or off flips all of its entries together.
                300039 -> {
                    val iotType =
                        AIIoTTypeEnum.AIIOT_TYPE_OLD_MAN.intValue()
                    list.add(
                        EventInfBean(
                            110300,
                            iotType,
                            openFlag,
                            serviceId = serviceId
                        )
                    )
                    list.add(
                        EventInfBean(
                            109701,
                            iotType,
                            openFlag,
                            serviceId = this.serviceId
                        )
                    )
                    list.add(
                        EventInfBean(
                            109702,
                            iotType,
                            openFlag,
                            serviceId = this.serviceId
                        )
                    )
                    list.add(
                        EventInfBean(
                            109703,
                            iotType,
                            openFlag,
                            serviceId = this.serviceId
                        )
                    )
                }
                300040 -> {
                    val iotType: Int =
                        AIIoTTypeEnum.AIIOT_TYPE_KITCHEN.intValue()
                    list.add(
                        EventInfBean(
                            110400,
                            iotType,
                            openFlag,
                            serviceId = this.serviceId
                        )
                    )
                    list.add(
                        EventInfBean(
                            EventTypeID.FLAME_DETECTION,
                            iotType,
                            openFlag,
                            serviceId = this.serviceId
                        )
                    )
                    list.add(
                        EventInfBean(
                            102600,
                            iotType,
                            openFlag,
                            serviceId = this.serviceId
                        )
                    )
                }
                300041 -> {
                    val iotType: Int =
                        AIIoTTypeEnum.AIIOT_TYPE_THRESHOLD.intValue()
                    list.add(
                        EventInfBean(
                            110500,
                            iotType,
                            openFlag,
                            serviceId = this.serviceId
                        )
                    )
                    list.add(
                        EventInfBean(
                            108901,
                            iotType,
                            openFlag,
                            serviceId = this.serviceId
                        )
                    )
                    list.add(
                        EventInfBean(
                            EventTypeID.MOVING_OBJECT_CROSSED_THE_LINE,
                            iotType,
                            openFlag,
                            serviceId = this.serviceId
                        )
                    )
                    list.add(
                        EventInfBean(
                            110900,
                            iotType,
                            openFlag,
                            serviceId = this.serviceId
                        )
                    )
                }
                // Seven entries: 110600 followed by 102901 through 102906.
                300042 -> {
                    val iotType: Int = AIIoTTypeEnum.AIIOT_TYPE_PET.intValue()
                    list.add(
                        EventInfBean(
                            110600,
                            iotType,
                            openFlag,
                            serviceId = this.serviceId
                        )
                    )
                    list.add(
                        EventInfBean(
                            102901,
                            iotType,
                            openFlag,
                            serviceId = this.serviceId
                        )
                    )
                    list.add(
                        EventInfBean(
                            102902,
                            iotType,
                            openFlag,
                            serviceId = this.serviceId
                        )
                    )
                    list.add(
                        EventInfBean(
                            102903,
                            iotType,
                            openFlag,
                            serviceId = this.serviceId
                        )
                    )
                    list.add(
                        EventInfBean(
                            102904,
                            iotType,
                            openFlag,
                            serviceId = this.serviceId
                        )
                    )
                    list.add(
                        EventInfBean(
                            102905,
                            iotType,
                            openFlag,
                            serviceId = this.serviceId
                        )
                    )
                    list.add(
                        EventInfBean(
                            102906,
                            iotType,
                            openFlag,
                            serviceId = this.serviceId
                        )
                    )
                }
                // Also seven entries: 111000 followed by 109601 through 109606.
                300044 -> {
                    val iotType: Int =
                        AIIoTTypeEnum.AIIOT_TYPE_CHILD.intValue()
                    list.add(
                        EventInfBean(
                            111000,
                            iotType,
                            openFlag,
                            serviceId = this.serviceId
                        )
                    )
                    list.add(
                        EventInfBean(
                            109601,
                            iotType,
                            openFlag,
                            serviceId = this.serviceId
                        )
                    )
                    list.add(
                        EventInfBean(
                            109602,
                            iotType,
                            openFlag,
                            serviceId = this.serviceId
                        )
                    )
                    list.add(
                        EventInfBean(
                            109603,
                            iotType,
                            openFlag,
                            serviceId = this.serviceId
                        )
                    )
                    list.add(
                        EventInfBean(
                            109604,
                            iotType,
                            openFlag,
                            serviceId = this.serviceId
                        )
                    )
                    list.add(
                        EventInfBean(
                            109605,
                            iotType,
                            openFlag,
                            serviceId = this.serviceId
                        )
                    )
                    list.add(
                        EventInfBean(
                            109606,
                            iotType,
                            openFlag,
                            serviceId = this.serviceId
                        )
                    )
                }
            }
            // Returned as a read-only List over a fresh list that the bean does not keep.
            return list
        }

    // Known service ids map to a fixed type; others fall back to aiIotType.
    val iotType: Int
        get() {
            // Ids listed here override aiIotType; 300018 has a type here but no branch in
            // eventInfoList, so it reports a type alongside an empty event list.
            when (this.serviceId) {
                300018 -> return AIIoTTypeEnum.AIIOT_TYPE_FACE_DETECTION.intValue()
                300026 -> return AIIoTTypeEnum.MOTION.intValue()
                300027 -> return AIIoTTypeEnum.MOTION.intValue()
                300033 -> return AIIoTTypeEnum.PERSON_RECOGNITION.intValue()
                300042 -> return AIIoTTypeEnum.AIIOT_TYPE_PET.intValue()
                300024 -> return AIIoTTypeEnum.PETS.intValue()
                300039 -> return AIIoTTypeEnum.AIIOT_TYPE_OLD_MAN.intValue()
                300040 -> return AIIoTTypeEnum.AIIOT_TYPE_KITCHEN.intValue()
                300044 -> return AIIoTTypeEnum.AIIOT_TYPE_CHILD.intValue()
                300041 -> return AIIoTTypeEnum.AIIOT_TYPE_THRESHOLD.intValue()
                300008 -> return AIIoTTypeEnum.AIIOT_TYPE_DEVICE_STATUS_ALARM.intValue()
                300009 -> return AIIoTTypeEnum.AIIOT_TYPE_INTELLIGENT_ALARM.intValue()
                300017 -> return AIIoTTypeEnum.AIIOT_TYPE_VEHICLE_DETECTOR.intValue()
            }
            // For example, serviceId 300050 returns whatever aiIotType holds, which is UNKNOWN
            // unless it has been set.
            return aiIotType
        }

    val isAiServiceId: Boolean
        get() {
            // True only when serviceId is an element of
            // LocalAlgorithmManager.supportAIServiceList; openFlag is not consulted.
            return serviceId in LocalAlgorithmManager.getSupportAIServiceList()
        }

    override fun toString(): String {
        // Prints the derived iotType, so a known id shows its table value rather than aiIotType.
        return "AlgorithmServiceBean:{iotType:$iotType,sId:$serviceId,openFlag:$openFlag}"
    }

    /**
     * 0 declares that the parcel holds no file descriptors, only the two ints.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Display order of the service; unknown services go last.
    val priorityIndex: Int
        get() = when (serviceId) {

            // Lower values sort first, so ascending order runs 300027 (0), 300026 (1), 300033 (2),
            // 300039 (3), 300042 (4) and so on up to 300008 (11); an unlisted id such as 300018
            // gets 99.
            300008 -> 11
            300009 -> 8
            300017 -> 9
            300024 -> 10
            300026 -> 1
            300027 -> 0
            300033 -> 2
            300039 -> 3
            300040 -> 5
            300041 -> 6
            300042 -> 4
            300044 -> 7
            else -> 99
        }

    val isOpen: Boolean
        get() {
            // Only exactly 1 counts as open; 0, 2 and -1 all read as closed.
            return openFlag == 1
        }

    override fun hashCode(): Int {
        // Returns the id unchanged, which keeps it consistent with equals; since serviceId is a
        // var, changing it while the bean sits in a hash set or serves as a map key leaves the
        // bean in the bucket of its old id.
        return serviceId
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order is openFlag then serviceId; createFromParcel reads in the same order, and
        // changing either side alone swaps the two values.
        dest.writeInt(openFlag)
        dest.writeInt(serviceId)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcel uses to
     * rebuild the bean.
     */
    companion object CREATOR : Parcelable.Creator<AlgorithmServiceBean> {
        override fun createFromParcel(parcel: Parcel): AlgorithmServiceBean {
            // Arguments evaluate left to right, so the first readInt fills openFlag and the second
            // fills serviceId, mirroring writeToParcel.
            return AlgorithmServiceBean(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<AlgorithmServiceBean?> {
            // Every slot starts null and is filled later by the caller.
            return arrayOfNulls(size)
        }
    }
}
