/*
 * Immutable Parcelable holder of a button's text, action type and link; unlike other popup models,
 * none may be null.
 */
package kz.zalvafen.communication.popup.api.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class PopupButtonDvo(
    val popupButtonText: String,
    val popupActionType: String,
    val popupButtonLink: String,
) : Parcelable
