/*
 * Holds one push notification record whose fields are all nullable, and serializes it to a Parcel
 * by hand. Each nullable Int and the list are written as a presence flag (1 or 0), followed by the
 * value only when it is present. Strings rely on writeString's own null handling. Custom fields
 * are nested through CustomFieldsDataItem's parcel methods.
 */
package kz.zalvafen.notifications.pushes.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class LatestPushItem(
    val id: Int? = null,
    val pushRequestId: Int? = null,
    val categoryId: Int? = null,
    val createdAt: String? = null,
    val title: String? = null,
    val body: String? = null,
    val displayType: String? = null,
    val customFields: List<CustomFieldsDataItem>? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, id = 5 writes 1 then 5, while id = null writes a single 0, so the reader
        // takes no value after it.
        id?.let { dest.writeInt(1); dest.writeInt(id) } ?: dest.writeInt(0)
        pushRequestId?.let { dest.writeInt(1); dest.writeInt(pushRequestId) } ?: dest.writeInt(0)
        categoryId?.let { dest.writeInt(1); dest.writeInt(categoryId) } ?: dest.writeInt(0)
        dest.writeString(createdAt)
        dest.writeString(title)
        dest.writeString(body)
        dest.writeString(displayType)
        // The list is laid out as flag, size, then each item inline; an empty list writes 1, 0 and
        // reads back as empty, not null.
        customFields?.let {
            dest.writeInt(1)
            dest.writeInt(customFields.size)
            for (item in customFields) {
                item.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LatestPushItem> {
        override fun createFromParcel(parcel: Parcel): LatestPushItem {
            // Named arguments are evaluated in the order written, so each flag is read before its
            // value and the reads stay aligned with writeToParcel.
            return LatestPushItem(
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                pushRequestId = if (parcel.readInt() == 0) null else parcel.readInt(),
                categoryId = if (parcel.readInt() == 0) null else parcel.readInt(),
                createdAt = parcel.readString(),
                title = parcel.readString(),
                body = parcel.readString(),
                displayType = parcel.readString(),
                customFields = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    CustomFieldsDataItem.CREATOR.createFromParcel(
                        parcel
                    )
                }
            )
        }

        override fun newArray(size: Int): Array<LatestPushItem?> {
            return arrayOfNulls(size)
        }
    }
}
