/*
 * Carries the category id, info id and name that open the mute sheet. It is written to and read
 * from a Parcel by hand, so it can be passed through Android bundles.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.categories.mute

import android.os.Parcel
import android.os.Parcelable

data class MuteCategoryLauncher(val categoryId: String, val categoryInfoId: String, val categoryName: String):
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(categoryId)
        dest.writeString(categoryInfoId)
        dest.writeString(categoryName)
    }

    class Creator : Parcelable.Creator<MuteCategoryLauncher> {
        override fun createFromParcel(parcel: Parcel): MuteCategoryLauncher {
            // Reads the three strings in the same order writeToParcel writes them. Any null string
            // throws through !!.
            return MuteCategoryLauncher(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MuteCategoryLauncher?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MuteCategoryLauncher> = Creator()
    }

}
