/*
 * Hosts the services screen in a Compose-based fragment. It builds a view model from the
 * navigation argument's launcher, renders that view model's UI state and passes user actions back
 * to it. One-off effects from the view model become navigation calls. TvInfoServicesResult values
 * arriving through the navigation result manager are fed to the view model as actions, and the
 * my-services effect sends such a result before going back.
 */
package kz.zalvafen.fmc.service.impl.presentation.screen.services

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.fmc.service.impl.presentation.navigation.ServicesNavigator
import kz.zalvafen.fmc.tv.api.presentation.screen.info.TvInfoServicesResult
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class ServicesFragment : BaseComposeFragment() {

    private val args by navArgs<ServicesFragmentArgs>()
    /**
     * The view model is resolved lazily with args.launcher as its Koin parameter, so fragment
     * arguments must be available by the first read.
     */
    internal val viewModel: ServicesViewModel by inject {
        parametersOf(args.launcher)
    }

    private val navigator: ServicesNavigator by inject()
    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, this block runs once while Content stays in composition. The result
        // subscription is launched on its own because collectLatest below suspends for as long as
        // the effect flow is collected.
        LaunchedEffect(Unit) {
            navigationResultManager
                .observeResult(TvInfoServicesResult::class.java.simpleName)
                .onEach { viewModel.action(ServicesAction.OnInterceptionNavigationResult(it)) }
                .launchWithLifecycle(viewLifecycleOwner)

            viewModel.effect.collectLatest { effect ->
                handleEffect(effect)
            }
        }

        ServicesScreen(
            state = state,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: ServicesEffect) {
        when (effect) {
            ServicesEffect.OpenQinoPage -> {
                navigator.openQinoPage()
            }

            ServicesEffect.OpenTvChannelPage -> {
                navigator.openSetantaPage()
            }

            ServicesEffect.BackToPReviousScreen -> {
                navigator.openPreviousScreen()
            }

            is ServicesEffect.OpenMyServicesScreen -> {
                // The result is sent before popping back so the previous screen can pick up the
                // deeplink.
                navigationResultManager.sendResult(
                    result = TvInfoServicesResult(deeplink = effect.deeplink),
                    key = TvInfoServicesResult::class.java.name
                )
                navigator.openPreviousScreen()
            }
        }
    }
}
