/*
 * Wraps a recipient number in a Parcelable so it can be passed between Android components. The
 * single string is written and read back in the same order.
 */
package kz.zalvafen.fmc.family.protection.api.presentation.screen.familyProtection

import android.os.Parcel
import android.os.Parcelable

class FamilyProtectionPageLauncher(
    val recipientMsisdn: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FamilyProtectionPageLauncher> = Creator()
    }

    class Creator : Parcelable.Creator<FamilyProtectionPageLauncher> {
        /**
         * Throws if the parcel holds a null string where the number should be.
         */
        override fun createFromParcel(parcel: Parcel): FamilyProtectionPageLauncher = FamilyProtectionPageLauncher(parcel.readString()!!)

        override fun newArray(size: Int): Array<FamilyProtectionPageLauncher?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(recipientMsisdn)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0
}
