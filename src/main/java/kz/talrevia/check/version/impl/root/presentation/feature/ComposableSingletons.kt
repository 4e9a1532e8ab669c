/*
 * Holds a preview lambda that renders CheckVersionScreen with fixed sample text.
 */
package kz.talrevia.check.version.impl.root.presentation.feature

import androidx.compose.runtime.Composable

@Suppress("ObjectPropertyName", "ktlint:standard:backing-property-naming")
object ComposableSingletons {
    /**
     * The variable is mutable and internal, so module code can swap the preview content. onAction
     * ignores every action, so buttons do nothing here.
     */
    internal var checkVersionScreenPreview: @Composable () -> Unit = {
        CheckVersionScreen(
            uiState = CheckVersionUiState(
                title = "Обновим приложение?",
                description = "Новая версия лучше работает, а ещё появились новые функции и дизайн",
                primaryButtonText = "Как-нибудь потом",
                secondaryButtonText = "Обновить сейчас"
            ),
            onAction = {}
        )
    }
}
