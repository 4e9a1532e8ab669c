/*
 * Gson model of a category with non-null categoryId, title and icon, parcelled as three strings in
 * declaration order.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CategoriesDTO(
    @SerializedName("categoryId") val categoryId: String,
    @SerializedName("title") val title: String,
    @SerializedName("icon") val icon: String
) : Parcelable {
    /**
     * The reads must follow the write order categoryId, title, icon, and each !! throws on a null.
     * Because all three fields are strings, swapping two reads would exchange their values without
     * any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryId)
        parcel.writeString(title)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CategoriesDTO> {
        override fun createFromParcel(parcel: Parcel): CategoriesDTO {
            return CategoriesDTO(parcel)
        }

        override fun newArray(size: Int): Array<CategoriesDTO?> {
            return arrayOfNulls(size)
        }
    }
}
