/*
 * Shows the questions screen as Compose content inside a fragment. The launcher from the
 * navigation arguments goes to the view model as a Koin parameter. The screen draws the view
 * model's uiState and sends user actions back through viewModel::action. One-off effects from the
 * view model become calls on FaqNavigator, which is built around this fragment's NavController.
 */
package kz.zalvafen.communication.faq.impl.presentation.screen.questions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.communication.faq.impl.presentation.navigation.FaqNavigator
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class QuestionsFragment : BaseComposeFragment() {

    private val args: QuestionsFragmentArgs by navArgs()

    /**
     * Both delegates are lazy, so args and the launcher are first read when Content touches the
     * view model.
     */
    private val viewModel: QuestionsViewModel by viewModel { parametersOf(args.launcher) }
    private val navigation: FaqNavigator by inject { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so collection starts once when Content enters composition and is
        // cancelled when it leaves.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect -> handleEffect(effect) }
        }

        QuestionsScreen(
            uiState = state,
            onAction = viewModel::action,
        )
    }

    /**
     * Each effect maps to exactly one navigator call.
     */
    private fun handleEffect(effect: QuestionsEffect) {
        when (effect) {
            is QuestionsEffect.OpenDetailsScreen -> navigation.openDetailsScreen(effect.detailsLauncher)
            QuestionsEffect.CloseScreen -> navigation.closeScreen()
        }
    }
}
