/*
 * Closes the whole survey flow by popping the back stack up to and including the survey navigation
 * graph.
 */
package kz.zalvafen.mfs.survey.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.survey.impl.R

class SurveyGlobalNavigator(
    private val router: Router,
) {
    fun closeFlow() {
        router.popBackStack(R.id.mfs_survey_nav_graph, true)
    }
}
