/*
 * Holds a wait-list chat notification's status, the time of its last status change and an error
 * code, and flattens them into an Android Parcel. Status and error code are each written as a 1/0
 * flag followed by the constant's name. The timestamp goes through writeSerializable, which
 * carries null itself and so needs no flag. createFromParcel reads the three back in the same
 * order.
 */
package com.opentable.rallanix.data.model.reservation

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDateTime

/**
 * Only the status must be given; the change time and the error code default to null.
 */
data class WaitListChatNotificationStatus(
        val notificationStatus: NotificationStatus?,
        val notificationStatusChanged: LocalDateTime? = null,
        val notificationErrorCode: NotificationErrorCode? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WaitListChatNotificationStatus) return false

        if (notificationStatus != other.notificationStatus) return false
        if (notificationStatusChanged != other.notificationStatusChanged) return false
        if (notificationErrorCode != other.notificationErrorCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result: Int = notificationStatus?.hashCode() ?: 0
        result = 31 * result + (notificationStatusChanged?.hashCode() ?: 0)
        result = 31 * result + (notificationErrorCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WaitListChatNotificationStatus(notificationStatus=$notificationStatus, notificationStatusChanged=$notificationStatusChanged, notificationErrorCode=$notificationErrorCode)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // notification status
        if (notificationStatus != null)
            // The name is written, not an ordinal, so the reader's valueOf depends on the constant
            // names staying unchanged.
            out.apply {
                writeInt(1)
                writeString(notificationStatus.name)
            }
        else
            out.writeInt(0)

        // notificationStatusChanged
        out.writeSerializable(notificationStatusChanged)

        // notificationErrorCode
        if (notificationErrorCode != null)
            out.apply {
                writeInt(1)
                writeString(notificationErrorCode.name)
            }
        else
            out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WaitListChatNotificationStatus> = Creator()
    }

    class Creator : Parcelable.Creator<WaitListChatNotificationStatus> {
        override fun newArray(size: Int) = arrayOfNulls<WaitListChatNotificationStatus?>(size)
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // Arguments are evaluated in order: the status flag and name, then the timestamp, then
            // the error flag and name, and an absent field consumes only its 0 flag.
            WaitListChatNotificationStatus(
                    notificationStatus = if (readInt() == 0) null else NotificationStatus.valueOf(readString()),
                    notificationStatusChanged = readSerializable() as LocalDateTime?,
                    notificationErrorCode = if (readInt() == 0) null else NotificationErrorCode.valueOf(readString())
            )
        }
    }

}
