/*
 * Holds the party-size picker state and flattens it to a Parcel. The state is the table-type to
 * row-list map, the chosen size and table type, optional turn times keyed by party size, and three
 * flags. writeToParcel and the Parcel constructor must stay in lockstep. Each map is written as a
 * count followed by its entries. Each nullable value gets a 0/1 presence int first. Each boolean
 * goes out as 1 or 0. Adding a field means inserting it at the same position in both.
 */
package com.opentable.rallanix.widget.reservation_party_size.models

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.Duration

// tableTypesPartySizesMap maps a table type to its list of party size view models
data class ReservationPartySizeModel(
        val tableTypesPartySizesMap: Map<@PartyPacing String, List<ReservationPartySizeItemViewModel>>,
        val selectedPartySize: Int?,
        val selectedTableType: @PartyPacing String,
        val turnTimesMap: Map<Int, Duration>?,
        val isOverbookingPassCodeProtected: Boolean,
        val isEdit: Boolean,
        val hasDepositPolicy: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
            mutableMapOf<@PartyPacing String, List<ReservationPartySizeItemViewModel>>().apply {
                // Reads the table-type count. For each table type it reads the key, then a
                // count-prefixed list of rows decoded in place.
                0.until(parcel.readInt())
                        .forEach { _ ->
                            put(
                                    parcel.readString(),
                                    mutableListOf<ReservationPartySizeItemViewModel>().apply {
                                        0.until(parcel.readInt())
                                                .forEach { _ ->
                                                    add(ReservationPartySizeItemViewModel.CREATOR.createFromParcel(parcel))
                                                }
                                    }
                            )
                        }
            },
            parcel.readInt().let {
                // The selection has its own presence flag, so a selected size of 0 survives. It is
                // written as 1, 0 and read back as 0 rather than null.
                when (it) {
                    0 -> null
                    else -> parcel.readInt()
                }
            },
            parcel.readString(),
            parcel.readInt().let {
                // Turn times arrive as a presence flag, a count, then pairs. For example, one
                // entry for party size 2 is written as 1, 1, 2, then the serialized duration.
                when (it) {
                    0 -> null
                    else -> {
                        mutableMapOf<Int, Duration>().apply {
                            0.until(parcel.readInt())
                                    .forEach { _ ->
                                        put(
                                                parcel.readInt(),
                                                parcel.readSerializable() as Duration
                                        )
                                    }
                        }
                    }
                }
            },
            parcel.readInt().let { it != 0 },
            parcel.readInt().let { it != 0 },
            parcel.readInt().let { it != 0 }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        tableTypesPartySizesMap.let {
            // The entries go out in the map's iteration order. The reader's mutableMapOf keeps
            // insertion order, so the order survives the round trip.
            parcel.writeInt(it.size)
            it.forEach { (tableType, viewModelList) ->
                parcel.writeString(tableType)
                parcel.writeInt(viewModelList.size)
                viewModelList.forEach { itemViewModel ->
                    itemViewModel.writeToParcel(parcel, flags)
                }
            }
        }
        selectedPartySize.let {
            when (it) {
                // This branch writes only the 0 flag and no value, matching the reader's null
                // branch.
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                }
            }
        }
        parcel.writeString(selectedTableType)
        turnTimesMap.let {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeInt(it.size)
                    it.forEach { (partySize, turnTime) ->
                        parcel.writeInt(partySize)
                        parcel.writeSerializable(turnTime)
                    }
                }
            }
        }
        // The reader treats any nonzero int as true.
        parcel.writeInt(isOverbookingPassCodeProtected.let {
            when (it) {
                true -> 1
                else -> 0
            }
        })
        parcel.writeInt(isEdit.let {
            when (it) {
                true -> 1
                else -> 0
            }
        })
        // This is written last, matching the final read in the constructor. The default value in
        // the declaration does not affect parceling.
        parcel.writeInt(hasDepositPolicy.let {
            when (it) {
                true -> 1
                else -> 0
            }
        })
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReservationPartySizeModel> {
            override fun createFromParcel(parcel: Parcel): ReservationPartySizeModel = ReservationPartySizeModel(parcel)

            override fun newArray(size: Int): Array<ReservationPartySizeModel?> = arrayOfNulls(size)
        }
    }
}
