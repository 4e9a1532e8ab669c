/*
 * Shows a bottom sheet for choosing a delivery option: it renders the view model's state through a
 * composable screen and turns the view model's one-off effects into navigator calls. User actions
 * go from the screen to the view model, and effects come back and are dispatched in handleEffect.
 * Results observed under SELECT_ADDRESS_NAVIGATION_KEY are fed back into the view model as
 * actions.
 */
package kz.zalvafen.delivery.impl.presentation.screen.select

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.delivery.api.presentation.navigation.SelectDeliveryOptionResult
import kz.zalvafen.delivery.impl.presentation.navigation.SelectDeliveryNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SelectDeliveryFragment :
    BaseBottomSheetComposeFragment(true) {

    private val args: SelectDeliveryFragmentArgs by navArgs()
    /**
     * The launcher from the navigation arguments is passed as a view model parameter, so the
     * arguments must be readable when viewModel is first accessed.
     */
    internal val viewModel: SelectDeliveryViewModel by viewModel { parametersOf(args.launcher) }
    private val navigator: SelectDeliveryNavigator by inject()
    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit, so it starts once when Content enters composition. The result
        // subscription is launched before effect collection because collectLatest suspends while
        // the effect flow is active, and code placed after it would not run.
        LaunchedEffect(Unit) {
            navigationResultManager.observeResult(SELECT_ADDRESS_NAVIGATION_KEY)
                .onEach {
                    viewModel.action(SelectDeliveryAction.OnInterceptionNavigationResult(it))
                }
                .launchWithLifecycle(viewLifecycleOwner)

            viewModel.effect.collectLatest(::handleEffect)
        }
        SelectDeliveryScreen(
            state = state,
            onAction = viewModel::action
        )
    }

    private fun handleEffect(effect: SelectDeliveryEffect) {
        when (effect) {
            is SelectDeliveryEffect.Close -> navigator.close()
            is SelectDeliveryEffect.CloseWithResult -> onCloseWithResult(effect.result)
            is SelectDeliveryEffect.OpenSelectMapScreen -> navigator.openSelectMapScreen()
            is SelectDeliveryEffect.OpenSelectAddressScreen -> navigator.openSelectAddressScreen(effect.launcher)
        }
    }

    /**
     * The result key comes from the launcher argument, not a fixed constant.
     */
    private fun onCloseWithResult(result: SelectDeliveryOptionResult) {
        navigator.closeWithResult(
            result = result,
            key = args.launcher.navigationResultKey
        )
    }

}

/**
 * Key under which Content observes navigation results.
 */
internal const val SELECT_ADDRESS_NAVIGATION_KEY = "SELECT_ADDRESS_NAVIGATION_KEY"
