/*
 * Hosts the tariff constructor screen in a fragment. The view model gets the launcher from the
 * navigation arguments, its UI state drives the composable screen, and every screen action goes
 * straight back to it. One-shot effects become navigator calls or snackbars, and navigation
 * results are passed back to the view model as actions.
 */
package kz.talrevia.tariff.impl.presentation.screen.constructor

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.tariff.impl.presentation.navigation.ConstructorNavigator
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class ConstructorFragment : BaseComposeFragment() {
    private val args by navArgs<ConstructorFragmentArgs>()
    /**
     * The view model is built with args.launcher as a parameter, so the navigation arguments are
     * read when the view model is first accessed.
     */
    private val viewModel by viewModel<ConstructorViewModel> { parametersOf(args.launcher) }
    /**
     * The tag passed here is the same string as the key used in observeNavigationResult.
     */
    private val navigator by inject<ConstructorNavigator> { parametersOf(findNavController(), "ConstructorFragment") }
    private val navigationResultManager by inject<NavigationResultManager>()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, this runs once while Content stays in composition.
        // observeNavigationResult must come first because collectLatest suspends until the effect
        // is cancelled, so nothing after it would run.
        LaunchedEffect(Unit) {
            observeNavigationResult()
            // collectLatest cancels an unfinished handler when a newer effect arrives, so a
            // snackbar still waiting in showSnackbar is cut short.
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect = effect, snackbarHostState = snackbarHostState)
            }
        }

        ConstructorScreen(
            uiState = uiState,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState
        )
    }

    private fun observeNavigationResult() {
        // Each result for this key is wrapped in an OnInterceptionNavigationResult action.
        // Collection is bound to viewLifecycleOwner, not to the fragment itself.
        navigationResultManager
            .observeResult("ConstructorFragment")
            .onEach { result -> viewModel.action(ConstructorAction.OnInterceptionNavigationResult(result)) }
            .launchWithLifecycle(viewLifecycleOwner)
    }

    private suspend fun handleEffect(
        effect: ConstructorEffect,
        snackbarHostState: SnackbarHostState
    ) {
        when (effect) {
            ConstructorEffect.OpenPreviousScreen -> navigator.openPreviousScreen()
            ConstructorEffect.OpenAuthScreen -> navigator.openAuthScreen()
            is ConstructorEffect.OpenConnectionScreen -> navigator.openConnectionScreen(effect.tariffConnectionInfo)
            ConstructorEffect.OpenChildAccountRestrictionScreen -> navigator.openChildAccountRestrictionScreen()
            is ConstructorEffect.OpenHomeScreen -> navigator.openHomeScreen()
            is ConstructorEffect.OpenSuccessPage -> navigator.openSuccessPage(launcher = effect.launcher)
            is ConstructorEffect.ShowSnackbar -> {
                // The message is resolved against the fragment's resources. actionLabel receives
                // the enum name of snackbarType, not user-facing text.
                snackbarHostState.showSnackbar(
                    message = effect.message.toStringValue(resources),
                    actionLabel = effect.snackbarType.name
                )
            }
        }
    }
}
