/*
 * Moves within the survey flow: one screen up via navigateUp, or into the result navigation graph,
 * passing the given launcher as its navigation argument.
 */
package kz.zalvafen.mfs.survey.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.survey.impl.presentation.screen.survey.SurveyFragmentDirections
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher

class SurveyNavigator(
    private val router: Router,
) {
    fun back() {
        router.navigateUp()
    }

    fun openResultScreen(launcher: ResultLauncher) {
        val action = SurveyFragmentDirections.toResultNavGraph(launcher)
        router.navigate(action)
    }
}
