/*
 * Hosts the tariff list Compose screen in a fragment. The view model is created with the launcher
 * from the navigation arguments. Its UI state flows down to TariffListScreen, and user actions
 * flow back through viewModel.action. Offer results from the navigation result manager become
 * OnInterceptionNavigationResult actions. One-off view model effects become navigator calls or
 * snackbars.
 */
package kz.talrevia.tariff.impl.presentation.screen.list

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.tariff.impl.presentation.navigation.TariffListNavigator
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.obm.offer.api.presentation.screen.offer.OfferResult
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class TariffListFragment : BaseComposeFragment() {

    private val args: TariffListFragmentArgs by navArgs()

    /**
     * The launcher is passed as a constructor parameter, so args are read when Content first
     * accesses viewModel.
     */
    private val viewModel: TariffListViewModel by viewModel { parametersOf(args.launcher) }

    private val navigator: TariffListNavigator by inject()

    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val state = viewModel.uiState.collectAsStateWithLifecycle()
        // Remembered so one host survives recomposition; the screen displays it and handleEffect
        // shows snackbars on it.
        val snackbarHostState = remember { SnackbarHostState() }
        // Keyed on Unit, this block starts once when Content enters composition, so recomposition
        // does not add duplicate subscriptions.
        LaunchedEffect(Unit) {
            // Results are keyed by the fully qualified class name of OfferResult, and each
            // received value is forwarded unchanged to the view model.
            merge(
                navigationResultManager.observeResult(OfferResult::class.java.name),
            )
                .onEach { viewModel.action(TariffListAction.OnInterceptionNavigationResult(it)) }
                .launchWithLifecycle(viewLifecycleOwner)
            observeEffect(viewModel.effect) { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }
        TariffListScreen(
            uiState = state.value,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState,
        )
    }

    private suspend fun handleEffect(
        effect: TariffListEffect,
        snackbarHostState: SnackbarHostState,
    ) {
        when (effect) {
            TariffListEffect.OpenPreviousScreen -> navigator.openPreviousScreen()
            TariffListEffect.OpenAuthScreen -> navigator.openAuthScreen()
            is TariffListEffect.OpenArchiveScreen -> navigator.openArchiveScreen(effect.launcher)
            is TariffListEffect.OpenBrowserScreen -> navigator.openBrowserScreen(effect.launcher)
            is TariffListEffect.OpenConstructorScreen -> navigator.openConstructorScreen(effect.launcher)
            is TariffListEffect.OpenTariffConditionsScreen -> navigator.openTariffConditionsScreen(effect.launcher)
            is TariffListEffect.OpenBottomSheet -> navigator.openBottomSheet(effect.launcher)
            is TariffListEffect.ShowSnackbar -> {
                // showSnackbar suspends until the snackbar is dismissed or its action is clicked;
                // the enum name of snackbarType becomes the action label.
                snackbarHostState.showSnackbar(
                    message = effect.message,
                    actionLabel = effect.snackbarType.name,
                )
            }
            is TariffListEffect.OpenOfferScreen -> navigator.openOfferScreen(effect.launcher)
        }
    }
}
