/*
 * Gson model of a stock entry holding strings, nested button, status and detail objects, and lists
 * of actions and images, all nullable. writeToParcel writes the fields in declaration order, and
 * the Parcel constructor reads them back in the same order. Nested objects are written inline
 * through their own writeToParcel and read through their CREATOR, so their layouts are part of
 * this one.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StocksDTO(
    @SerializedName("id") val id: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("buttonAccept") val buttonAccept: StocksButtonAcceptDTO?,
    @SerializedName("period") val period: String?,
    @SerializedName("categoryCode") val categoryCode: String?,
    @SerializedName("status") val status: StocksStatusDTO?,
    @SerializedName("buttonDetail") val buttonDetail: StocksButtonAcceptDTO?,
    @SerializedName("details") val details: StocksDetailDTO?,
    @SerializedName("actions") val actions: List<StocksActionDTO>?,
    @SerializedName("url") val url: String?,
    @SerializedName("imageList") val imageList: List<StocksResolutedImageDTO>?,
    @SerializedName("subtitle") val subtitle: String?
) : Parcelable {
    /**
     * Order must mirror writeToParcel. Each nullable object or list is preceded by a 0/1 flag;
     * a list's flag is followed by its size and items.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else StocksButtonAcceptDTO.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else StocksStatusDTO.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else StocksButtonAcceptDTO.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else StocksDetailDTO.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else {
            // The size follows the 1 flag directly. An actions list of two items was written as 1,
            // 2 and then both items, so this reads 2 and then two items. An empty list was written
            // as 1, 0 and comes back empty, not null.
            val size = parcel.readInt()
            ArrayList<StocksActionDTO>(size).apply {
                repeat(size) { add(StocksActionDTO.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // imageList uses the same layout: flag, size, then each StocksResolutedImageDTO
            // inline.
            val size = parcel.readInt()
            ArrayList<StocksResolutedImageDTO>(size).apply {
                repeat(size) { add(StocksResolutedImageDTO.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    /**
     * This order defines the layout the constructor reads. Adding, removing or moving a field
     * needs the same change in both places, or every later read is misaligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(image)
        parcel.writeString(title)
        writeNullable(parcel, buttonAccept, flags)
        parcel.writeString(period)
        parcel.writeString(categoryCode)
        writeNullable(parcel, status, flags)
        writeNullable(parcel, buttonDetail, flags)
        writeNullable(parcel, details, flags)
        writeNullableList(parcel, actions, flags)
        parcel.writeString(url)
        writeNullableList(parcel, imageList, flags)
        parcel.writeString(subtitle)
    }

    /**
     * Writes 0 for null, or 1 followed by the item's own fields; the constructor's readInt().let
     * tests this flag.
     */
    private fun writeNullable(parcel: Parcel, item: Parcelable?, flags: Int) {
        if (item == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            item.writeToParcel(parcel, flags)
        }
    }

    /**
     * A null list writes a single 0. Otherwise it writes 1, the size, then each item with no
     * per-item flag, so the reader relies on the count to know where the list ends.
     */
    private fun writeNullableList(parcel: Parcel, list: List<Parcelable>?, flags: Int) {
        if (list == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<StocksDTO> {
        override fun createFromParcel(parcel: Parcel): StocksDTO {
            return StocksDTO(parcel)
        }

        override fun newArray(size: Int): Array<StocksDTO?> {
            return arrayOfNulls(size)
        }
    }
}
