/*
 * Gives HomeScreenPreview a sharing info widget that keeps no state of its own. The preview's
 * output therefore does not depend on any SharingInfoState or modifier passed in.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.fmc.sharing.api.presentation.model.SharingInfoClickDvo
import kz.zalvafen.fmc.sharing.api.presentation.model.SharingInfoState
import kz.zalvafen.fmc.sharing.api.presentation.widget.SharingInfoWidgetProvider

/**
 * Draws nothing and never calls onClick, whatever the state.
 */
object PreviewSharingInfoWidgetProvider : SharingInfoWidgetProvider {
    @Composable
    override fun invoke(
        state: SharingInfoState,
        modifier: Modifier,
        onClick: (SharingInfoClickDvo) -> Unit,
    ) = Unit
}
