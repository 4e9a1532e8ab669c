/*
 * Bundles a header message, messages, a history title, history entries and resource circle items
 * into one Parcelable. writeToParcel emits each field in declaration order, prefixing nullable
 * objects and lists with a 0/1 presence flag and lists also with their size; createFromParcel must
 * read in exactly that order. Nested items use their own writeToParcel and CREATOR.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.main.uiModel.safe

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kz.evtedor.talrevia.ui.authorized.presentation.home.model.UIResourceDataCircleItem

data class SafeUi(
    var header: SafeMessageUi? = null,
    var messages: List<SafeMessageUi>? = null,
    var historyTitle: String? = null,
    var history: List<SafeHistoryUi>? = null,
    var resourceData: List<UIResourceDataCircleItem>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SafeUi> = object : Parcelable.Creator<SafeUi> {
            override fun createFromParcel(parcel: Parcel): SafeUi = SafeUi(
                if (parcel.readInt() == 0) null else SafeMessageUi.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ArrayList<SafeMessageUi>().apply { repeat(parcel.readInt()) { add(SafeMessageUi.CREATOR.createFromParcel(parcel)) } },
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList<SafeHistoryUi>().apply { repeat(parcel.readInt()) { add(SafeHistoryUi.CREATOR.createFromParcel(parcel)) } },
                if (parcel.readInt() == 0) null else ArrayList<UIResourceDataCircleItem>().apply { repeat(parcel.readInt()) { add(parcelableCreator<UIResourceDataCircleItem>().createFromParcel(parcel)) } }
            )

            override fun newArray(size: Int): Array<SafeUi?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        if (header == null) writeInt(0)
        else {
            writeInt(1)
            header!!.writeToParcel(out, flags)
        }
        if (messages == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(messages!!.size)
            for (it in messages!!) it.writeToParcel(out, flags)
        }
        writeString(historyTitle)
        if (history == null) writeInt(0)
        else {
            writeInt(1)
            // Example: a history of two entries writes 1, then 2, then two strings per entry,
            // which CREATOR reads back as flag, count and items.
            writeInt(history!!.size)
            for (it in history!!) it.writeToParcel(out, flags)
        }
        if (resourceData == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(resourceData!!.size)
            for (it in resourceData!!) it.writeToParcel(out, flags)
        }
    }
}
