/*
 * Gson model of an action with a nullable type string and arbitrary nullable data, made Parcelable
 * by hand with the string first and the data after it.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ActionsDTO(
    @SerializedName("type") val type: String?,
    @SerializedName("data") val data: Any?
) : Parcelable {
    /**
     * data is untyped JSON (maps, lists, strings, numbers), so it goes through writeValue/readValue.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(ActionsDTO::class.java.classLoader)
    )

    /**
     * writeValue accepts only types Parcel knows, such as strings, numbers, booleans, maps, lists
     * and Parcelables, and throws on anything else. A map read back by readValue is a HashMap, not
     * necessarily the map class Gson built.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeValue(data)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ActionsDTO> {
        override fun createFromParcel(parcel: Parcel): ActionsDTO {
            return ActionsDTO(parcel)
        }

        override fun newArray(size: Int): Array<ActionsDTO?> {
            return arrayOfNulls(size)
        }
    }
}
