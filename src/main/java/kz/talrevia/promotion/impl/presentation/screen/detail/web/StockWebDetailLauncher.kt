/*
 * Holds the image, title, url and subtitle for the web stock-detail screen and writes them to and
 * reads them from a Parcel by hand.
 */
package kz.talrevia.promotion.impl.presentation.screen.detail.web

import android.os.Parcel
import android.os.Parcelable

data class StockWebDetailLauncher(
    val image: String,
    val title: String,
    val url: String,
    val subtitle: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The fields are written in constructor order, and createFromParcel reads them back in
        // that same order, so both methods must change together.
        dest.writeString(image)
        dest.writeString(title)
        dest.writeString(url)
        dest.writeString(subtitle)
    }

    companion object CREATOR : Parcelable.Creator<StockWebDetailLauncher> {
        override fun createFromParcel(parcel: Parcel): StockWebDetailLauncher {
            // Each readString is asserted non-null, so a Parcel that is missing a field or holds a
            // null string throws NullPointerException.
            return StockWebDetailLauncher(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<StockWebDetailLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
