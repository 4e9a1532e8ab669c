/*
 * Renders the lazy-list cell at a given index: it reads the entry from items, builds a
 * QinoSectionWidgetBannerClick from onAction and that entry, and passes both to
 * QinoVerticalWidget.
 */
package kz.talrevia.qazyna.impl.presentation.screen.main

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import kz.talrevia.qazyna.impl.domain.model.Qino
import kz.talrevia.qazyna.impl.presentation.screen.qino.widget.QinoVerticalWidget

internal class QinoSectionWidgetItemsContent(
    private val items: List<Any?>,
    private val onAction: (MainAction) -> Unit,
) : @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws if the entry is null or is not a Qino.Banner.
        val item = items[index] as Qino.Banner
        remember(onAction, item) {
            QinoSectionWidgetBannerClick(
                delegate = onAction,
                banner = item,
            )
        }.let { onClick ->
            QinoVerticalWidget(
                item = item,
                onClick = onClick,
            )
        }
    }
}
