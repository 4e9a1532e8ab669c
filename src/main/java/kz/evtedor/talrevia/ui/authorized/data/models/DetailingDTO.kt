/*
 * Wraps the JSON data array of DetailingItemDTO entries and parcels it as a count followed by each
 * item. CREATOR reads the count and then builds the list item by item from the same Parcel.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DetailingDTO(
    @SerializedName("data")
    val data: List<DetailingItemDTO>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The list has no null flag because it is non-null. An empty list writes only 0, and
        // reading that back gives an empty list.
        parcel.writeInt(data.size)
        data.forEach { data ->
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DetailingDTO> {
        override fun createFromParcel(parcel: Parcel): DetailingDTO {
            return DetailingDTO(
                List(parcel.readInt()) {
                    DetailingItemDTO.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<DetailingDTO?> {
            return arrayOfNulls(size)
        }
    }
}
