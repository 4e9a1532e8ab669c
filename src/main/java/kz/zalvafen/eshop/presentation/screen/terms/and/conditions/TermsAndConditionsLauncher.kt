/*
 * Carries a title and its terms items between screens by writing the title, then the item count,
 * then each item, and reading them back in that same order.
 */
package kz.zalvafen.eshop.presentation.screen.terms.and.conditions

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kz.zalvafen.eshop.presentation.model.TermsAndConditionsItemDVO

data class TermsAndConditionsLauncher(
    val title: String,
    val items: List<TermsAndConditionsItemDVO>,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)

        with(items) {
            dest.writeInt(size)
            // Items are written inline after the count, so the reader must consume exactly this
            // many items in this sequence.
            forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<TermsAndConditionsLauncher> {
        override fun createFromParcel(
            parcel: Parcel,
        ): TermsAndConditionsLauncher {
            // A missing title throws here.
            val title = parcel.readString()!!
            // The count read first sets how many items are decoded.
            val items = List(parcel.readInt()) {
                parcelableCreator<TermsAndConditionsItemDVO>().createFromParcel(parcel)
            }

            return TermsAndConditionsLauncher(title, items)
        }

        override fun newArray(size: Int) = arrayOfNulls<TermsAndConditionsLauncher?>(size)
    }
}
