/*
 * Makes an optional transfer-details payload parcelable by hand. An int presence flag is written
 * ahead of the details, and the creator reads it back in the same order to rebuild the launcher
 * with or without details.
 */
package kz.zalvafen.mfs.finance.api.presentation.screen.transfer.phone

import android.os.Parcel
import android.os.Parcelable

import kz.zalvafen.mfs.finance.api.presentation.model.transfer.phone.TransferDetailsUi

data class PhoneTransferLauncher(val transferDetails: TransferDetailsUi? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 0 means absent and 1 means present; createFromParcel reads it first, so both sides
        // must keep this order.
        if (transferDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            transferDetails.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PhoneTransferLauncher> {
        override fun createFromParcel(parcel: Parcel): PhoneTransferLauncher {
            return PhoneTransferLauncher(
                if (parcel.readInt() == 0) null else TransferDetailsUi.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PhoneTransferLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
