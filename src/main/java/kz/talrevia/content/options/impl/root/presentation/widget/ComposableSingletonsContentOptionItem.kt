package kz.talrevia.content.options.impl.root.presentation.widget

import androidx.compose.runtime.Composable
import kz.talrevia.content.options.api.root.domain.model.ContentOption

/**
 * Renders one fixed sample option with showPromoDot true. onClick does nothing, so taps have no
 * effect.
 */
val contentOptionItemLambda: @Composable () -> Unit = {
    ContentOptionItem(
        option = ContentOption(
            phone = "418679",
            title = "Мой тариф",
            textKey = "showMyTariff",
            asset = "https://example-url.png",
            showPromoDot = true,
            type = ContentOption.Type.NATIVE,
            externalUrl = null,
        ),
        onClick = {},
    )
}
