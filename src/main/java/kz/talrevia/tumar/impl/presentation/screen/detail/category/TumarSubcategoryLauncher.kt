/*
 * Wraps one TumarSubcategoryDvo so it can be passed as a Parcelable navigation argument, storing
 * nothing besides the subcategory itself.
 */
package kz.talrevia.tumar.impl.presentation.screen.detail.category

import android.os.Parcel
import android.os.Parcelable
import kz.talrevia.tumar.impl.presentation.model.TumarSubcategoryDvo

data class TumarSubcategoryLauncher(val subcategory: TumarSubcategoryDvo) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Only the subcategory's own fields go into the parcel, so createFromParcel must read them
     * back through TumarSubcategoryDvo.CREATOR, and the two must stay in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = subcategory.writeToParcel(dest, flags)

    class Creator : Parcelable.Creator<TumarSubcategoryLauncher> {

        override fun createFromParcel(parcel: Parcel) =
            TumarSubcategoryLauncher(TumarSubcategoryDvo.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<TumarSubcategoryLauncher?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TumarSubcategoryLauncher> = TumarSubcategoryLauncher.Creator()
    }
}
