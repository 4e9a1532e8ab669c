/*
 * Describes one preset feature as a title, a value and two string lists, and makes it Parcelable.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order: title, value, icons,
 * iconUrls.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * With Gson, iconUrls is filled from the JSON key iconSlugs rather than from its own name.
 */
data class PresetFeatureDataDTO(
    val title: String,
    val value: String,
    val icons: List<String>,
    @SerializedName("iconSlugs")
    val iconUrls: List<String>
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(value)
        dest.writeStringList(icons)
        dest.writeStringList(iconUrls)
    }

    companion object CREATOR: Parcelable.Creator<PresetFeatureDataDTO> {
        /**
         * Each read uses !!, so a null string or list at that position throws NullPointerException
         * before the object is built.
         */
        override fun createFromParcel(source: Parcel): PresetFeatureDataDTO {
            return PresetFeatureDataDTO(
                source.readString()!!,
                source.readString()!!,
                source.createStringArrayList()!!,
                source.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<PresetFeatureDataDTO?> = arrayOfNulls(size)
    }

}
