/*
 * Shows the address-selection bottom sheet. The launcher from the nav arguments configures the
 * view model, and Content renders the view model's state and sends user actions back to it.
 * One-off effects from the view model become navigator calls: close, close with a result, or open
 * the map screen.
 */
package kz.zalvafen.delivery.impl.presentation.screen.address

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.delivery.impl.presentation.navigation.SelectAddressNavigationResult
import kz.zalvafen.delivery.impl.presentation.navigation.SelectAddressNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.flow.onEach

class SelectAddressFragment : BaseBottomSheetComposeFragment(true) {

    private val args by navArgs<SelectAddressFragmentArgs>()

    /**
     * The launcher from the nav arguments reaches the view model as a Koin parameter.
     */
    private val viewModel: SelectAddressViewModel by viewModel { parametersOf(args.launcher) }
    private val navigator: SelectAddressNavigator by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so effect collection starts once per composition entry rather than on
        // every recomposition, and it is scoped to the view lifecycle.
        LaunchedEffect(Unit) {
            viewModel.effect
                .onEach { handleEffect(it) }
                .launchWithLifecycle(viewLifecycleOwner)
        }

        SelectAddressScreen(
            uiState = state,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: SelectAddressEffect) {
        // Each effect type maps to exactly one navigator call.
        when (effect) {
            is SelectAddressEffect.Close -> navigator.close()
            is SelectAddressEffect.CloseWithResult -> onCloseWithResult(effect.result)
            is SelectAddressEffect.OpenSelectMapScreen -> navigator.openSelectMapScreen()
        }
    }

    private fun onCloseWithResult(result: SelectAddressNavigationResult) {
        // Sends the result under the key the caller put in the launcher, so the caller must listen
        // on that same key.
        navigator.closeWithResult(args.launcher.navigationResultKey, result)
    }
}
