/*
 * Wraps an optional statistics-banner model as a Parcelable. The layout is an int presence flag,
 * then the model's own parcel data only when the flag is 1. The constructor has no default value,
 * so callers must pass the model or null explicitly.
 */
package kz.talrevia.tumar.api.presentation.navigation

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import kz.talrevia.tumar.api.presentation.model.TumarStatisticsBannerDvo

data class TumarStatisticBannerLauncher(
    val statistic: TumarStatisticsBannerDvo?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the statistic payload
        val statistic = statistic
        // A null model writes only the 0 flag; nothing else follows in the parcel.
        if (statistic == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        statistic.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TumarStatisticBannerLauncher> {
        override fun createFromParcel(parcel: Parcel): TumarStatisticBannerLauncher {
            // The flag is read before the payload, and a 0 yields null without touching the rest
            // of the parcel.
            return TumarStatisticBannerLauncher(
                if (parcel.readInt() == 0) null else parcelableCreator<TumarStatisticsBannerDvo>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TumarStatisticBannerLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
