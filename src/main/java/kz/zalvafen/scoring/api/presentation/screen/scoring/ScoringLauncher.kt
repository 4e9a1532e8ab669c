/*
 * Carries the scoring screen's launch arguments and writes them to a Parcel by hand, with no
 * generated Parcelize code.
 */
package kz.zalvafen.scoring.api.presentation.screen.scoring

import android.os.Parcel
import android.os.Parcelable

class ScoringLauncher(
    val orderId: Long,
    val selectedPaymentType: String = "",
    val sessionId: String? = null,
    val isPreorder: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * The write order here must match the read order in createFromParcel. The Boolean goes out as
     * an Int: 1 for true, 0 for false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(orderId)
        dest.writeString(selectedPaymentType)
        dest.writeString(sessionId)
        dest.writeInt(if (isPreorder) 1 else 0)
    }

    class Creator : Parcelable.Creator<ScoringLauncher> {
        /**
         * Reads fields back in the order they were written. The !! on the second read depends on
         * selectedPaymentType, which is non-null, having been written there.
         */
        override fun createFromParcel(parcel: Parcel): ScoringLauncher = ScoringLauncher(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<ScoringLauncher?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScoringLauncher> = Creator()
    }
}
