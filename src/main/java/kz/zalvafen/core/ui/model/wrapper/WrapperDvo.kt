/*
 * Carries four non-null display strings through a Parcel by writing each in declaration order and
 * reading them back in that order through the nested Creator, which the framework reaches through
 * the static CREATOR.
 */
package kz.zalvafen.core.ui.model.wrapper

import android.os.Parcel
import android.os.Parcelable

data class WrapperDvo(
    val title: String,
    val iconUrl: String,
    val action: String,
    val subtitle: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        dest.writeString(this.iconUrl)
        dest.writeString(this.action)
        dest.writeString(this.subtitle)
    }

    // Reads the fields in the order written by writeToParcel.
    class Creator : Parcelable.Creator<WrapperDvo> {
        /**
         * Every field is read with !!, so a null in any slot throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): WrapperDvo =
            WrapperDvo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<WrapperDvo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WrapperDvo> = Creator()
    }
}
