/*
 * Holds what the eSIM processing screen shows: a loading flag plus a status whose enum entries
 * bundle the icon, texts, button label and toolbar visibility. State starts as loading in
 * AWAITING, which matches the order creation the view model begins as soon as it is built.
 */
package kz.zalvafen.eshop.presentation.esim.processing

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kz.zalvafen.eshop.R
import kz.zalvafen.core.ui.R as CoreUi

data class EsimProcessingUiState(
    val isLoading: Boolean = true,
    val status: Status = Status.AWAITING,
) {
    /**
     * Each entry is a fixed set of values, so adding a status means supplying all four resource
     * ids and the toolbar flag.
     */
    enum class Status(
        @DrawableRes val iconResId: Int,
        @StringRes val titleResId: Int,
        @StringRes val subTitleResId: Int,
        @StringRes val buttonTextResId: Int,
        val isToolbarVisible: Boolean
    ) {
        FAILURE(
            iconResId = R.drawable.ic_server,
            titleResId = R.string.eshop_esim_processing_failure_title,
            subTitleResId = R.string.eshop_esim_processing_failure_subtitle,
            buttonTextResId = R.string.eshop_esim_processing_failure_button,
            isToolbarVisible = false,
        ),
        AWAITING(
            iconResId = CoreUi.drawable.ic_watch_later_72,
            titleResId = R.string.eshop_esim_processing_waiting_title,
            subTitleResId = R.string.eshop_esim_processing_waiting_subtitle,
            buttonTextResId = R.string.eshop_esim_processing_failure_waiting_button,
            isToolbarVisible = true,
        ),
    }
}
