/*
 * Packs the holder-editing screen's arguments, a result key and an EditHolderMode, into a Parcel
 * and rebuilds them; writeToParcel and the nested Creator must keep the same field order.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.edit

import android.os.Parcel
import android.os.Parcelable

data class EditHolderLauncher(
    val resultKey: String,
    val mode: EditHolderMode,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditHolderLauncher> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: android.os.Parcel,
        flags: Int,
    ) {
        dest.writeString(resultKey)
        dest.writeParcelable(mode, flags)
    }

    class Creator : Parcelable.Creator<EditHolderLauncher> {
        /**
         * Fields are read in the order writeToParcel wrote them, and the class loader lets
         * readParcelable resolve the concrete EditHolderMode class named in the parcel.
         */
        override fun createFromParcel(parcel: Parcel): EditHolderLauncher =
            EditHolderLauncher(
                parcel.readString()!!,
                parcel.readParcelable<EditHolderMode>(EditHolderLauncher::class.java.classLoader)!!,
            )

        override fun newArray(size: Int): Array<EditHolderLauncher?> = arrayOfNulls(size)
    }
}
