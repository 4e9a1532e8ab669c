/*
 * Holds the account name, msisdn and bindId that are passed to the rename screen, and writes them
 * to a Parcel as three strings. writeToParcel writes name, msisdn and bindId in that order, and
 * Creator reads them back in the same order, so the two must change together. CREATOR exposes the
 * Creator under the static field name that Android's Parcelable lookup requires.
 */
package kz.talrevia.account.management.impl.presentation.screen.rename

import android.os.Parcel
import android.os.Parcelable

class RenameManagedAccountLauncher(
    val name: String,
    val msisdn: String,
    val bindId: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(msisdn)
        dest.writeString(bindId)
    }

    class Creator : Parcelable.Creator<RenameManagedAccountLauncher> {
        /**
         * Each !! throws if the parcel yields a null string. The properties are non-null Strings,
         * so writeToParcel never writes null.
         */
        override fun createFromParcel(parcel: Parcel): RenameManagedAccountLauncher {
            return RenameManagedAccountLauncher(
                // name
                name = parcel.readString()!!,
                // msisdn
                msisdn = parcel.readString()!!,
                // bindId
                bindId = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<RenameManagedAccountLauncher?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RenameManagedAccountLauncher> = Creator()
    }
}
