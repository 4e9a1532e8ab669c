/*
 * Holds the arguments for opening the refill chooser and turns them into an Android Parcel and
 * back. writeToParcel and the Parcel constructor must handle the same five fields in the same
 * order, or every later field is read wrongly. CREATOR is what the platform uses to rebuild
 * instances.
 */
package kz.zalvafen.chooserefill.api.presentation.choose

import android.os.Parcel
import android.os.Parcelable
import kz.zalvafen.chooserefill.api.domain.model.ChooseRefillType

data class ChooseRefillLauncher(
    val destinationToReturn: Int,
    val trustPayment: Parcelable? = null,
    val shouldFetchTrustPayment: Boolean = true,
    val fromPageName: String,
    val chooseRefillType: ChooseRefillType = ChooseRefillType.REGULAR
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readParcelable(ChooseRefillLauncher::class.java.classLoader),
        parcel.readInt() != 0,
        parcel.readString()!!,
        ChooseRefillType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeInt(destinationToReturn)
        parcel.writeParcelable(trustPayment, flags)
        // A Parcel has no boolean type here, so the flag is written as 1 or 0 and read back with
        // != 0.
        parcel.writeInt(if (shouldFetchTrustPayment) 1 else 0)
        parcel.writeString(fromPageName)
        parcel.writeString(chooseRefillType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChooseRefillLauncher> {

        override fun createFromParcel(parcel: Parcel) = ChooseRefillLauncher(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ChooseRefillLauncher?>(size)
    }
}
