/*
 * Declares a composable provider, called like a function, that renders a SharingInfoState and
 * reports clicks as SharingInfoClickDvo values.
 */
package kz.zalvafen.fmc.sharing.api.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import kz.zalvafen.fmc.sharing.api.presentation.model.SharingInfoClickDvo
import kz.zalvafen.fmc.sharing.api.presentation.model.SharingInfoState

interface SharingInfoWidgetProvider {

    @Composable
    operator fun invoke(
        state: SharingInfoState,
        modifier: Modifier,
        onClick: (SharingInfoClickDvo) -> Unit,
    )
}
