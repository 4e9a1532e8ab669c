/*
 * Holds two fixed composable lambdas that each draw one StoryCategoryWidget with sample data. They
 * differ only in the title text and the model's last boolean. Both use index 1 and a click handler
 * that ignores its argument.
 */
package kz.zalvafen.communications.stories.impl.presentation.widget.categories

import androidx.compose.runtime.Composable
import kz.zalvafen.communications.stories.api.presentation.widget.categories.StoriesCategoryWidgetModel

internal object StoryCategoryWidgetComposableSingletons {
    /**
     * Stored as an object property, so the same lambda instance is returned on every access
     * instead of a new one being built.
     */
    val viewedCategoryPreview: @Composable () -> Unit = {
        StoryCategoryWidget(
            storyCategory = StoriesCategoryWidgetModel("categoryImage", "Что нового в приложении", "slug", true),
            index = 1,
            onClick = { _ -> }
        )
    }

    /**
     * Same as viewedCategoryPreview but with a forced line break in the title and the last flag false.
     */
    val unviewedCategoryPreview: @Composable () -> Unit = {
        StoryCategoryWidget(
            storyCategory = StoriesCategoryWidgetModel("categoryImage", "Что \nнового в приложении", "slug", false),
            index = 1,
            onClick = { _ -> }
        )
    }
}
