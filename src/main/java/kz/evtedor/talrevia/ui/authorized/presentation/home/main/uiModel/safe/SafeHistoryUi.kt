/*
 * Carries a period name and a transfer text through an Android Parcel, writing both strings in
 * declaration order and rebuilding them through CREATOR.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.main.uiModel.safe

import android.os.Parcel
import android.os.Parcelable

data class SafeHistoryUi(
    var periodName: String? = null,
    var transfer: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SafeHistoryUi> = object : Parcelable.Creator<SafeHistoryUi> {
            // Reads the strings in the order writeToParcel wrote them; swapping either side would
            // mix up periodName and transfer.
            override fun createFromParcel(parcel: Parcel): SafeHistoryUi = SafeHistoryUi(
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<SafeHistoryUi?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(periodName)
        writeString(transfer)
    }
}
