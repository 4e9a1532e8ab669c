/*
 * Carries an AgreementsBehavior through a Parcel: writeToParcel stores only the behavior, and
 * CREATOR reads it back to rebuild the launcher.
 */
package kz.zalvafen.agreements.api.presentation.navigation

import android.os.Parcel
import android.os.Parcelable
import kz.zalvafen.agreements.api.presentation.behavior.AgreementsBehavior

class AgreementsLauncher(
    val behavior: AgreementsBehavior,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(behavior, flags)
    }

    companion object CREATOR : Parcelable.Creator<AgreementsLauncher> {
        /**
         * The !! throws if the parcel held a null behavior.
         */
        override fun createFromParcel(parcel: Parcel) = AgreementsLauncher(
            parcel.readParcelable(AgreementsLauncher::class.java.classLoader)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<AgreementsLauncher?>(size)
    }
}
