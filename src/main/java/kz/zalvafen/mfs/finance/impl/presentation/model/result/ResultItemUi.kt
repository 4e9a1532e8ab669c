/*
 * Carries a result item's title, subtitle and optional image link across an Android Parcel:
 * writeToParcel writes the three strings in order and Creator reads them back in that same order.
 */
package kz.zalvafen.mfs.finance.impl.presentation.model.result

import android.os.Parcel
import android.os.Parcelable

data class ResultItemUi(
    val title: String,
    val subTitle: String,
    val imageLink: String? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(imageLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ResultItemUi> {
        override fun createFromParcel(parcel: Parcel): ResultItemUi {
            // Reads must follow the write order; imageLink may come back null, while the other two
            // are asserted non-null.
            return ResultItemUi(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ResultItemUi?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResultItemUi> = Creator()
    }
}
