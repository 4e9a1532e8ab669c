/*
 * Wraps an OfferType so it can be passed in a Parcel; writeToParcel nests the type as a Parcelable
 * and the parcel constructor reads it back.
 */
package kz.zalvafen.obm.offer.api.presentation.screen.offer

import android.os.Parcel
import android.os.Parcelable

class OfferLauncher(
    val offerType: OfferType
) : Parcelable {
    /**
     * Uses this class's loader to resolve the concrete OfferType; a null entry throws on !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<OfferType>(OfferLauncher::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(offerType, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfferLauncher> {
        override fun createFromParcel(parcel: Parcel): OfferLauncher {
            return OfferLauncher(parcel)
        }

        override fun newArray(size: Int): Array<OfferLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
