/*
 * Carries a popup action's optional URL and its PopupAction.Type across Parcel boundaries, writing
 * and reading both fields by hand in the same fixed order.
 */
package kz.talrevia.popup.api.feature.root.presentation.models

import android.os.Parcel
import android.os.Parcelable
import kz.talrevia.popup.api.feature.root.domain.models.PopupAction

data class PopupActionUiModel(
    val url: String?,
    val type: PopupAction.Type,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<PopupActionUiModel> {
        override fun createFromParcel(parcel: Parcel): PopupActionUiModel {
            return PopupActionUiModel(
                url = parcel.readString(),
                type = PopupAction.Type.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<PopupActionUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
