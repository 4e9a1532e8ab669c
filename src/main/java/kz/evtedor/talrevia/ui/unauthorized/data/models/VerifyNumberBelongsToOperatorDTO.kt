/*
 * Models a result with two flags, text fields, a required alert and an optional form, read by Gson
 * and made Parcelable. The nested AlertDTO and AlertFormDTO are written inline through their own
 * writeToParcel and read back through their CREATORs, so field order must match on both sides.
 */
package kz.evtedor.talrevia.ui.unauthorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VerifyNumberBelongsToOperatorDTO(
    @SerializedName("hasEmail") val hasEmail: Boolean,
    @SerializedName("loginTransition") val loginTransition: String,
    @SerializedName("message") val message: String,
    @SerializedName("mbb") val mbb: Boolean,
    @SerializedName("mbbModel") val mbbModel: String?,
    @SerializedName("alert") val alert: AlertDTO,
    @SerializedName("form") val form: AlertFormDTO?
): Parcelable {

    /**
     * Booleans come back from ints, where nonzero means true. mbbModel is read without !!, so it
     * may be null, and form is read only when its marker int is nonzero.
     */
    private constructor(parcel: Parcel) : this(parcel.readInt() != 0, parcel.readString()!!, parcel.readString()!!,
        parcel.readInt() != 0, parcel.readString(), AlertDTO.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else AlertFormDTO.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as ints, 1 for true and 0 for false.
        parcel.writeInt(if (hasEmail) 1 else 0)
        parcel.writeString(loginTransition)
        parcel.writeString(message)
        parcel.writeInt(if (mbb) 1 else 0)
        parcel.writeString(mbbModel)
        alert.writeToParcel(parcel, flags)
        // A 0 or 1 marker comes before form so the reader knows whether a nested form follows; for
        // example, a null form writes only 0 and reads back as null.
        if (form == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            form.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VerifyNumberBelongsToOperatorDTO> {
        override fun createFromParcel(parcel: Parcel) = VerifyNumberBelongsToOperatorDTO(parcel)

        override fun newArray(size: Int) = arrayOfNulls<VerifyNumberBelongsToOperatorDTO>(size)
    }
}
