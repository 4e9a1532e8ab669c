/*
 * Carries one tariff option (a type, a title, an optional value and two optional string lists)
 * through an Android Parcel. The hand-written CREATOR rebuilds it by reading the fields back in
 * the same order that writeToParcel writes them.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal.model

import android.os.Parcel
import android.os.Parcelable

data class NewPersonalTariffOptionsResource(
    val type: String,
    val title: String,
    val value: String?,
    val icons: List<String>?,
    val iconsUrls: List<String>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewPersonalTariffOptionsResource> =
            object : Parcelable.Creator<NewPersonalTariffOptionsResource> {
                // type and title are always written from non-null properties, so the !! on them
                // can only throw if the parcel was not produced by writeToParcel.
                override fun createFromParcel(source: Parcel): NewPersonalTariffOptionsResource {
                    return NewPersonalTariffOptionsResource(
                        type = source.readString()!!,
                        title = source.readString()!!,
                        value = source.readString(),
                        icons = source.createStringArrayList(),
                        iconsUrls = source.createStringArrayList()
                    )
                }

                override fun newArray(size: Int): Array<NewPersonalTariffOptionsResource?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents() = 0
    /**
     * The write order must match the read order in createFromParcel, because reordering would
     * shift every later read. Null value or lists come back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(title)
        dest.writeString(value)
        dest.writeStringList(icons)
        dest.writeStringList(iconsUrls)
    }
}
