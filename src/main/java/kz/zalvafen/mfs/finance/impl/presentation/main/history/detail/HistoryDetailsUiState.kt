/*
 * Holds the read-only state of the history details screen and derives the favorite button's icon
 * and label and the repeat button's text from it. The UI therefore reads these choices from the
 * state instead of computing them. The defaults describe content with empty texts, no known
 * favorite status and repeating disabled.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main.history.detail

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.ui.graphics.vector.ImageVector
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.mfs.common.presentation.model.history.HistoryDetailsUi
import kz.zalvafen.mfs.finance.impl.R

data class HistoryDetailsUiState(
    val state: LCEState = LCEState.Content,
    val title: String = String.empty,
    val subTitle: String = String.empty,
    val imageLink: String = String.empty,
    val qrCode: String = String.empty,
    val amount: String = String.empty,
    val amountColor: HistoryDetailsUi.AmountColor = HistoryDetailsUi.AmountColor.DARK,
    val infoItems: ImmutableList<InfoItem> = immutableListOf(),
    val isFavorite: Boolean? = null,
    val canRepeatTransaction: Boolean = false,
    val type: HistoryDetailsUi.Type = HistoryDetailsUi.Type.UNKNOWN
) {
    /**
     * One label and value row in the details list. Both parts are ResourceText, so each can be a
     * resource or a literal string.
     */
    data class InfoItem(
        val title: ResourceText,
        val text: ResourceText
    )

    /**
     * A null isFavorite falls to the else branch, so it shows the outline star exactly like false.
     */
    val favoriteButtonIcon: ImageVector
        get() = when (isFavorite) {
            true -> Icons.Default.Star
            else -> Icons.Outlined.StarOutline
        }

    @get:StringRes
    val favoriteButtonTextResId: Int
        get() = when (isFavorite) {
            true -> R.string.mfs_favorite_saved
            else -> R.string.mfs_favorite_save
        }

    val repeatButtonText: ResourceText
        get() = when (type) {
            HistoryDetailsUi.Type.PAYMENT -> ResourceText.Res(R.string.mfs_repeat_payment)
            HistoryDetailsUi.Type.TRANSFER_SIM2SIM -> ResourceText.Res(R.string.mfs_result_repeat_transfer)
            // UNKNOWN yields an empty label. The getter does not consult canRepeatTransaction.
            HistoryDetailsUi.Type.UNKNOWN -> ResourceText.String(String.empty)
        }
}
