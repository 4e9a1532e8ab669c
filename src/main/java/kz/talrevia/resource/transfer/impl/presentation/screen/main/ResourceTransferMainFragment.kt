/*
 * Hosts the resource transfer screen as a Compose fragment whose view model is created with the
 * launcher value from the navigation arguments. Content collects the view model's UI state and
 * passes it, together with the view model's action handler, to ResourceTransferMainScreen. On
 * entering composition it also subscribes to navigation results, which it turns into actions, and
 * to one-shot view model effects. Each effect becomes either a navigator call or a snackbar shown
 * through a host state that the fragment shares with the screen.
 */
package kz.talrevia.resource.transfer.impl.presentation.screen.main

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.onEach
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.resource.transfer.impl.presentation.navigation.ResourceTransferNavigator
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class ResourceTransferMainFragment : BaseComposeFragment() {

    /**
     * Both this delegate and args are lazy, so the launcher is read from the navigation arguments
     * only on first access to viewModel in Content, and the order of the two declarations does not
     * matter.
     */
    private val viewModel: ResourceTransferMainViewModel by viewModel { parametersOf(args.launcher) }

    private val args: ResourceTransferMainFragmentArgs by navArgs()
    private val navigator: ResourceTransferNavigator by inject()

    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, this block starts once when Content enters composition and is not
        // relaunched on recomposition, so each subscription is registered one time per
        // composition.
        LaunchedEffect(Unit) {
            // Results are looked up under this literal key, so any sender of results for this
            // screen must use the same string.
            navigationResultManager.observeResult("ResourceTransferMainFragment")
                .onEach { viewModel.action(ResourceTransferMainAction.OnInterceptionNavigationResult(it)) }
                .launchWithLifecycle(viewLifecycleOwner)

            this@ResourceTransferMainFragment.observeEffect(viewModel.effect) { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        ResourceTransferMainScreen(
            state = state,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState
        )
    }

    /**
     * Every effect except ShowSnackbar maps to exactly one navigator call. For ShowSnackbar,
     * showSnackbar suspends until the snackbar is dismissed or its action is tapped, so this
     * function does not return before then.
     */
    private suspend fun handleEffect(effect: ResourceTransferMainEffect, snackbarHostState: SnackbarHostState) {
        when (effect) {
            ResourceTransferMainEffect.OpenPreviousScreen -> navigator.openPreviousScreen()
            ResourceTransferMainEffect.OpenHomeScreen -> navigator.openHomeScreen()
            ResourceTransferMainEffect.OpenConditionsScreen -> navigator.openConditionsScreen()
            ResourceTransferMainEffect.OpenHistoryScreen -> navigator.openHistoryScreen()
            is ResourceTransferMainEffect.OpenBottomSheet -> navigator.openBottomSheetScreen(launcher = effect.launcher)
            ResourceTransferMainEffect.OpenReplenishBalanceScreen -> navigator.openRefillBalanceScreen()
            is ResourceTransferMainEffect.OpenMyTariff -> navigator.openMyTariff(effect.launcher)
            is ResourceTransferMainEffect.OpenShareBottomSheet -> navigator.openShareBottomSheet(effect.text)
            is ResourceTransferMainEffect.OpenSuccessScreen -> navigator.openSuccessScreen(effect.launcher)
            is ResourceTransferMainEffect.ShowSnackbar -> {
                // The snackbar type name is passed as the action label
                snackbarHostState.showSnackbar(
                    message = effect.message.toStringValue(resources),
                    actionLabel = effect.snackbarType.name
                )
            }
        }
    }
}
