/*
 * Metadata-only scan result, used for SIM2 documents, with the same count-plus-pairs layout as
 * BaseScanResult.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.veridoc

import android.os.Parcel
import android.os.Parcelable

data class SimScanResult(
    override val meta: Map<String, String>
) : BaseScanResult(meta), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(meta.size)
        for ((key, value) in meta) {
            parcel.writeString(key)
            parcel.writeString(value)
        }
    }

    /**
     * A separate CREATOR is needed because unparcelling uses the CREATOR of the class that was
     * written. The inherited one would rebuild a plain BaseScanResult instead.
     */
    companion object CREATOR : Parcelable.Creator<SimScanResult> {
        override fun createFromParcel(parcel: Parcel): SimScanResult {
            val size = parcel.readInt()
            val mapCreation = LinkedHashMap<String?, String?>(size)
            repeat(size) {
                mapCreation[parcel.readString()] = parcel.readString()
            }
            @Suppress("UNCHECKED_CAST")
            val meta = mapCreation as Map<String, String>
            return SimScanResult(
                meta
            )
        }

        override fun newArray(size: Int): Array<SimScanResult?> {
            return arrayOfNulls(size)
        }
    }
}
