/*
 * Describes one push category row, both as a parcelable value and as an adapter item keyed by id()
 * and compared by content(). Each nullable Int or Boolean is written as a presence int followed by
 * its value, while strings go straight through writeString. The creator must read the fields in
 * exactly the order they were written.
 */
package kz.zalvafen.notifications.pushes.presentation.model

import android.os.Parcel
import android.os.Parcelable
import kz.zalvafen.core.ui.adapter.DelegateAdapterItem

data class PushCategoryItem(
    val id: Int? = null,
    val categoryInfoId: Int? = null,
    val name: String? = null,
    val iconLink: String? = null,
    val onMute: Boolean? = null,
    val unreadCount: Int? = null,
    val body: String? = null,
    val createdAt: String? = null,
) : Parcelable, DelegateAdapterItem {
    /**
     * All items without an id report -1, so they share one key.
     */
    override fun id(): Any = id ?: -1

    override fun content(): Any = name ?: ""

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        if (categoryInfoId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(categoryInfoId)
        }
        dest.writeString(name)
        dest.writeString(iconLink)
        if (onMute == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A Boolean takes two ints when present: onMute = false writes 1 then 0, and null
            // writes only 0.
            dest.writeInt(if (onMute) 1 else 0)
        }
        if (unreadCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(unreadCount)
        }
        dest.writeString(body)
        dest.writeString(createdAt)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PushCategoryItem> {
            override fun createFromParcel(parcel: Parcel): PushCategoryItem = PushCategoryItem(
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                categoryInfoId = if (parcel.readInt() == 0) null else parcel.readInt(),
                name = parcel.readString(),
                iconLink = parcel.readString(),
                onMute = if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                unreadCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                body = parcel.readString(),
                createdAt = parcel.readString()
            )

            override fun newArray(size: Int): Array<PushCategoryItem?> = arrayOfNulls(size)
        }
    }
}
