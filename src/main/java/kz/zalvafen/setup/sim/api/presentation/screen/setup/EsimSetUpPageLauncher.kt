/*
 * Carries an LPA code, a phone number and an optional order type into a screen, written into a
 * Parcel by hand. writeToParcel and Creator.createFromParcel must keep the same field order: the
 * two strings, then the presence flag and the order type.
 */
package kz.zalvafen.setup.sim.api.presentation.screen.setup

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kz.zalvafen.mobile.number.api.domain.model.OrderType

@Keep
@Suppress("DEPRECATION")
data class EsimSetUpPageLauncher(
    val esimLpaCode: String,
    val phoneNumber: String,
    val orderType: OrderType? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(esimLpaCode)
        dest.writeString(phoneNumber)
        // 0 marks a missing order type, 1 is followed by its name
        if (orderType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Only the enum name is written, so the read side rebuilds the value with
            // OrderType.valueOf.
            dest.writeString(orderType.name)
        }
    }

    class Creator : Parcelable.Creator<EsimSetUpPageLauncher> {
        /**
         * A null string makes the !! throw, and a name with no matching constant makes valueOf
         * throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): EsimSetUpPageLauncher = EsimSetUpPageLauncher(
            esimLpaCode = parcel.readString()!!,
            phoneNumber = parcel.readString()!!,
            orderType = if (parcel.readInt() == 0) null else OrderType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<EsimSetUpPageLauncher?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EsimSetUpPageLauncher> = Creator()
    }
}
