/*
 * Hosts the transfer-conditions Compose screen. State flows from the ViewModel's uiState into
 * ResourceTransferConditionsScreen, and user actions go back through viewModel::action. One-shot
 * effects from the ViewModel are collected separately and routed by handleEffect to the injected
 * navigator.
 */
package kz.talrevia.resource.transfer.impl.presentation.screen.conditions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.resource.transfer.impl.presentation.navigation.ResourceTransferNavigator
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResourceTransferConditionsFragment : BaseComposeFragment() {

    private val viewModel: ResourceTransferConditionsViewModel by viewModel()
    private val navigator: ResourceTransferNavigator by inject()

    @Composable
    override fun Content() {
        // The state is collected with lifecycle awareness, so collection pauses while the
        // fragment's lifecycle is below STARTED.
        val state = viewModel.uiState.collectAsStateWithLifecycle()

        // Keying on Unit starts the effect collector once when Content enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            this@ResourceTransferConditionsFragment.observeEffect(viewModel.effect) { effect ->
                handleEffect(effect)
            }
        }

        ResourceTransferConditionsScreen(
            state = state.value,
            action = viewModel::action,
        )
    }

    private fun handleEffect(effect: ResourceTransferConditionsEffect) {
        when (effect) {
            // Returns to the previous screen through the navigator.
            ResourceTransferConditionsEffect.OpenPreviousScreen -> {
                navigator.openPreviousScreen()
            }
        }
    }

}
