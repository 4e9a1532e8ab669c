/*
 * Holds one attached device's name, IMEI and phone number, and parcels them as three strings in
 * that order.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.devices

import android.os.Parcel
import android.os.Parcelable

data class IMEIAttachedDeviceDTO(
    val name: String,
    val imei: String,
    val msisdn: String,
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel writes them; a null read back fails the
     * non-null assertion and throws.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(imei)
        parcel.writeString(msisdn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IMEIAttachedDeviceDTO> {
        override fun createFromParcel(parcel: Parcel): IMEIAttachedDeviceDTO {
            return IMEIAttachedDeviceDTO(parcel)
        }

        override fun newArray(size: Int): Array<IMEIAttachedDeviceDTO?> {
            return arrayOfNulls(size)
        }
    }
}
