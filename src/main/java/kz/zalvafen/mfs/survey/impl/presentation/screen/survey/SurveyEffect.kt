/*
 * Sealed set of one-off effects for the survey screen: go back, or open the result screen through
 * the given launcher; both are DebounceEffects.
 */
package kz.zalvafen.mfs.survey.impl.presentation.screen.survey

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher

internal sealed interface SurveyEffect : DebounceEffect {
    data object NavigateBack : SurveyEffect
    data class OpenResultScreen(val launcher: ResultLauncher) : SurveyEffect
}
