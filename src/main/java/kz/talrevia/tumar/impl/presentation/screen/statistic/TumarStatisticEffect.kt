/*
 * Declares the statistic screen's only effect, closing its bottom sheet, as a DebounceEffect.
 */
package kz.talrevia.tumar.impl.presentation.screen.statistic

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface TumarStatisticEffect : DebounceEffect {
    data object CloseStatisticBottomSheet : TumarStatisticEffect
}
