/*
 * Holds one URL, which Gson reads from the "url" key and which crosses a Parcel as a single
 * string. The url may be null in either case.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.eshop

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EshopWebViewData(
    @SerializedName("url") val url: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    /**
     * A null url is written as a null string and readString returns null again, so the round trip
     * keeps it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EshopWebViewData> {
        override fun createFromParcel(parcel: Parcel): EshopWebViewData {
            return EshopWebViewData(parcel)
        }

        override fun newArray(size: Int): Array<EshopWebViewData?> {
            return arrayOfNulls(size)
        }
    }
}
