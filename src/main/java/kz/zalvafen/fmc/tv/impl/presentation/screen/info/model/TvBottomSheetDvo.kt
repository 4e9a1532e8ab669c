/*
 * Holds the title, subtitle and immutable button list a bottom sheet is built from; each button
 * carries a style type, label and url.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.info.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType

data class TvBottomSheetDvo(
    val title: String,
    val subtitle: String,
    val buttons: ImmutableList<ButtonDvo>,
) {
    /**
     * Only the nested button is Parcelable, so it alone can be written into a Bundle or Intent.
     */
    @Parcelize
    data class ButtonDvo(
        val type: MainButtonType,
        val title: String,
        val url: String,
    ) : Parcelable
}
