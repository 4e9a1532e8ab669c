/*
 * Holds three strings and flattens them into a Parcel and back in a fixed order, so they can be
 * passed as a Parcelable argument.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.reregister.second

import android.os.Parcel
import android.os.Parcelable

/**
 * Лаунчер экрана "Перерегистрация ИМЕЙ"
 *
 * @property imei IMEI устройства
 * @property msisdn MSISDN устройства
 * @property uin ИИН
 * */
class ReRegisterDeviceSecondLauncher(
    val imei: String,
    val msisdn: String,
    val uin: String
) : Parcelable {

    /**
     * Reads the strings in the same order writeToParcel writes them; a null string read back
     * throws NullPointerException through !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imei)
        parcel.writeString(msisdn)
        parcel.writeString(uin)
    }

    /**
     * Returning 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReRegisterDeviceSecondLauncher> {
        override fun createFromParcel(parcel: Parcel): ReRegisterDeviceSecondLauncher {
            return ReRegisterDeviceSecondLauncher(parcel)
        }

        override fun newArray(size: Int): Array<ReRegisterDeviceSecondLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
