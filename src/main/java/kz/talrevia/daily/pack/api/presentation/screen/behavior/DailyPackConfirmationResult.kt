/*
 * Wraps a confirmation action so it can travel through an Android Parcel. It writes the enum
 * constant's name and restores it with valueOf.
 */
package kz.talrevia.daily.pack.api.presentation.screen.behavior

import android.os.Parcel
import android.os.Parcelable

import kz.talrevia.daily.pack.api.domain.model.DailyPackConfirmationAction

class DailyPackConfirmationResult(
    val action: DailyPackConfirmationAction,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(action.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DailyPackConfirmationResult> =
            object : Parcelable.Creator<DailyPackConfirmationResult> {
                // valueOf throws if the stored name matches no DailyPackConfirmationAction
                // constant, and !! throws if the parcel held a null string.
                override fun createFromParcel(parcel: Parcel): DailyPackConfirmationResult {
                    return DailyPackConfirmationResult(
                        action = DailyPackConfirmationAction.valueOf(parcel.readString()!!),
                    )
                }

                override fun newArray(size: Int): Array<DailyPackConfirmationResult?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
