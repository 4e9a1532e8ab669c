/*
 * Holds an optional list of push categories and an optional total unread count, and flattens both
 * into a parcel by hand. The creator reads the same sequence back and hands each list element to
 * PushCategoryItem's own writer and creator, so the two classes must keep matching layouts.
 */
package kz.zalvafen.notifications.pushes.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class PushCategoriesItem(
    val categories: List<PushCategoryItem>? = null,
    val totalUnreadCount: Int? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The layout is a flag, then a count, then the items inline with no marker per item. For
        // two categories and an unread total of 5, it writes 1, 2, both items, then 1, 5.
        if (categories == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(categories.size)
            categories.forEach { it.writeToParcel(dest, flags) }
        }
        if (totalUnreadCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalUnreadCount)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PushCategoriesItem> {
            override fun createFromParcel(parcel: Parcel): PushCategoriesItem = PushCategoriesItem(
                categories = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    buildList(size) {
                        repeat(size) {
                            add(PushCategoryItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                totalUnreadCount = if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int): Array<PushCategoriesItem?> = arrayOfNulls(size)
        }
    }
}
