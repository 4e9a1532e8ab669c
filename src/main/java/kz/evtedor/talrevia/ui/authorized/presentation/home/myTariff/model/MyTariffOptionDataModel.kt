/*
 * Parcelable row of seven strings describing one tariff option, so it can be written to an Android
 * Parcel and rebuilt from one. writeToParcel writes the fields in declaration order, and CREATOR
 * reads them back in that same order.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model

import android.os.Parcel
import android.os.Parcelable

data class MyTariffOptionDataModel constructor(
    val icon: String,
    val iconUrl: String,
    val iconColor: String,
    val title: String,
    val subtitle: String,
    val action: String,
    val buttonText: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyTariffOptionDataModel> =
            object : Parcelable.Creator<MyTariffOptionDataModel> {
                // Reads must follow the writeToParcel order exactly; since all fields are strings,
                // swapping two would silently put, say, the title into the icon slot.
                override fun createFromParcel(source: Parcel): MyTariffOptionDataModel =
                    MyTariffOptionDataModel(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                    )

                override fun newArray(size: Int): Array<MyTariffOptionDataModel?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(iconUrl)
        dest.writeString(iconColor)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(action)
        dest.writeString(buttonText)
    }
}
