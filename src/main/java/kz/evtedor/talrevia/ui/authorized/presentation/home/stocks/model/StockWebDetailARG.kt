/*
 * Carries four strings (image, title, url and subtitle) across Android components as a Parcelable;
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.stocks.model

import android.os.Parcel
import android.os.Parcelable

data class StockWebDetailARG(
    val image: String,
    val title: String,
    val url: String,
    val subtitle : String
): Parcelable {
    /**
     * Reads the fields back in the order writeToParcel wrote them; a null read makes !! throw a
     * NullPointerException.
     */
    constructor(parcelIn: Parcel): this(parcelIn.readString()!!, parcelIn.readString()!!, parcelIn.readString()!!, parcelIn.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeString(subtitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StockWebDetailARG> {
        override fun createFromParcel(parcel: Parcel): StockWebDetailARG {
            return StockWebDetailARG(parcel)
        }

        override fun newArray(size: Int): Array<StockWebDetailARG?> {
            return arrayOfNulls(size)
        }
    }
}
