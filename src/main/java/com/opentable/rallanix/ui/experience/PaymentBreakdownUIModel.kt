/*
 * Defines the closed set of rows a payment breakdown list can hold, each of them Parcelable. Rows
 * that wrap a model hand parceling to that model and write no bytes of their own, so their parcel
 * layout is exactly the model's. ErrorModel parcels one string and Divider one int. No subclass
 * writes a tag naming its kind, so the reader must pick the matching CREATOR, as
 * Parcel.writeParcelable does by recording the class name.
 */
package com.opentable.rallanix.ui.experience

import android.os.Parcel
import android.os.Parcelable

sealed class PaymentBreakdownUIModel: Parcelable {
    class PurchasedProductModel(val purchasedProduct: PurchasedProduct): PaymentBreakdownUIModel() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            purchasedProduct.writeToParcel(dest, flags)
        }

        /**
         * A companion object named CREATOR compiles to the static CREATOR field that Android looks
         * up by reflection.
         */
        companion object CREATOR : Parcelable.Creator<PurchasedProductModel> {
            override fun createFromParcel(parcel: Parcel): PurchasedProductModel {
                // Reads with PurchasedProduct's own creator, mirroring the delegated write above.
                return PurchasedProductModel(PurchasedProduct.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<PurchasedProductModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    class CalculationBreakdownModel(val calculationBreakdown: CalculationBreakdown): PaymentBreakdownUIModel() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            calculationBreakdown.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<CalculationBreakdownModel> {
            override fun createFromParcel(parcel: Parcel): CalculationBreakdownModel {
                // Reads with CalculationBreakdown's creator, so the description comes back first,
                // then the amount.
                return CalculationBreakdownModel(CalculationBreakdown.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<CalculationBreakdownModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    class TotalModel(val paymentTotal: PaymentTotal): PaymentBreakdownUIModel() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            paymentTotal.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<TotalModel> {
            override fun createFromParcel(parcel: Parcel): TotalModel {
                // Reads with PaymentTotal's creator, mirroring writeToParcel.
                return TotalModel(PaymentTotal.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<TotalModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    class ErrorModel(val errorMessage: String): PaymentBreakdownUIModel() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(errorMessage)
        }

        companion object CREATOR : Parcelable.Creator<ErrorModel> {
            override fun createFromParcel(parcel: Parcel): ErrorModel {
                // A null message in the parcel makes the non-null assertion throw.
                return ErrorModel(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ErrorModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Divider: PaymentBreakdownUIModel() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // createFromParcel reads this int back and drops it; the write and the read must stay
            // paired to keep the parcel position aligned.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Divider> {
            override fun createFromParcel(parcel: Parcel): Divider {
                parcel.readInt()
                // Returns the singleton, so identity checks against Divider still hold after
                // unparceling.
                return Divider
            }

            override fun newArray(size: Int): Array<Divider?> {
                return arrayOfNulls(size)
            }
        }
    }
}
