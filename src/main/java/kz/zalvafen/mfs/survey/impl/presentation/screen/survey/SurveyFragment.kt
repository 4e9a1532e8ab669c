/*
 * Hosts the survey screen in a fragment: the launcher from the navigation arguments is handed to
 * the view model when it is created, its UI state is rendered by SurveyScreen, and user actions
 * flow back through viewModel.action. One-off effects from the view model are collected against
 * the view lifecycle and turned into navigator calls.
 */
package kz.zalvafen.mfs.survey.impl.presentation.screen.survey

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.mfs.survey.impl.presentation.navigation.SurveyNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SurveyFragment : BaseComposeFragment() {
    private val args by navArgs<SurveyFragmentArgs>()
    /**
     * The view model is created lazily, so the navigation arguments are read only on first access
     * and must carry a launcher.
     */
    private val viewModel: SurveyViewModel by viewModel { parametersOf(args.launcher) }
    private val navigator: SurveyNavigator by inject()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // The Unit key starts this collection once per entry into composition rather than on every
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.effect
                .onEach(::handleEffect)
                .launchWithLifecycle(viewLifecycleOwner)
        }

        SurveyScreen(
            uiState,
            viewModel::action
        )
    }

    /**
     * Because the when is the function's value, it must cover every SurveyEffect, so each new
     * effect needs a branch here.
     */
    private fun handleEffect(effect: SurveyEffect) = when (effect) {
        is SurveyEffect.OpenResultScreen -> navigator.openResultScreen(effect.launcher)
        SurveyEffect.NavigateBack -> navigator.back()
    }
}
