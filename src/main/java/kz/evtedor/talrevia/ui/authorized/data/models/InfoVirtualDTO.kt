/*
 * Holds one record that Gson fills from the JSON keys id, subtitleVariants, settings and
 * actionArgs, and carries it across an Android Parcel. The id goes first as a long, then each
 * nested object writes itself into the same parcel.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InfoVirtualDTO(
    @SerializedName("id") val id: Long,
    @SerializedName("subtitleVariants") val subtitleVariants: SubtitleVariantsDTO,
    @SerializedName("settings") val settings: SettingsDTO,
    @SerializedName("actionArgs") val actionArgs: InfoVirtualActionArgsDTO
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<InfoVirtualDTO> {
            // Each nested CREATOR reads its fields from where the previous one stopped, so this
            // order must match writeToParcel exactly; reordering either side corrupts every later
            // field.
            override fun createFromParcel(parcel: Parcel) = InfoVirtualDTO(
                id = parcel.readLong(),
                subtitleVariants = SubtitleVariantsDTO.CREATOR.createFromParcel(parcel),
                settings = SettingsDTO.CREATOR.createFromParcel(parcel),
                actionArgs = InfoVirtualActionArgsDTO.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<InfoVirtualDTO?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            subtitleVariants.writeToParcel(parcel, flags)
            settings.writeToParcel(parcel, flags)
            actionArgs.writeToParcel(parcel, flags)
        }
    }
}
