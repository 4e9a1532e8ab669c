/*
 * Holds three reusable composable lambdas for shop, menu and rating buttons. Each renders
 * AsyqButton in the summer theme with a no-op click, so preview code can call them without
 * building the lambdas again.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.widget.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqTheme

internal object `ComposableSingletons$AsyqButtonKt` {
    internal val shopButtonPreview = composableLambdaInstance(
        key = -60179503,
        tracked = false
    ) @Composable {
        AsyqButton(
            text = "Магазин",
            theme = AsyqTheme.SUMMER,
            onClick = {}
        )
    }
    /**
     * Only this preview passes type Secondary, so it shows that variant next to the default-type
     * buttons above and below it.
     */
    internal val menuButtonPreview = composableLambdaInstance(
        key = -1460133729,
        tracked = false
    ) @Composable {
        AsyqButton(
            text = "В меню",
            theme = AsyqTheme.SUMMER,
            type = AsyqButtonType.Secondary,
            onClick = {}
        )
    }
    internal val ratingButtonPreview = composableLambdaInstance(
        key = 1239139515,
        tracked = false
    ) @Composable {
        AsyqButton(
            text = "Рейтинг",
            theme = AsyqTheme.SUMMER,
            onClick = {}
        )
    }
}
