/*
 * Hosts a Compose screen whose UI state comes from the view model and is rendered by MainScreen,
 * which sends user actions back through viewModel.action. One-time effects from the view model
 * become navigator calls or snackbars. Results that other screens post under this fragment's
 * simple class name are fed back to the view model as actions.
 */
package kz.talrevia.daily.pack.impl.presentation.screen.main

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.daily.pack.impl.presentation.navigation.DailyPackNavigator
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MainFragment : BaseComposeFragment() {

    private val viewModel: MainViewModel by viewModel()

    /**
     * Lazy, so findNavController runs on first use inside handleEffect, once the view exists; the
     * simple class name given here matches the key passed to observeResult.
     */
    private val navigator: DailyPackNavigator by inject {
        parametersOf(
            findNavController(),
            MainFragment::class.java.simpleName
        )
    }

    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // Remembered so the same host survives recomposition and is shared by MainScreen and
        // handleEffect.
        val snackbarHostState = remember { SnackbarHostState() }

        LaunchedEffect(Unit) {
            // Results delivered by other screens are forwarded to the view model
            navigationResultManager.observeResult(MainFragment::class.java.simpleName)
                .onEach { viewModel.action(MainAction.OnInterceptionNavigationResult(it)) }
                .launchWithLifecycle(viewLifecycleOwner)

            // collectLatest suspends this coroutine, so the result subscription has to be started
            // before it; a new effect cancels handling of the previous one, such as a snackbar
            // still showing.
            viewModel.effect
                .collectLatest { handleEffect(it, snackbarHostState) }
        }

        MainScreen(state, viewModel::action, snackbarHostState)
    }

    private suspend fun handleEffect(
        effect: MainEffect,
        snackbarHostState: SnackbarHostState
    ) {
        when (effect) {
            MainEffect.OpenPreviousScreen -> navigator.openPreviousScreen()
            MainEffect.OpenRefillBalanceScreen -> navigator.openRefillBalanceScreen()
            MainEffect.OpenHomeScreen -> navigator.openHomeScreen()
            MainEffect.OpenChildAccountRestrictionScreen -> navigator.openChildAccountRestrictionScreen()
            is MainEffect.OpenDailyPackConfirmationScreen -> navigator.openDailyPackConfirmationScreen(effect.dailyPackBottomSheetDvo)
            is MainEffect.ShowSnackbar -> snackbarHostState.showSnackbar(
                effect.message.toStringValue(resources),
                effect.snackbarType.name
            )
            is MainEffect.OpenSuccessPage -> navigator.openSuccessPage(effect.launcher)
        }
    }
}
