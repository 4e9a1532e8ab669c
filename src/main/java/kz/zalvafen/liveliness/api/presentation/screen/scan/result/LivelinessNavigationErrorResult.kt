/*
 * Wraps a Throwable in a Parcelable by writing it through Java serialization, so an error can
 * travel as a parcel value.
 */
package kz.zalvafen.liveliness.api.presentation.screen.scan.result

import android.os.Parcel
import android.os.Parcelable

data class LivelinessNavigationErrorResult(
    val error: Throwable,
) : Parcelable {

    /**
     * The Throwable and everything it references must be Serializable, or writing throws.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(error)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LivelinessNavigationErrorResult> {
        override fun createFromParcel(parcel: Parcel): LivelinessNavigationErrorResult {
            // The cast assumes the parcel holds a Throwable at this position and throws if it does
            // not.
            return LivelinessNavigationErrorResult(
                error = parcel.readSerializable() as Throwable,
            )
        }

        override fun newArray(size: Int): Array<LivelinessNavigationErrorResult?> {
            return arrayOfNulls(size)
        }
    }

}
