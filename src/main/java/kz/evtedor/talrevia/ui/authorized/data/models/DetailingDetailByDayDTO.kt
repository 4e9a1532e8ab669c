/*
 * Describes one spending entry (icon, optional icon URL, name, detail, amount, time and a
 * chargeless flag), maps it from JSON keys through Gson and passes it between Android components
 * as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the seven fields in the
 * same order, because a Parcel stores values by position, not by name.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DetailingDetailByDayDTO(
    @SerializedName("icon")
    val icon: String,
    @SerializedName("iconUrl")
    val iconUrl: String?,
    @SerializedName("spendingName")
    val spendingName: String,
    @SerializedName("spendingDetail")
    val spendingDetail: String,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("time")
    val time: String,
    @SerializedName("chargeless")
    val chargeless: Boolean,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailingDetailByDayDTO> =
            object : Parcelable.Creator<DetailingDetailByDayDTO> {
                // Reads the fields back in the order writeToParcel wrote them. Every string except
                // iconUrl goes through !!, so a null in any of those slots throws
                // NullPointerException.
                override fun createFromParcel(parcel: Parcel): DetailingDetailByDayDTO {
                    return DetailingDetailByDayDTO(
                        icon = parcel.readString()!!,
                        iconUrl = parcel.readString(),
                        spendingName = parcel.readString()!!,
                        spendingDetail = parcel.readString()!!,
                        amount = parcel.readString()!!,
                        time = parcel.readString()!!,
                        chargeless = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<DetailingDetailByDayDTO?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        // iconUrl may be null, and the matching readString returns that null.
        dest.writeString(iconUrl)
        dest.writeString(spendingName)
        dest.writeString(spendingDetail)
        dest.writeString(amount)
        dest.writeString(time)
        // The flag is stored as an int: true writes 1 and false writes 0. createFromParcel treats
        // any nonzero value as true.
        dest.writeInt(if (chargeless) 1 else 0)
    }
}
