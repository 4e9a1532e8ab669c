/*
 * Holds a non-null title, value and icon list, and parcels them in that order. CREATOR reads them
 * back in the same order, so adding a field means changing both sides in step.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.tariff

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ResourceApiModel(
    @SerializedName("title")
    val title: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("icons")
    val icons: List<String>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(value)
        parcel.writeStringList(icons)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResourceApiModel> {
        override fun createFromParcel(parcel: Parcel): ResourceApiModel {
            // Each !! throws NullPointerException if that slot holds null, since the constructor
            // takes only non-null values.
            return ResourceApiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<ResourceApiModel?> {
            return arrayOfNulls(size)
        }
    }
}
