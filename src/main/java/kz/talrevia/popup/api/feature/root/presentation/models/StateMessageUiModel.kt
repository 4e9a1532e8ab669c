/*
 * Parcelable snackbar message made of a required title, an optional description and a
 * SnackbarType, written and read in that fixed order.
 */
package kz.talrevia.popup.api.feature.root.presentation.models

import android.os.Parcel
import android.os.Parcelable
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

data class StateMessageUiModel(
    val title: String,
    val description: String?,
    val type: SnackbarType,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<StateMessageUiModel> {
        override fun createFromParcel(parcel: Parcel): StateMessageUiModel {
            // Title and type are never null when written, so the reader asserts them with !!. Only
            // the description may come back null.
            return StateMessageUiModel(
                title = parcel.readString()!!,
                description = parcel.readString(),
                type = SnackbarType.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<StateMessageUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
