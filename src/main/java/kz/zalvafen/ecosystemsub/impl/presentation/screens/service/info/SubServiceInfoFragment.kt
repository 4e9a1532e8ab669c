/*
 * Hosts the service info screen. The fragment builds its view model from the launcher in the
 * navigation arguments, passes Yandex authorization results into it as actions, and renders the
 * screen from the collected UI state. It also carries out each one-off effect the view model
 * emits: closing the screen, starting native Yandex login, opening a deeplink, or sending a
 * connected result and then showing a snackbar.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.service.info

import android.os.Bundle
import android.view.View
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.auth.api.domain.model.YandexLoginType
import kz.zalvafen.auth.api.presentation.adapter.YandexAuthAdapter
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.ecosystemsub.impl.R
import kz.zalvafen.ecosystemsub.impl.presentation.navigation.EcosystemSubNavigator
import kz.zalvafen.ecosystemsub.impl.presentation.navigation.YandexConnectedNavigationResult
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Key for the Yandex-connected navigation result; its value equals the literal passed as the key
 * in showSnackbarAndSendResult.
 */
internal const val YANDEX_CONNECTED_RESULT_KEY: String = "YANDEX_CONNECTED_RESULT_KEY"

internal class SubServiceInfoFragment : BaseComposeFragment() {

    override val applyInsets: Boolean = false

    private val args: SubServiceInfoFragmentArgs by navArgs()
    /**
     * parametersOf hands args.launcher to the view model factory, so navigation arguments must be
     * available when viewModel is first accessed.
     */
    private val viewModel: SubServiceInfoViewModel by viewModel {
        parametersOf(args.launcher)
    }
    private val yandexAuthAdapter: YandexAuthAdapter by inject()
    private val navigationResultManager: NavigationResultManager by inject()
    private val navigator: EcosystemSubNavigator by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to the view lifecycle scope, so it stops when the view is destroyed
        // and starts again for each new view; every result becomes an OnReceiveYandexAuthResult
        // action.
        yandexAuthAdapter.observeResult(this)
            .onEach { yandexAuthResult ->
                viewModel.action(SubServiceInfoAction.OnReceiveYandexAuthResult(yandexAuthResult))
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        val snackBarState = remember { SnackbarHostState() }
        // Keyed on Unit, the collector starts once when Content enters composition. collectLatest
        // cancels a handler that is still running, such as a showing snackbar, when a newer effect
        // arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect, snackBarState)
            }
        }
        // The SnackbarHostState given to handleEffect is also passed to the screen, so snackbars
        // shown by effects appear in its host.
        SubServiceInfoScreen(
            uiState = state,
            onAction = viewModel::action,
            state = snackBarState
        )
    }

    private suspend fun handleEffect(
        effect: SubServiceInfoEffect,
        snackbarHostState: SnackbarHostState
    ) {
        when (effect) {
            is SubServiceInfoEffect.CloseScreen -> navigator.navigateBack()
            is SubServiceInfoEffect.AuthorizeYandexAccount -> yandexAuthAdapter.authorize(
                YandexLoginType.Native
            )

            is SubServiceInfoEffect.ShowSuccessSnackbarWithResult -> showSnackbarAndSendResult(
                snackbarHostState
            )

            is SubServiceInfoEffect.OpenDeeplink -> navigator.openDeeplink(effect.link)
        }
    }

    /**
     * The result is sent before the snackbar because showSnackbar suspends until the snackbar is
     * dismissed. Sent afterwards, it would be delayed, or lost if collectLatest cancels the
     * handler.
     */
    private suspend fun showSnackbarAndSendResult(snackbarHostState: SnackbarHostState) {
        navigationResultManager.sendResult(
            result = YandexConnectedNavigationResult,
            key = "YANDEX_CONNECTED_RESULT_KEY"
        )
        snackbarHostState.showSnackbar(
            message = getString(R.string.yandex_activated),
            actionLabel = "Success"
        )
    }
}
