/*
 * Pairs a nullable type with an optional ResourceApiModel and parcels them as the type, then an
 * int flag, then the nested resource's fields only when the flag is 1.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.tariff

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Type defaults to an empty string when it is left out of the constructor, but a null written to
 * the parcel is read back as null.
 */
data class TariffResourceApiModel(
    @SerializedName("type")
    val type: String? = "",
    @SerializedName("data")
    var data: ResourceApiModel? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // A leading int marks whether the nested resource is present
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TariffResourceApiModel> {
        override fun createFromParcel(parcel: Parcel): TariffResourceApiModel {
            // Reads the type, then the flag. A flag of 0 gives null data, and any other value
            // passes the rest of the parcel to ResourceApiModel.CREATOR.
            return TariffResourceApiModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else ResourceApiModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TariffResourceApiModel?> {
            return arrayOfNulls(size)
        }
    }
}
