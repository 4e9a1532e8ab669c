/*
 * Holds the outcome of adding a number to the stop list: the snackbar message, the snackbar style
 * and the number. It travels through a Parcel, and createFromParcel must read fields in the order
 * writeToParcel writes them: message, type name, then number.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.stoplist.add

import android.os.Parcel
import android.os.Parcelable

import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

internal class StopListAddResult(
    val message: String,
    val snackbarType: SnackbarType,
    val number: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        // The enum is stored by its name, and SnackbarType.valueOf throws IllegalArgumentException
        // if that name no longer matches a constant.
        dest.writeString(snackbarType.name)
        dest.writeString(number)
    }

    companion object CREATOR : Parcelable.Creator<StopListAddResult> {
        override fun createFromParcel(parcel: Parcel): StopListAddResult {
            return StopListAddResult(
                message = parcel.readString()!!,
                snackbarType = SnackbarType.valueOf(parcel.readString()!!),
                number = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StopListAddResult?> {
            return arrayOfNulls(size)
        }
    }

}
