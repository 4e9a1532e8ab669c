/*
 * Wraps a list of attached devices for parcelling. It writes the list size first, then each device
 * through the device's own writeToParcel.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.devices

import android.os.Parcel
import android.os.Parcelable

data class IMEIAttachedDevicesDTO(val devices: List<IMEIAttachedDeviceDTO>) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<IMEIAttachedDeviceDTO>().apply {
            // The size says how many devices follow; each device's CREATOR consumes exactly its
            // three strings, so the next device starts right after.
            val size = parcel.readInt()
            for (index in 0 until size) {
                add(IMEIAttachedDeviceDTO.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(devices.size)
        devices.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IMEIAttachedDevicesDTO> {
        override fun createFromParcel(parcel: Parcel): IMEIAttachedDevicesDTO {
            return IMEIAttachedDevicesDTO(parcel)
        }

        override fun newArray(size: Int): Array<IMEIAttachedDevicesDTO?> {
            return arrayOfNulls(size)
        }
    }
}
