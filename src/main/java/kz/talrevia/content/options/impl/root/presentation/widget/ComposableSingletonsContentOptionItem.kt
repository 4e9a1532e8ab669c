package kz.talrevia.content.options.impl.root.presentation.widget

import androidx.compose.runtime.Composable
import kz.talrevia.content.options.api.root.domain.model.ContentOption

/**
 * Renders one fixed sample option with isNew true. onOptionClick does nothing, so taps have no
 * effect.
 */
val contentOptionItemLambda: @Composable () -> Unit = {
    ContentOptionItem(
        item = ContentOption(
            code = "418679",
            title = "Мой тариф",
            action = "showMyTariff",
            iconUrl = "https://example-url.png",
            isNew = true,
            type = ContentOption.Type.NATIVE,
            confirmationBottomSheet = null,
        ),
        onOptionClick = {},
    )
}
