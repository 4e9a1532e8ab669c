/*
 * Parcels a success flag together with a LivelinessScanResult, writing the scan result's fields
 * inline in the same parcel rather than as a separate Parcelable entry.
 */
package kz.zalvafen.liveliness.api.presentation.screen.scan.result

import android.os.Parcel
import android.os.Parcelable

data class LivelinessNavigationResult(
    val isSuccess: Boolean,
    val scanResult: LivelinessScanResult,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isSuccess) 1 else 0)
        // No type header is written, so the nested fields can only be read back by calling
        // LivelinessScanResult.CREATOR directly after reading the flag, as createFromParcel does.
        scanResult.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LivelinessNavigationResult> {

        override fun createFromParcel(parcel: Parcel): LivelinessNavigationResult {
            return LivelinessNavigationResult(
                isSuccess = parcel.readInt() != 0,
                scanResult = LivelinessScanResult.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<LivelinessNavigationResult?> {
            return arrayOfNulls(size)
        }

    }

}
