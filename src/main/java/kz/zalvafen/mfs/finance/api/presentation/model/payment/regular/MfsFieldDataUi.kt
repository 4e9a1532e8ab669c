/*
 * Carries a code and value pair between Android components by writing both strings to a Parcel and
 * reading them back in the same order through CREATOR.
 */
package kz.zalvafen.mfs.finance.api.presentation.model.payment.regular

import android.os.Parcel
import android.os.Parcelable

data class MfsFieldDataUi(val code: String, val value: String) : Parcelable {
    /**
     * Code must be written before value, because createFromParcel reads them back in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(code)
            writeString(value)
        }
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MfsFieldDataUi> =
            object : Parcelable.Creator<MfsFieldDataUi> {
                // Each !! throws a NullPointerException if the parcel yields a null string at that
                // position.
                override fun createFromParcel(parcel: Parcel): MfsFieldDataUi =
                    MfsFieldDataUi(
                        parcel.readString()!!,
                        parcel.readString()!!
                    )

                override fun newArray(size: Int): Array<MfsFieldDataUi?> =
                    arrayOfNulls(size)
            }
    }
}
