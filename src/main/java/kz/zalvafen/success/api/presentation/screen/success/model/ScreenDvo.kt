/*
 * Parcelable screen state whose defaults let ScreenDvo() build a screen with the String.empty
 * title, no subtitle or icon, and no buttons.
 */
package kz.zalvafen.success.api.presentation.screen.success.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import kz.zalvafen.core.domain.util.ext.empty

@Parcelize
data class ScreenDvo(
    val title: String = String.empty,
    val subtitle: String? = null,
    val iconUrl: String? = null,
    val buttons: List<SuccessButtonDvo> = emptyList()
) : Parcelable
