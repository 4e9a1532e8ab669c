/*
 * Hosts the justification screen: it renders Compose UI from the view model's state, forwards user
 * actions and selection-dialog results to the view model, and turns its one-off effects into
 * navigation calls. Dialog results arrive through NavigationResultManager under
 * SELECT_JUSTIFICATIONS_NAVIGATION_KEY, and handleEffect routes effects to the injected navigator.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.justification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.phone.registration.impl.presentation.navigation.JustificationNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class JustificationFragment : BaseComposeFragment() {

    private val args: JustificationFragmentArgs by navArgs()

    /**
     * The launcher navigation argument is passed into the view model's construction, so the
     * arguments must be readable when the view model is first accessed.
     */
    private val viewModel: JustificationViewModel by viewModel {
        parametersOf(args.launcher)
    }

    private val navigator: JustificationNavigator by inject { parametersOf(findNavController()) }
    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so both subscriptions start once when the content enters composition, not
        // on each recomposition.
        LaunchedEffect(Unit) {
            navigationResultManager.observeResult(SELECT_JUSTIFICATIONS_NAVIGATION_KEY)
                .onEach { viewModel.action(JustificationAction.OnInterceptionNavigationResult(it)) }
                .launchWithLifecycle(viewLifecycleOwner)

            // collectLatest suspends for as long as the effect runs, so the result subscription
            // has to be started before it or it would never start.
            viewModel.effect.collectLatest(::handleEffect)
        }

        JustificationScreen(state = state, onAction = viewModel::action)
    }

    private fun handleEffect(effect: JustificationEffect) {
        when (effect) {
            is JustificationEffect.OpenSelectJustificationDialog -> navigator.openSelectJustificationDialog(effect.launcher)
            is JustificationEffect.OpenStatusScreen -> navigator.openStatusScreen(effect.launcher)
            is JustificationEffect.CloseCurrentScreen -> navigator.closeScreen()
        }
    }
}
