/*
 * Builds the statistic sheet's state once, at construction, from the statistic held by the
 * injected launcher. It answers the single button action by emitting a close effect, and nothing
 * here changes state after construction.
 */
package kz.talrevia.tumar.impl.presentation.screen.statistic

import kz.talrevia.tumar.api.presentation.navigation.TumarStatisticBannerLauncher
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

internal class TumarStatisticViewModel(
    private val launcher: TumarStatisticBannerLauncher,
) : ReplyViewModel<TumarStatisticAction, TumarStatisticUiState, TumarStatisticEffect>(
    TumarStatisticUiState(
        title = ResourceText.String(value = launcher.statistic?.title ?: ""),
        subTitle = ResourceText.String(value = launcher.statistic?.subTitle ?: ""),
        insights = ImmutableList(
            launcher.statistic?.insights?.map {
                /**
                 * Each source insight becomes a row whose count is turned into text with toString,
                 * so 12 becomes "12". If the statistic or its insights list is null, the list is
                 * empty. A null statistic also gives an empty title and subtitle.
                 */
                TumarStatisticUiState.Insight(
                    title = it.title,
                    count = it.count.toString(),
                    code = it.code,
                    description = it.description,
                )
            } ?: listOf()
        ),
    )
) {
    override fun action(action: TumarStatisticAction) {
        when (action) {
            TumarStatisticAction.OnButtonClicked -> closeStatisticScreen()
        }
    }

    private fun closeStatisticScreen() {
        // Closing is sent as a one-time effect rather than stored in state.
        setEffectSafely(TumarStatisticEffect.CloseStatisticBottomSheet)
    }
}
