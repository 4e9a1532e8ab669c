/*
 * Pairs a required type string with optional nested PresetFeatureDataDTO data and makes both
 * Parcelable. The nested object is written inline after a presence flag, so the reader takes the
 * type, then the flag, and calls the nested creator only when data was present.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs

import android.os.Parcel
import android.os.Parcelable

data class PresetFeatureDTO(
    val type: String,
    val data: PresetFeatureDataDTO? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        // Flag 0 means nothing follows, and 1 means the nested fields come next in this same
        // parcel.
        if (data == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR: Parcelable.Creator<PresetFeatureDTO> {
        override fun createFromParcel(source: Parcel): PresetFeatureDTO {
            return PresetFeatureDTO(
                source.readString()!!,
                if (source.readInt() == 0) null else PresetFeatureDataDTO.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<PresetFeatureDTO?> = arrayOfNulls(size)
    }

}
