/*
 * Hosts the main ecosystem subscription screen and links its view model to navigation, navigation
 * results and Yandex login. Input reaches the view model as actions from three sources: the
 * composed screen's onAction, navigation results observed under three keys, and Yandex auth
 * results. The view model answers with effects, which handleEffect turns into navigator calls, a
 * sent navigation result, a snackbar or a login request. Screen state flows the other way,
 * collected with the lifecycle and redrawn by EcosystemSubScreen.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.main

import android.os.Bundle
import android.view.View
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.auth.api.domain.model.YandexLoginType
import kz.zalvafen.auth.api.presentation.adapter.YandexAuthAdapter
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.ecosystemsub.api.presentation.navigation.RefreshMainEcosystemSubResult
import kz.zalvafen.ecosystemsub.impl.presentation.navigation.EcosystemSubNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

private const val MAIN_NAVIGATION_KEY = "MAIN_NAVIGATION_KEY"

internal class EcosystemSubFragment :
    BaseComposeFragment() {

    private val args: EcosystemSubFragmentArgs by navArgs()
    /**
     * The view model is built with the launcher from the navigation arguments as its parameter.
     */
    private val viewModel by viewModel<EcosystemSubViewModel> {
        parametersOf(args.launcher)
    }
    private val navigator by inject<EcosystemSubNavigator>()
    private val navigationResultManager by inject<NavigationResultManager>()
    private val yandexAuthAdapter by inject<YandexAuthAdapter>()

    override val applyInsets: Boolean = false

    @Composable
    override fun Content() {
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()
        // Remembered so the same host outlives recompositions; the screen shows snackbars on it
        // and ShowSnackbarMessage effects post to it.
        val snackbarHostState = remember { SnackbarHostState() }

        // The Unit key runs this block once when Content enters composition. Result observation is
        // started first because collectLatest below keeps suspending for as long as effects are
        // collected.
        LaunchedEffect(Unit) {
            // Results from the bottom sheet, unplug and Yandex connection flows arrive through one
            // stream and reach the view model as the same action.
            merge(
                navigationResultManager.observeResult("ECOSYSTEM_BOTTOM_SHEET_NAVIGATION_RESULT_KEY"),
                navigationResultManager.observeResult("UNPLUG_SUBSCRIPTION_RESULT_KEY"),
                navigationResultManager.observeResult("YANDEX_CONNECTED_RESULT_KEY"),
            )
                .onEach { viewModel.action(EcosystemSubAction.OnNavigationResultReceived(it)) }
                .launchWithLifecycle(viewLifecycleOwner)

            // collectLatest cancels handling of an effect still in progress when a newer one
            // arrives, so a snackbar still showing is dismissed by the next effect.
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        EcosystemSubScreen(
            uiState = uiState.value,
            snackbarHostState = snackbarHostState,
            onAction = viewModel::action
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed on the view lifecycle scope, so results are collected only while the view
        // exists and reach the view model as OnReceiveYandexAuthResult.
        yandexAuthAdapter
            .observeResult(this)
            .onEach { viewModel.action(EcosystemSubAction.OnReceiveYandexAuthResult(it)) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private suspend fun handleEffect(
        effect: EcosystemSubEffect,
        snackbarHostState: SnackbarHostState
    ) {
        // The subject is a sealed interface, so a new effect case needs a branch here before this
        // compiles.
        when (effect) {
            is EcosystemSubEffect.CloseScreen -> {
                navigator.navigateBack()
            }

            is EcosystemSubEffect.OpenServiceInfoScreen -> {
                navigator.navigateToServiceInfoScreen(effect.launcher)
            }

            is EcosystemSubEffect.OpenLoyaltyScreen -> {
                navigator.navigateToLoyaltyScreen()
            }

            is EcosystemSubEffect.OpenQuizScreen -> {
                navigator.navigateToQuizScreen()
            }

            is EcosystemSubEffect.OnSendNavigationReloadResult -> {
                // Screens observing "MAIN_NAVIGATION_KEY" receive RefreshMainEcosystemSubResult.
                navigationResultManager.sendResult(
                    result = RefreshMainEcosystemSubResult,
                    key = "MAIN_NAVIGATION_KEY"
                )
            }

            is EcosystemSubEffect.OpenServiceDetailsScreen -> {
                navigator.navigateToServiceDetailsScreen(effect.launcher)
            }

            is EcosystemSubEffect.OpenBottomSheetScreen -> {
                navigator.navigateToEcosystemBottomSheetScreen(effect.launcher)
            }

            is EcosystemSubEffect.OpenReplenishBalanceScreen -> {
                navigator.navigateToCustomReplenishBalanceFragment()
            }

            is EcosystemSubEffect.ShowSnackbarMessage -> {
                // showSnackbar suspends until the snackbar is dismissed.
                snackbarHostState.showSnackbar(effect.message, effect.type.name)
            }

            is EcosystemSubEffect.OpenSubscriptionSettingsScreen -> {
                navigator.navigateToSettingsScreen(effect.launcher)
            }

            is EcosystemSubEffect.AuthorizeYandexAccount -> {
                // Only starts login; the outcome comes back through the adapter flow set up in
                // onViewCreated.
                yandexAuthAdapter.authorize(YandexLoginType.Native)
            }

            is EcosystemSubEffect.OpenYandexConnectionScreen -> {
                navigator.navigateToYandexConnectionScreen(effect.launcher)
            }

        }
    }

}
