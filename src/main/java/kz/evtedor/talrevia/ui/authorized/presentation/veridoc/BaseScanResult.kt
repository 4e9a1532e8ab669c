/*
 * Holds scan metadata as a string-to-string map and flattens it into a Parcel so it can travel in
 * an Intent. writeToParcel and CREATOR.createFromParcel must agree on one layout: a count, then
 * the key/value string pairs.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.veridoc

import android.os.Parcel
import android.os.Parcelable

open class BaseScanResult(
    open val meta: Map<String, String>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(meta.size)
        for ((key, value) in meta) {
            parcel.writeString(key)
            parcel.writeString(value)
        }
    }

    companion object CREATOR : Parcelable.Creator<BaseScanResult> {
        override fun createFromParcel(parcel: Parcel): BaseScanResult {
            // The count written first sizes the map and bounds the loop. An empty map is written
            // as 0 and reads back empty.
            val size = parcel.readInt()
            val mapCreation = LinkedHashMap<String?, String?>(size)
            repeat(size) {
                mapCreation[parcel.readString()] = parcel.readString()
            }
            @Suppress("UNCHECKED_CAST")
            val meta = mapCreation as Map<String, String>
            return BaseScanResult(
                meta
            )
        }

        override fun newArray(size: Int): Array<BaseScanResult?> {
            return arrayOfNulls(size)
        }
    }
}
