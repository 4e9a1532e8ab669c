/*
 * Holds eleven identity and picture strings as one Parcelable value so it can be handed between
 * Android components. writeToParcel writes the fields in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order. Any field that is added or moved
 * must be changed in both places at the same position.
 */
package kz.zalvafen.phone.registration.api.presentation.screen.face

import android.os.Parcel
import android.os.Parcelable

data class FaceScanLauncher(
    val code: String,
    val id: String,
    val iin: String,
    val birthDate: String,
    val gender: String,
    val country: String,
    val nationality: String,
    val firstNameLatin: String,
    val lastNameLatin: String,
    val frontPicture: String,
    val facePicture: String,
) : Parcelable {

    /**
     * A parcel stores no field names, so each value is recovered only by its position. Swapping
     * two writes here without swapping the matching reads would silently put, for example, id into
     * code.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(id)
        parcel.writeString(iin)
        parcel.writeString(birthDate)
        parcel.writeString(gender)
        parcel.writeString(country)
        parcel.writeString(nationality)
        parcel.writeString(firstNameLatin)
        parcel.writeString(lastNameLatin)
        parcel.writeString(frontPicture)
        parcel.writeString(facePicture)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FaceScanLauncher> {
        override fun createFromParcel(parcel: Parcel): FaceScanLauncher {
            // Every field is a non-null String, so a well-formed parcel never yields null here.
            // The !! makes a short or misaligned parcel fail with a NullPointerException instead
            // of building a partly empty object.
            return FaceScanLauncher(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<FaceScanLauncher?> {
            return arrayOfNulls(size)
        }
    }

}
