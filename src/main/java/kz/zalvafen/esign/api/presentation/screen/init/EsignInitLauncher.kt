package kz.zalvafen.esign.api.presentation.screen.init

import android.os.Parcel
import android.os.Parcelable

import kz.zalvafen.esign.api.domain.model.EsignOrderType

/**
 * Launcher for the esign init screen
 * @property [orderType] parameter that specifies order type
 * @constructor Create Esign init launcher
 */
data class EsignInitLauncher(
    val orderType: EsignOrderType
) : Parcelable {
    /**
     * @param [parcel] Parcel
     * restores the launcher from the order type name written by [writeToParcel]
     */
    private constructor(parcel: Parcel) : this(
        orderType = EsignOrderType.valueOf(parcel.readString()!!)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stores the enum constant name, which the private constructor reads back with valueOf, so
        // renaming a constant makes restoring an older parcel throw.
        dest.writeString(orderType.name)
    }

    /**
     * Android looks up a static field named CREATOR, which naming the companion this provides.
     */
    companion object CREATOR : Parcelable.Creator<EsignInitLauncher> {
        override fun createFromParcel(parcel: Parcel): EsignInitLauncher {
            return EsignInitLauncher(parcel)
        }

        override fun newArray(size: Int): Array<EsignInitLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
