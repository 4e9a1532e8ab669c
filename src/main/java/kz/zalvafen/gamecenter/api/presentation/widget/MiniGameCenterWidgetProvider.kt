/*
 * Abstracts a composable that renders a GoamaBanner with a single click callback; isEnabled is a
 * required flag passed to the implementation.
 */
package kz.zalvafen.gamecenter.api.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.gamecenter.api.domain.model.GoamaBanner

interface MiniGameCenterWidgetProvider {
    @Composable
    fun MiniGameCenterWidget(
        banner: GoamaBanner,
        onClick: () -> Unit,
        modifier: Modifier,
        isEnabled: Boolean,
    )
}
