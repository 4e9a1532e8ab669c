/*
 * Hosts the broker main screen in a fragment. It renders the view model's UI state through
 * BrokerMainScreen and passes user actions straight back to the view model. One LaunchedEffect
 * feeds navigation results into the view model and turns one-shot effects into navigator calls or
 * snackbars.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.main

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class BrokerMainFragment : BaseComposeFragment() {

    private val viewModel by viewModel<BrokerMainViewModel>()
    private val navigator by inject<BrokerMainNavigator>()
    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        LaunchedEffect(Unit) {
            // Results are keyed by the view model's class name, so a screen returning a result
            // must use the same key. They are collected only while the view lifecycle is active.
            navigationResultManager.observeResult(BrokerMainViewModel::class.java.name)
                .onEach {
                    viewModel.action(BrokerMainAction.OnNavigationResult(it))
                }
                .launchWithLifecycle(viewLifecycleOwner)

            // This collection suspends for as long as the effect runs. That is why the result
            // observer is launched before it. If a new effect arrives, collectLatest cancels the
            // unfinished handler, which can cut short a snackbar that is still showing.
            viewModel.effect.collectLatest { effect -> handleEffect(effect, snackbarHostState) }
        }

        BrokerMainScreen(state, viewModel::action, snackbarHostState)
    }

    private suspend fun handleEffect(effect: BrokerMainEffect, snackbarHostState: SnackbarHostState) {
        when (effect) {
            is BrokerMainEffect.CloseScreen -> navigator.closeScreen()

            is BrokerMainEffect.CloseScreenAndOpenDeeplink -> navigator.closeScreenAndOpenDeeplink(effect.deeplink)

            is BrokerMainEffect.OpenOrderScreen -> navigator.openOrderScreen(effect.launcher)

            is BrokerMainEffect.OpenBottomSheetScreen -> navigator.openBottomSheetScreen(effect.launcher)

            is BrokerMainEffect.OpenBrowserScreen -> navigator.openBrowserScreen(effect.url)

            is BrokerMainEffect.ShowSnackbar -> {
                // The snackbar type's enum name goes in the action-label slot of showSnackbar.
                snackbarHostState.showSnackbar(effect.message.toStringValue(resources), effect.snackbarType.name)
            }
        }
    }
}
