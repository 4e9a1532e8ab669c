/*
 * Carries a tariff's display strings and an optional social bundle through an Android Parcel,
 * flattened by hand. The outer writer emits its six strings in declaration order. It then writes
 * an int flag, 0 for absent and 1 for present, followed by the nested Social's three strings when
 * present. The reader consumes the parcel in exactly that order, so any change on one side must be
 * mirrored on the other.
 */
package kz.zalvafen.eshop.presentation.cart.models

import android.os.Parcel
import android.os.Parcelable

data class TariffDetailsUiModel(
    val tariffName: String,
    val tariffPrice: String?,
    val calls: String,
    val termsOfService: String,
    val internet: String,
    val sms: String,
    val social: Social?,
) : Parcelable {

    data class Social(
        val name: String,
        val description: String,
        val image: String,
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(description)
            parcel.writeString(image)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Social> {
            /**
             * Reads name, description and image in write order; the !! makes a null string in the
             * parcel throw.
             */
            override fun createFromParcel(parcel: Parcel): Social = Social(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
            override fun newArray(size: Int): Array<Social?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tariffName)
        parcel.writeString(tariffPrice)
        parcel.writeString(calls)
        parcel.writeString(termsOfService)
        parcel.writeString(internet)
        parcel.writeString(sms)
        // The 0/1 marker tells the reader whether Social's strings follow; Social is written
        // inline, not through writeParcelable.
        if (social == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            social.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TariffDetailsUiModel> {
        /**
         * tariffPrice is the only string read without !!, matching its nullable field; a flag of 0
         * after sms yields social = null and consumes nothing more.
         */
        override fun createFromParcel(parcel: Parcel): TariffDetailsUiModel = TariffDetailsUiModel(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else Social.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<TariffDetailsUiModel?> = arrayOfNulls(size)
    }
}
