/*
 * Carries a category's id, name and optional country through an Android Parcel. writeToParcel and
 * CREATOR handle the fields in the same order. The nullable country is framed by an int flag:
 * either 1 followed by the country's own parcel data, or 0 alone.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.services.model

import android.os.Parcel
import android.os.Parcelable
import kz.evtedor.talrevia.ui.authorized.data.models.roaming.Country

data class CategoryDetailARG(
    val categoryId: String,
    val categoryName: String,
    val country: Country?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<CategoryDetailARG> {
        override fun createFromParcel(parcel: Parcel): CategoryDetailARG {
            return CategoryDetailARG(
                parcel.readString()!!,
                parcel.readString()!!,
               parcel.readInt().let {
                   // A zero flag means no country data follows; any other value hands the rest of
                   // the parcel to Country's reader.
                   if (it == 0) null
                   else Country.createFromParcel(parcel)
               }
            )
        }

        override fun newArray(size: Int): Array<CategoryDetailARG?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryId)
        parcel.writeString(categoryName)
        country?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

    }
}
