/*
 * Defines an offer's display model that can be passed between Android components as a Parcelable.
 * writeToParcel writes every constructor field in a fixed order, and Creator.createFromParcel
 * reads them back in that same order to rebuild the object. Each nullable nested object is
 * preceded by an int presence flag, and each list by its size, so the reader knows how much to
 * consume. The primaryButton and secondaryButton properties are not written; they are recomputed
 * from buttonsDvo when the constructor runs on the receiving side.
 */
package kz.zalvafen.obm.offer.api.presentation.model.offer

import android.os.Parcel
import android.os.Parcelable
import kz.zalvafen.obm.offer.api.presentation.model.common.ConfirmationBottomSheetDvo
import kz.zalvafen.obm.offer.api.presentation.model.common.OfferButtonDvo

data class OfferDvo(
    val id: Int,
    val token: String,
    val timestamp: String,
    val bannerUrl: String?,
    val connectOfferUrl: String?,
    val highlightDvo: HighlightDvo?,
    val title: String,
    val description: String?,
    val oldPrice: String?,
    val newPrice: String,
    val chargePeriod: String,
    val tagsDvo: List<TagDvo>,
    val bottomTags: List<TagDvo>,
    val icon: String,
    val iconsDvo: List<IconDvo>,
    val resourcesDvo: List<ResourceDvo>,
    val buttonsDvo: List<OfferButtonDvo>,
    val termsDvo: TermsDvo?,
    val promoText: String?,
    val confirmationBottomSheetDvo: ConfirmationBottomSheetDvo?
) : Parcelable {

    // First button of type PRIMARY, or null if there is none
    val primaryButton: OfferButtonDvo? =
        buttonsDvo.find { it.type == OfferButtonDvo.Type.PRIMARY }

    // First button of type SECONDARY, or null if there is none
    val secondaryButton: OfferButtonDvo? =
        buttonsDvo.find { it.type == OfferButtonDvo.Type.SECONDARY }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferDvo> = Creator()
    }

    class Creator : Parcelable.Creator<OfferDvo> {
        override fun createFromParcel(parcel: Parcel): OfferDvo {
            // Arguments are read in exactly the order writeToParcel writes them, and any mismatch
            // shifts every later read. The !! reads throw if a null string arrives for a non-null
            // field.
            return OfferDvo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                HighlightDvo.CREATOR.takeIf { parcel.readInt() != 0 }?.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                MutableList(parcel.readInt()) { _ -> TagDvo.CREATOR.createFromParcel(parcel) },
                MutableList(parcel.readInt()) { _ -> TagDvo.CREATOR.createFromParcel(parcel) },
                parcel.readString()!!,
                MutableList(parcel.readInt()) { _ -> IconDvo.CREATOR.createFromParcel(parcel) },
                MutableList(parcel.readInt()) { _ -> ResourceDvo.CREATOR.createFromParcel(parcel) },
                MutableList(parcel.readInt()) { _ -> OfferButtonDvo.CREATOR.createFromParcel(parcel) },
                TermsDvo.CREATOR.takeIf { parcel.readInt() != 0 }?.createFromParcel(parcel),
                parcel.readString(),
                ConfirmationBottomSheetDvo.CREATOR.takeIf { parcel.readInt() != 0 }?.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OfferDvo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(token)
        parcel.writeString(timestamp)
        parcel.writeString(bannerUrl)
        parcel.writeString(connectOfferUrl)
        // A nullable object is framed by a flag: 0 alone for null, or 1 followed by the object's
        // own fields. The reader checks this flag inside takeIf before calling the nested CREATOR.
        when (highlightDvo) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                highlightDvo.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(oldPrice)
        parcel.writeString(newPrice)
        parcel.writeString(chargePeriod)

        // Lists are written as their size followed by their elements. For two tags the stream
        // holds 2 and then two tag bodies, while an empty list writes only 0. The reader builds
        // the list with MutableList(size).
        parcel.writeInt(tagsDvo.size)
        tagsDvo.forEach { tag -> tag.writeToParcel(parcel, flags) }

        parcel.writeInt(bottomTags.size)
        bottomTags.forEach { tag -> tag.writeToParcel(parcel, flags) }

        parcel.writeString(icon)
        parcel.writeInt(iconsDvo.size)
        iconsDvo.forEach { iconDvo -> iconDvo.writeToParcel(parcel, flags) }

        parcel.writeInt(resourcesDvo.size)
        resourcesDvo.forEach { resourceDvo -> resourceDvo.writeToParcel(parcel, flags) }

        parcel.writeInt(buttonsDvo.size)
        buttonsDvo.forEach { buttonsDvo -> buttonsDvo.writeToParcel(parcel, flags) }

        when (termsDvo) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                termsDvo.writeToParcel(parcel, flags)
            }
        }

        parcel.writeString(promoText)

        // This is the last field written, matching the last constructor argument read in
        // createFromParcel.
        when (confirmationBottomSheetDvo) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                confirmationBottomSheetDvo.writeToParcel(parcel, flags)
            }
        }
    }
}
