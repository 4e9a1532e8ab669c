package kz.evtedor.talrevia.ui.unauthorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kz.evtedor.talrevia.ui.authorized.data.models.eshop.ButtonDTO

/**
 * The form that a number check may carry: the text shown on the registration screen and its
 * button.
 */
data class AlertFormDTO(
    @SerializedName("description") val description: String,
    @SerializedName("button") val button: ButtonDTO?
) : Parcelable {

    /**
     * Mirrors writeToParcel: description, then a presence flag for the button.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        if (parcel.readInt() == 0) null else ButtonDTO.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        if (button == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            button.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AlertFormDTO> {
        override fun createFromParcel(parcel: Parcel) = AlertFormDTO(parcel)

        override fun newArray(size: Int) = arrayOfNulls<AlertFormDTO>(size)
    }
}
