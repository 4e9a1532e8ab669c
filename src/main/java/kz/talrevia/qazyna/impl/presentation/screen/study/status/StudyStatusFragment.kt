/*
 * Hosts the study status screen as a Compose fragment. Its launcher navigation argument is passed
 * into the view model. The fragment draws the screen from the view model's lifecycle-aware UI
 * state and sends user actions back through viewModel::action. It also turns the view model's
 * one-off effects into navigator calls.
 */
package kz.talrevia.qazyna.impl.presentation.screen.study.status

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.onEach
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.qazyna.impl.presentation.navigation.QazynaNavigator
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class StudyStatusFragment : BaseComposeFragment() {
    private val args: StudyStatusFragmentArgs by navArgs()
    /**
     * The view model is built lazily on first access with args.launcher as a constructor
     * parameter, so the navigation arguments must be readable by the time Content first touches
     * viewModel.
     */
    private val viewModel: StudyStatusViewModel by viewModel { parametersOf(args.launcher) }
    private val navigator: QazynaNavigator by inject()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so effect collection starts once when Content enters composition rather
        // than on each recomposition, and is bound to the view lifecycle owner.
        LaunchedEffect(Unit) {
            viewModel.effect.onEach(::handleEffect).launchWithLifecycle(viewLifecycleOwner)
        }

        StudyStatusScreen(uiState, viewModel::action)
    }

    private fun handleEffect(effect: StudyStatusEffect) = when (effect) {
        is StudyStatusEffect.OpenCards -> navigator.openStudyCard(effect.launcher)
        is StudyStatusEffect.OpenThemes -> navigator.backToThemes()
    }
}
