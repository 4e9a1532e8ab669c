/*
 * Carries a favorite's id, its current title and a result key between screens as a Parcelable,
 * written and read field by field by hand.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.rename

import android.os.Parcel
import android.os.Parcelable

data class RenameFavoriteLauncher(
    val favoriteId: Long,
    val favoriteTitle: String,
    val resultKey: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(favoriteId)
        dest.writeString(favoriteTitle)
        dest.writeString(resultKey)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RenameFavoriteLauncher> = Creator()
    }

    class Creator : Parcelable.Creator<RenameFavoriteLauncher> {
        /**
         * Reads the fields in the same order writeToParcel wrote them (a long, then two strings);
         * a null string read here throws through !!.
         */
        override fun createFromParcel(parcel: Parcel): RenameFavoriteLauncher = RenameFavoriteLauncher(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<RenameFavoriteLauncher?> = arrayOfNulls(size)
    }
}
