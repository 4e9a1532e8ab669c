package kz.evtedor.talrevia.ui.unauthorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kz.evtedor.talrevia.ui.authorized.data.models.eshop.ButtonDTO

/**
 * An alert that the server sends with a check result: a title and a description (both may hold
 * HTML) and an optional button whose action the screen performs.
 */
data class AlertDTO(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("button") val button: ButtonDTO?
) : Parcelable {

    /**
     * Mirrors writeToParcel: title, description, then a presence flag for the button.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        if (parcel.readInt() == 0) null else ButtonDTO.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        if (button == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            button.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AlertDTO> {
        override fun createFromParcel(parcel: Parcel) = AlertDTO(parcel)

        override fun newArray(size: Int) = arrayOfNulls<AlertDTO>(size)
    }
}
