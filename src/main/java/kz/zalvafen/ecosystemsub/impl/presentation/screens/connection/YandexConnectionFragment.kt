/*
 * Shows a bottom sheet for connecting a Yandex account, built from a view model that receives the
 * navigation argument `launcher`. Yandex login results from the auth adapter are passed to the
 * view model as actions. The view model's UI state drives the Compose screen, and its one-off
 * effects are handled here to close the sheet, start the native Yandex login, or post a
 * "connected" navigation result.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.connection

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.auth.api.domain.model.YandexLoginType
import kz.zalvafen.auth.api.presentation.adapter.YandexAuthAdapter
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.ecosystemsub.impl.presentation.navigation.EcosystemSubNavigator
import kz.zalvafen.ecosystemsub.impl.presentation.navigation.YandexConnectedNavigationResult
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class YandexConnectionFragment : BaseBottomSheetComposeFragment() {

    private val args by navArgs<YandexConnectionFragmentArgs>()

    /**
     * The lambda reads `args` only when the view model is first created, so the navigation
     * arguments must already be set on the fragment by then.
     */
    private val viewModel: YandexConnectionViewModel by viewModel { parametersOf(args.launcher) }

    private val navigator: EcosystemSubNavigator by inject()

    private val navigationResultManager: NavigationResultManager by inject()

    private val yandexAuthAdapter: YandexAuthAdapter by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // starts again in the next onViewCreated.
        yandexAuthAdapter.observeResult(this)
            .onEach { viewModel.action(YandexConnectionAction.OnReceiveYandexAuthResult(it)) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // The key `Unit` keeps one collector for as long as Content stays in composition, instead
        // of restarting it on each recomposition.
        LaunchedEffect(Unit) { viewModel.effect.collectLatest(::handleEffect) }
        YandexConnectionScreen(uiState = state, onAction = viewModel::action)
    }

    private fun handleEffect(effect: YandexConnectionEffect) {
        when (effect) {
            is YandexConnectionEffect.CloseScreen -> {
                navigator.navigateBack()
            }

            is YandexConnectionEffect.AuthorizeYandexAccount -> {
                // The login outcome does not come back from this call; it arrives through the
                // observeResult flow set up in onViewCreated.
                yandexAuthAdapter.authorize(YandexLoginType.Native)
            }

            is YandexConnectionEffect.SendYandexAuthResult -> {
                // A receiver must listen under this same key string to get the result.
                navigationResultManager.sendResult(
                    YandexConnectedNavigationResult,
                    "YANDEX_CONNECTED_RESULT_KEY",
                )
            }
        }
    }
}
