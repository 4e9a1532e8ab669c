/*
 * Immutable Parcelable popup model joining text, banner, two buttons, body details and offer id;
 * every field is nullable.
 */
package kz.zalvafen.communication.popup.api.presentation.model

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Stable
@Parcelize
public data class PopupDvo(
    val slug: String?,
    val title: String?,
    val description: String?,
    val banner: String?,
    val primaryButton: PopupButtonDvo?,
    val secondaryButton: PopupButtonDvo?,
    val popupBodyDetails: PopupBodyDetailsDvo?,
    val offerId: Int?,
) : Parcelable
