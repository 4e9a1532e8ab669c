/*
 * Parcelable result carrying the id of a service whose disconnection was confirmed; it writes and
 * reads that single string.
 */
package kz.talrevia.tariff.impl.presentation.screen.service.disconnection

import android.os.Parcel
import android.os.Parcelable

class SuccessfulConfirmationDisconnectService(val serviceId: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceId)
    }

    class Creator : Parcelable.Creator<SuccessfulConfirmationDisconnectService> {
        /**
         * readString() is asserted non-null, so a Parcel holding a null id throws on restore.
         */
        override fun createFromParcel(parcel: Parcel) = SuccessfulConfirmationDisconnectService(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<SuccessfulConfirmationDisconnectService>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SuccessfulConfirmationDisconnectService> = Creator()
    }
}
