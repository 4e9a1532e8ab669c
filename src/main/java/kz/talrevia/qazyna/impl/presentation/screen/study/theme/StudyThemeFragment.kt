/*
 * Hosts the study theme Compose screen. It reads the view model's UI state with lifecycle
 * awareness, hands user actions back to the view model, and turns each one-off effect into a
 * navigator call.
 */
package kz.talrevia.qazyna.impl.presentation.screen.study.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.onEach
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.qazyna.impl.presentation.navigation.QazynaNavigator
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class StudyThemeFragment : BaseComposeFragment() {

    private val viewModel: StudyThemeViewModel by viewModel()

    private val navigator: QazynaNavigator by inject()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // The Unit key starts this effect only once while Content stays in composition. The flow
        // is scoped through launchWithLifecycle with the view's lifecycle owner, not the
        // fragment's.
        LaunchedEffect(Unit) {
            viewModel.effect
                .onEach(::handleEffect)
                .launchWithLifecycle(viewLifecycleOwner)
        }

        StudyThemeScreen(
            uiState = uiState,
            onAction = remember(viewModel) { viewModel::action },
        )
    }

    private fun handleEffect(effectUi: StudyThemeEffect) {
        // The when has no else branch, so any new StudyThemeEffect subtype must be handled here.
        when (effectUi) {
            is StudyThemeEffect.CloseScreen -> navigator.closeScreen()

            is StudyThemeEffect.OpenCard -> navigator.openStudyCard(effectUi.launcher)
            is StudyThemeEffect.OpenStatus -> navigator.openStatus(effectUi.launcher)
        }
    }
}
