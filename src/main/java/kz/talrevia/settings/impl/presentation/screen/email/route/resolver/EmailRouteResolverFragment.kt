/*
 * Hosts a Compose screen that routes the user within the email settings flow. The launcher
 * navigation argument goes to the view model, whose UI state is rendered. User actions go back
 * through its action method. Each effect the view model emits becomes one navigator call.
 */
package kz.talrevia.settings.impl.presentation.screen.email.route.resolver

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.settings.impl.presentation.navigation.email.EmailNavigator
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class EmailRouteResolverFragment : BaseComposeFragment() {

    private val args: EmailRouteResolverFragmentArgs by navArgs()

    /**
     * Lazy, so the launcher argument is read only on first access, once the fragment's arguments
     * are available.
     */
    private val viewModel: EmailRouteResolverViewModel by viewModel { parametersOf(args.launcher) }
    private val navigator: EmailNavigator by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so effect collection starts once when Content enters composition and is
        // not restarted on recomposition.
        LaunchedEffect(Unit) {
            observeEffect(viewModel.effect) { handleEffect(effect = it) }
        }

        EmailRouteResolverScreen(
            uiState = state,
            onAction = viewModel::action
        )
    }

    /**
     * Details and editor screens receive the launcher carried by the effect; previous and home
     * navigation take no arguments.
     */
    private fun handleEffect(effect: EmailRouteResolverEffect) {
        when (effect) {
            is EmailRouteResolverEffect.OpenDetailsScreen ->
                navigator.openDetailsScreen(launcher = effect.launcher)

            is EmailRouteResolverEffect.OpenEditorScreen ->
                navigator.openEditorScreen(launcher = effect.launcher)

            is EmailRouteResolverEffect.OpenPreviousScreen ->
                navigator.openPreviousScreen()

            is EmailRouteResolverEffect.OpenHomeScreen ->
                navigator.openHomeScreen()
        }
    }
}
