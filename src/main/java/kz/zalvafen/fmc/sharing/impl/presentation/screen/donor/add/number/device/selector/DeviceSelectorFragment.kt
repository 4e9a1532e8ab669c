/*
 * Shows the device selector as a bottom sheet whose Compose content draws the screen from the view
 * model's UI state and sends user actions back to the view model. The launcher navigation argument
 * is handed to the view model when it is created, and one-off effects from the view model are
 * turned into navigation calls.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.add.number.device.selector

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.fmc.sharing.impl.presentation.navigation.DeviceSelectorNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class DeviceSelectorFragment : BaseBottomSheetComposeFragment() {

    private val args: DeviceSelectorFragmentArgs by navArgs()

    /**
     * The lambda runs lazily, so args are read only when the view model is first accessed, which
     * happens inside Content.
     */
    private val viewModel: DeviceSelectorViewModel by viewModel {
        parametersOf(args.launcher)
    }
    private val deviceSelectorNavigator: DeviceSelectorNavigator by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // The Unit key starts this effect once when Content enters composition, not again on each
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.effect
                .onEach(::handleEffect)
                .launchWithLifecycle(viewLifecycleOwner)
        }

        DeviceSelectorScreen(
            uiState = state,
            onAction = viewModel::action,
        )
    }

    private fun handleEffect(effect: DeviceSelectorEffect) {
        when (effect) {
            DeviceSelectorEffect.OpenPreviousScreen -> deviceSelectorNavigator.openPreviousScreen()
        }
    }
}
