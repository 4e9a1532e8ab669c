/*
 * Scan result for document types with images: the paths of the files written by
 * DocRecognizeFragment plus the text metadata. It is parcelled in its own layout: three path
 * strings, a count, then key/value pairs.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.veridoc

import android.os.Parcel
import android.os.Parcelable

data class DocScanResult(
    val facePath: String,
    val frontPath: String,
    val backPath: String,
    override val meta: Map<String, String>
) : BaseScanResult(meta), Parcelable {
    /**
     * Writes the whole layout itself without calling the base version, so createFromParcel below
     * must read the fields in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(facePath)
        parcel.writeString(frontPath)
        parcel.writeString(backPath)
        parcel.writeInt(meta.size)
        for ((key, value) in meta) {
            parcel.writeString(key)
            parcel.writeString(value)
        }
    }

    companion object CREATOR : Parcelable.Creator<DocScanResult> {
        override fun createFromParcel(parcel: Parcel): DocScanResult {
            // The paths were written from non-null strings, including a passport's empty backPath,
            // so they read back non-null.
            val facePath = parcel.readString()!!
            val frontPath = parcel.readString()!!
            val backPath = parcel.readString()!!
            val size = parcel.readInt()
            val mapCreation = LinkedHashMap<String?, String?>(size)
            repeat(size) {
                mapCreation[parcel.readString()] = parcel.readString()
            }
            @Suppress("UNCHECKED_CAST")
            val meta = mapCreation as Map<String, String>
            return DocScanResult(
                facePath, frontPath, backPath, meta
            )
        }

        override fun newArray(size: Int): Array<DocScanResult?> {
            return arrayOfNulls(size)
        }
    }
}
