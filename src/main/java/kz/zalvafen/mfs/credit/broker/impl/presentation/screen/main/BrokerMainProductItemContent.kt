/*
 * Renders one product row of a lazy list by passing the bank name, image link and terms of the
 * item at the given index to BrokerRightIconWrapper.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.main

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.credit.broker.impl.domain.model.Content

class BrokerMainProductItemContent(
    private val items: List<Content.Onboarding.Products.Item>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        // The scope goes unused, and an index outside 0 until items.size throws
        // IndexOutOfBoundsException.
        val item = items[i]
        BrokerRightIconWrapper(
            item.bankName,
            item.bankImgLink,
            Modifier
                .testTagAsId("BrokerMainScreenRightIconWrapperProduct_$i")
                .padding(top = LocalAppThemeV3.spacing.brandSpace100),
            item.terms
        )
    }
}
