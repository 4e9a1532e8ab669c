/*
 * Holds seven string fields describing a finished liveliness scan and writes them to a Parcel one
 * after another in declaration order. createFromParcel reads them back in that same order, so
 * adding, removing or reordering a field means changing both methods together.
 */
package kz.zalvafen.liveliness.api.presentation.screen.scan.result

import android.os.Parcel
import android.os.Parcelable

data class LivelinessScanResult(
    val sessionId: String,
    val startTime: String,
    val endTime: String,
    val backendVersion: String,
    val frontendVersion: String,
    val status: String,
    val bestFrame: String,
) : Parcelable {

    /**
     * LivelinessNavigationResult calls this directly to embed these fields inside its own parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionId)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(backendVersion)
        parcel.writeString(frontendVersion)
        parcel.writeString(status)
        parcel.writeString(bestFrame)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LivelinessScanResult> {
        /**
         * Each read uses !! because every field is non-null, so a null string in the parcel makes
         * construction throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): LivelinessScanResult {
            return LivelinessScanResult(
                sessionId = parcel.readString()!!,
                startTime = parcel.readString()!!,
                endTime = parcel.readString()!!,
                backendVersion = parcel.readString()!!,
                frontendVersion = parcel.readString()!!,
                status = parcel.readString()!!,
                bestFrame = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<LivelinessScanResult?> {
            return arrayOfNulls(size)
        }
    }

}
