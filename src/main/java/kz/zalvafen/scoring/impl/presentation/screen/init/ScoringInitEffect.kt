package kz.zalvafen.scoring.impl.presentation.screen.init

import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.scoring.api.presentation.screen.scoring.ScoringLauncher

/**
 * [ScoringInitEffect] — одноразовые эффекты события экрана инициализации скоринга.
 */
sealed interface ScoringInitEffect {
    /** Открыть экран статуса скоринга. */
    class OpenScoringStatusScreen(
        val launcher: ScoringLauncher,
    ) : ScoringInitEffect

    /** Открыть каталог товаров. */
    data object OpenCatalog : ScoringInitEffect

    /** Показать всплывающее уведомление. */
    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType,
    ) : ScoringInitEffect
}
