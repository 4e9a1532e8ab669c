/*
 * Wraps a nullable msisdn, bound to the JSON key of the same name, and makes it Parcelable so it
 * can be written to and rebuilt from a Parcel.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.tariff

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ReactivateTariffRequestApiModel(
    @SerializedName("msisdn")
    val msisdn: String?

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This is the only value written, so createFromParcel reads exactly one string back.
        parcel.writeString(msisdn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReactivateTariffRequestApiModel> {
        override fun createFromParcel(parcel: Parcel): ReactivateTariffRequestApiModel {
            // A null written in the parcel comes back as null, which the nullable field accepts.
            return ReactivateTariffRequestApiModel(parcel.readString())
        }

        override fun newArray(size: Int): Array<ReactivateTariffRequestApiModel?> {
            return arrayOfNulls(size)
        }
    }
}
