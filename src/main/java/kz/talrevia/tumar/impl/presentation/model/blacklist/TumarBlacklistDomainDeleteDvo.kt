/*
 * Parcels the title, optional texts, button action and domain as six strings, written and read in
 * declaration order.
 */
package kz.talrevia.tumar.impl.presentation.model.blacklist

import android.os.Parcel
import android.os.Parcelable

data class TumarBlacklistDomainDeleteDvo(
    val title: String,
    val subtitle: String? = null,
    val primaryButtonText: String? = null,
    val secondaryButtonText: String? = null,
    val primaryButtonAction: String? = null,
    val domain: String? = null,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<TumarBlacklistDomainDeleteDvo> {
            // The arguments are positional, so they must follow writeToParcel's order; only title
            // is asserted non-null, and nullable fields written as null read back as null.
            override fun createFromParcel(parcel: Parcel) =
                TumarBlacklistDomainDeleteDvo(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<TumarBlacklistDomainDeleteDvo?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int =
        0

    /**
     * Reordering these writes without also reordering the reads in CREATOR would swap fields, for
     * example putting subtitle into primaryButtonText.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(primaryButtonText)
        dest.writeString(secondaryButtonText)
        dest.writeString(primaryButtonAction)
        dest.writeString(domain)
    }
}
