/*
 * Wraps an optional add-confirmation model so it can travel as a Parcelable. writeToParcel and
 * CREATOR share one layout: an int flag, then the model only when the flag is 1.
 */
package kz.talrevia.tumar.api.presentation.navigation

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import kz.talrevia.tumar.api.presentation.model.TumarBlacklistDomainAddDvo

data class TumarBlacklistDomainAddLauncher(val addConfirmation: TumarBlacklistDomainAddDvo? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the confirmation payload
        val addConfirmation = addConfirmation
        // A null model writes only the 0 flag, so the reader must stop after reading 0.
        if (addConfirmation == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        addConfirmation.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TumarBlacklistDomainAddLauncher> {
        override fun createFromParcel(parcel: Parcel): TumarBlacklistDomainAddLauncher {
            // Reads the flag first. Any nonzero value makes it read the model through the
            // parcelize creator, so this order must mirror writeToParcel.
            return TumarBlacklistDomainAddLauncher(
                if (parcel.readInt() == 0) null else parcelableCreator<TumarBlacklistDomainAddDvo>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TumarBlacklistDomainAddLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
