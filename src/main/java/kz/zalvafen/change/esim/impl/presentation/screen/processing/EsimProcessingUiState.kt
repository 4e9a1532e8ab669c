/*
 * Holds everything the processing screen renders: the load state, the button's loading flag, and a
 * Status value that fixes the icon, texts and toolbar visibility. The defaults describe a screen
 * that is still loading in the AWAITING status.
 */
package kz.zalvafen.change.esim.impl.presentation.screen.processing

import kz.zalvafen.change.esim.impl.R
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

data class EsimProcessingUiState(
    val lceState: LCEState = LCEState.Loading,
    val isButtonLoading: Boolean = false,
    val status: Status = Status.AWAITING,
) {

    /**
     * Each constant bundles the resources and toolbar flag for one outcome, so adding a status
     * means supplying all five values.
     */
    enum class Status(
        val iconResId: Int,
        val titleResId: Int,
        val subTitleResId: Int,
        val buttonTextResId: Int,
        val isToolbarVisible: Boolean,
    ) {

        /**
         * FAILURE shares its button text with AWAITING and hides the toolbar.
         */
        FAILURE(
            iconResId = R.drawable.ic_server,
            titleResId = R.string.eshop_failure_state_title,
            subTitleResId = R.string.eshop_failure_state_subtitle,
            buttonTextResId = R.string.eshop_esim_processing_failure_waiting_button,
            isToolbarVisible = false
        ),
        /**
         * Its icon comes from the core UI module's resources, not this module's R.
         */
        AWAITING(
            iconResId = kz.zalvafen.core.ui.R.drawable.ic_watch_later_72,
            titleResId = R.string.eshop_esim_processing_waiting_title,
            subTitleResId = R.string.eshop_esim_processing_waiting_subtitle,
            buttonTextResId = R.string.eshop_esim_processing_failure_waiting_button,
            isToolbarVisible = true
        )
    }
}
