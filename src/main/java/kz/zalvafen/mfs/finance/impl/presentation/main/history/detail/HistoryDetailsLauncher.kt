/*
 * Carries the history details screen's input, either an id or a ready details object, both
 * optional. It writes them to a Parcel and rebuilds them in the same order, so it can travel in
 * navigation arguments.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main.history.detail

import android.os.Parcel
import android.os.Parcelable
import kz.zalvafen.mfs.common.presentation.model.history.HistoryDetailsUi

data class HistoryDetailsLauncher(
    val historyDetailsId: String? = null,
    val historyDetails: HistoryDetailsUi? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(historyDetailsId)
        parcel.writeParcelable(historyDetails, flags)
    }

    companion object CREATOR : Parcelable.Creator<HistoryDetailsLauncher> {
        /**
         * Reads must follow the write order: string first, then the parcelable. Either may come
         * back null.
         */
        override fun createFromParcel(parcel: Parcel): HistoryDetailsLauncher {
            return HistoryDetailsLauncher(
                parcel.readString(),
                parcel.readParcelable(HistoryDetailsLauncher::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<HistoryDetailsLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
