/*
 * Immutable Parcelable holder of three optional strings; any of them may be null, so callers check
 * each.
 */
package kz.zalvafen.communication.popup.api.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class PopupBodyDetailsDvo(
    val type: String?,
    val textLink: String?,
    val link: String?,
) : Parcelable
