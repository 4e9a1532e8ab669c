/*
 * Describes how to open the main refill screen and writes its two fields to a Parcel by hand;
 * Creator reads them back in the same order.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.existent

import android.os.Parcel
import android.os.Parcelable

/**
 * Параметры запуска главного экрана пополнений.
 *
 * @property destinationId Точка входа.
 * @property inclusive Параметр удаления точки входа в бэкстеке навигации.
 * */
data class RefillMainLauncher(
    val destinationId: Int,
    val inclusive: Boolean,
) : Parcelable
{
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(destinationId)
        // The Boolean is stored as an int, 1 or 0, and createFromParcel treats any nonzero value
        // as true.
        dest.writeInt(if (inclusive) 1 else 0)
    }

    class Creator : Parcelable.Creator<RefillMainLauncher> {
        override fun createFromParcel(parcel: Parcel): RefillMainLauncher {
            return RefillMainLauncher(
                destinationId = parcel.readInt(),
                inclusive = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<RefillMainLauncher?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RefillMainLauncher> = Creator()

    }
}
