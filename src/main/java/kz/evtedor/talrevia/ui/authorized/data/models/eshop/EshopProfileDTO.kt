/*
 * Holds contactPhone and msisdn and makes them Parcelable. writeToParcel and Creator must use the
 * same field order.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.eshop

import android.os.Parcel
import android.os.Parcelable

data class EshopProfileDTO(
    val contactPhone: String,
    val msisdn: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * This order defines the parcel layout. Swapping these lines would swap the two values when
     * read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contactPhone)
        parcel.writeString(msisdn)
    }

    class Creator : Parcelable.Creator<EshopProfileDTO> {
        /**
         * Both strings must be present in the parcel, or !! throws a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = EshopProfileDTO(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<EshopProfileDTO?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EshopProfileDTO> = Creator()
    }
}
