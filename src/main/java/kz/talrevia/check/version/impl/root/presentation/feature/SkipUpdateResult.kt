/*
 * Parcelable singleton whose parcel form is a single int marker. Unparcelling always returns the
 * same object rather than a new instance.
 */
package kz.talrevia.check.version.impl.root.presentation.feature

import android.os.Parcel
import android.os.Parcelable

/**
 * Constant for 'Skip update'
 */
internal object SkipUpdateResult : Parcelable {
    class Creator : Parcelable.Creator<SkipUpdateResult> {
        override fun createFromParcel(parcel: Parcel): SkipUpdateResult {
            // Reading the int keeps the parcel position in step with the one int that
            // writeToParcel writes.
            parcel.readInt()
            return SkipUpdateResult
        }

        override fun newArray(size: Int): Array<SkipUpdateResult?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @Suppress("UNUSED")
    @JvmField
    val CREATOR: Parcelable.Creator<SkipUpdateResult> = SkipUpdateResult.Creator()
}
