/*
 * Hosts the compose main page and connects two view models: MainPageContainerViewModel for phone,
 * balance, card and banner state, and OperationViewModel for the operations list. Content collects
 * both states with lifecycle awareness and hands each view model's action function to
 * MainPageScreen. It also starts effect observers that turn effects into navigation through
 * MainPageContainerNavigator or FinanceNavigator. Results that other screens post under several
 * keys are merged and passed to OperationViewModel, and a RefreshOperations effect from the page
 * view model reaches it as OnResume.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.mfs.finance.impl.domain.model.favorite.FavoriteOperation
import kz.zalvafen.mfs.finance.impl.presentation.main.operations.OperationAction
import kz.zalvafen.mfs.finance.impl.presentation.main.operations.OperationEffect
import kz.zalvafen.mfs.finance.impl.presentation.main.operations.OperationViewModel
import kz.zalvafen.mfs.finance.impl.presentation.navigation.operation.FinanceNavigation
import kz.zalvafen.mfs.finance.impl.presentation.navigation.operation.FinanceNavigator
import kz.zalvafen.transfers.api.presentation.TransfersResult
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Has the same text as the key startObserving listens on for payment results, so screens that
 * return here can post under this constant.
 */
const val MFS_MAIN_PAGE_RESULT_KEY = "MFS_MAIN_PAGE_RESULT_KEY"

class MainPageContainerFragment : BaseComposeFragment() {

    private val viewModel: MainPageContainerViewModel by viewModel()
    /**
     * Owned by this fragment alongside the page view model; the page view model reaches it only
     * through the RefreshOperations effect handled below.
     */
    private val operationViewModel: OperationViewModel by viewModel()
    private val mainPageContainerNavigator: MainPageContainerNavigator by inject()
    private val navigationResultManager: NavigationResultManager by inject()
    private val navigator: FinanceNavigator by inject()

    override val applyInsets: Boolean = false

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        val operationState by operationViewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on the view model instance, so result observation and effect collection start when
        // Content first composes and are not restarted by recomposition.
        LaunchedEffect(viewModel) {
            startObserving()
            this@MainPageContainerFragment.observeEffect(viewModel.effect, ::handleEffect)
        }

        // Kept in a separate effect so operation effects are collected independently of the page
        // view model's effects.
        LaunchedEffect(operationViewModel) {
            this@MainPageContainerFragment
                .observeEffect(operationViewModel.effect, ::handleOperationEffect)
        }

        MainPageScreen(
            mainPageUiState = state,
            operationUiState = operationState,
            onActionMainPage = viewModel::action,
            onActionOperation = operationViewModel::action
        )
    }

    /**
     * Maps each page effect to a navigation call. Launcher-carrying effects pass their launcher
     * through unchanged, so destinations receive what the view model built.
     */
    private fun handleEffect(effect: MainPageEffect) {
        when (effect) {
            is MainPageEffect.OpenBalancePage -> mainPageContainerNavigator.openBalancePage(effect.launcher)
            MainPageEffect.OpenCardBenefitsScreen -> mainPageContainerNavigator.openCardBenefitsScreen()
            is MainPageEffect.OpenCardLimitsScreen -> mainPageContainerNavigator.openLimitsScreen(effect.launcher)
            is MainPageEffect.OpenRefillChooseScreen -> mainPageContainerNavigator.openRefillChooseDialog(effect.launcher)
            is MainPageEffect.OpenCardDetailsScreen -> mainPageContainerNavigator.openCardDetailsScreen(effect.launcher)
            // Reloads the operations list by sending OnResume to the operations view model instead
            // of navigating.
            MainPageEffect.RefreshOperations -> operationViewModel.action(OperationAction.OnResume)
            MainPageEffect.OpenHistoryPage -> navigator.navigate(FinanceNavigation.ToHistory)

            is MainPageEffect.NavigateToNextDestination -> navigator.navigate(effect.navigation)
        }
    }

    /**
     * Operation effects only request navigation, which goes through the shared FinanceNavigator.
     */
    private fun handleOperationEffect(effect: OperationEffect) {
        when (effect) {
            is OperationEffect.NavigateToNextDestination -> navigator.navigate(effect.navigation)
        }
    }

    // Forwards results returned by other screens to the operations list.
    private fun startObserving() {
        // The key strings here must match the keys the returning screens post under. The
        // check-version key matches the navigationFragmentKey the view model puts into
        // CheckVersionLauncher.
        val paymentFlow = navigationResultManager.observeResult("MFS_MAIN_PAGE_RESULT_KEY")
        val bannerFlow = navigationResultManager.observeResult("BANNER_REQUEST_KEY")
        val transfersFlow = navigationResultManager.observeResult(TransfersResult::class.java.name)
        val favoriteFlow = navigationResultManager.observeResult(FavoriteOperation::class.java.name)
        val checkVersionFlow = navigationResultManager.observeResult("CHECK_VERSION_RESULT_KEY")

        // Merging gives every source the same handling: each result, whatever its key, becomes
        // OperationAction.OnResult, and collection is tied to viewLifecycleOwner.
        merge(paymentFlow, bannerFlow, transfersFlow, favoriteFlow, checkVersionFlow)
            .onEach { operationViewModel.action(OperationAction.OnResult(it)) }
            .launchWithLifecycle(viewLifecycleOwner)
    }
}
