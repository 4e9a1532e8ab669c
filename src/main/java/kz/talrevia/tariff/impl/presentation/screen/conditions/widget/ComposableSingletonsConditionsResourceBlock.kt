@file:Suppress("ktlint:standard:function-naming")

package kz.talrevia.tariff.impl.presentation.screen.conditions.widget

import androidx.compose.runtime.Composable
import kz.talrevia.tariff.impl.presentation.screen.conditions.model.ResourceDetailsDvo
import kz.talrevia.tariff.impl.presentation.screen.conditions.model.ResourceDvo
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf

// Sample resource block with one sized item and one item with validity titles
internal val conditionsResourceBlockPreviewContent = @Composable {
    // The two items differ only in their third and fifth arguments: the first has a size text and
    // an empty list, the second an empty text and one image URL.
    ConditionsResourceBlock(
        ResourceDvo(
            "Интернет",
            "https://example-image.png",
            immutableListOf(
                ResourceDetailsDvo(
                    "1",
                    "Трафик",
                    "40 ГБ",
                    "https://example-image.png",
                    immutableListOf(),
                    null,
                ),
                ResourceDetailsDvo(
                    "1",
                    "Трафик",
                    String.empty,
                    "https://example-image.png",
                    immutableListOf("https://example-image.png"),
                    null,
                ),
            ),
            "Имеются ограничения",
        ),
    )
}
