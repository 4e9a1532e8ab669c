/*
 * Maps one daily package from JSON through Gson using the keys given in each @SerializedName, and
 * flattens it into an Android Parcel so it can be passed between components. A Parcel is read back
 * by position, with no field names, so writeToParcel and CREATOR.createFromParcel must handle the
 * fields in exactly the same order. Nested DTOs write and read themselves inside the same Parcel
 * at their place in that sequence. Nullable nested objects and lists carry a leading int flag, so
 * the reader knows whether any data follows.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DailyPackageDTO(
    @SerializedName("number")
    val number: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitleVariants")
    val subtitleVariants: SubtitleVariantsDTO,
    @SerializedName("price")
    val price: String?,
    @SerializedName("settings")
    val settings: SettingsDTO,
    @SerializedName("id")
    val id: String?,
    @SerializedName("actionArgs")
    val actionArgs: ActionArgsVirtualNumberDTO?,
    @SerializedName("options")
    val options: List<OptionsDTO>?,
    @SerializedName("resourceSections")
    val resourceSections: List<ResourceSectionsDTO>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DailyPackageDTO> {
        override fun createFromParcel(parcel: Parcel): DailyPackageDTO {
            // Reads in write order: number, description and title, then subtitleVariants with no
            // flag, price, settings with no flag, and id. actionArgs, options and resourceSections
            // each start with a 0/1 flag, and the lists also have a count after a 1. Changing the
            // order here without changing it in writeToParcel shifts every later read.
            return DailyPackageDTO(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                SubtitleVariantsDTO.createFromParcel(parcel),
                parcel.readString(),
                SettingsDTO.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ActionArgsVirtualNumberDTO.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    OptionsDTO.CREATOR.createFromParcel(
                        parcel
                    )
                },
                if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    ResourceSectionsDTO.createFromParcel(
                        parcel
                    )
                }
            )
        }

        override fun newArray(size: Int): Array<DailyPackageDTO?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeString(description)
        parcel.writeString(title)
        // There is no null flag here because subtitleVariants and settings are non-null, and
        // createFromParcel reads them without checking first.
        subtitleVariants.writeToParcel(parcel, flags)
        parcel.writeString(price)
        settings.writeToParcel(parcel, flags)
        parcel.writeString(id)
        // A lone 0 marks a null actionArgs. A 1 is followed by that object's own parcel data.
        parcel.apply {
            if(actionArgs == null) {
                writeInt(0)
            } else {
                writeInt(1)
                actionArgs.writeToParcel(parcel, flags)
            }
        }
        parcel.apply {
            if(options == null) {
                writeInt(0)
            } else {
                // Options with two items write 1, then 2, then both items. A null list writes only
                // 0, and an empty list writes 1 then 0, so null and empty stay different after the
                // round trip.
                writeInt(1)
                writeInt(options.size)
                options.forEach { option ->
                    option.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.apply {
            if(resourceSections == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(resourceSections.size)
                resourceSections.forEach { resourceSection ->
                    resourceSection.writeToParcel(parcel, flags)
                }
            }
        }
    }
}
