/*
 * Carries a theme id and alias to the cards screen as a Parcelable, with both strings written and
 * read in the same order.
 */
package kz.talrevia.qazyna.impl.presentation.screen.study.cards

import android.os.Parcel
import android.os.Parcelable

class CardsLauncher(val themeId: String, val themeAlias: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(themeId)
        dest.writeString(themeAlias)
    }

    companion object CREATOR : Parcelable.Creator<CardsLauncher> {
        /**
         * The reads must follow the order used in writeToParcel. A null string fails the !! check
         * and throws.
         */
        override fun createFromParcel(parcel: Parcel) = CardsLauncher(
            themeId = parcel.readString()!!,
            themeAlias = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<CardsLauncher?> = arrayOfNulls(size)
    }
}
