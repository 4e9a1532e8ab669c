/*
 * Draws one option row of a lazy list: it takes the option at the index and shows its title in a
 * right-icon wrapper, with bottom spacing, a test tag built from its action and a ripple click
 * that sends OnOptionItemClick.
 */
package kz.talrevia.tariff.impl.presentation.screen.list

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import kz.talrevia.tariff.impl.domain.model.AvailableTariffs
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId

class OptionItemContent(
    private val items: List<AvailableTariffs.Option>,
    private val onAction: (TariffListAction) -> Unit,
) {
    @Composable
    @Suppress("UNUSED_PARAMETER") // scope is required by the (LazyItemScope, Int) content signature.
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Inside with, this is the option itself, so title and action are read from it and the
        // remembered click handler is keyed on it.
        with(items[index]) {
            val data = DataContentItem(title)
            RightIconWrapper(
                item = data,
                modifier = Modifier
                    .padding(bottom = LocalAppThemeV3.spacing.brandSpace200)
                    .testTagAsId("RightIconWrapperOption+$action")
                    .clickableRipple(onClick = remember(onAction, this) { OptionItemClick(onAction, this) }),
            )
        }
    }
}
