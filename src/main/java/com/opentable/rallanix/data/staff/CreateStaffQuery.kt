/*
 * Holds the restaurant id, name and role for creating a staff member, and writes and reads them
 * through an Android Parcel.
 */
package com.opentable.rallanix.data.staff

import android.os.Parcel
import android.os.Parcelable

data class CreateStaffQuery(
	var RID: Long,
	var Name: String,
	var Role: String
) : Parcelable {
	/**
	 * Reads RID, Name and Role in the same order writeToParcel writes them; a null string throws.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readLong(),
		parcel.readString()!!,
		parcel.readString()!!) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeLong(RID)
		parcel.writeString(Name)
		parcel.writeString(Role)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CreateStaffQuery> {
		override fun createFromParcel(parcel: Parcel): CreateStaffQuery {
			return CreateStaffQuery(parcel)
		}

		override fun newArray(size: Int): Array<CreateStaffQuery?> {
			return arrayOfNulls(size)
		}
	}

}
