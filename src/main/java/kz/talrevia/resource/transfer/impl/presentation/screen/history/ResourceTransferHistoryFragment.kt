/*
 * Hosts the resource transfer history Compose screen in a fragment. It feeds the view model's
 * state to the screen and turns the view model's one-off effects into navigator calls. User
 * actions from the screen go straight to the view model. Navigation results posted under this
 * fragment's class name also reach the view model, as actions.
 */
package kz.talrevia.resource.transfer.impl.presentation.screen.history

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.onEach
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.resource.transfer.impl.presentation.navigation.ResourceTransferNavigator
import kz.talrevia.resource.transfer.impl.presentation.screen.history.ResourceTransferHistoryEffect.OpenCalendarScreen
import kz.talrevia.resource.transfer.impl.presentation.screen.history.ResourceTransferHistoryEffect.OpenPreviousScreen
import kz.talrevia.resource.transfer.impl.presentation.screen.history.ResourceTransferHistoryEffect.OpenResourceTransferMainScreen
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class ResourceTransferHistoryFragment : BaseComposeFragment() {
    private val viewModel: ResourceTransferHistoryViewModel by viewModel()
    private val navigator: ResourceTransferNavigator by inject()
    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        // State is collected with the lifecycle, so the screen redraws whenever the view model
        // emits a new value.
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so both subscriptions start once when Content enters composition, not
        // again on each recomposition.
        LaunchedEffect(Unit) {
            // Results are matched by this fragment's fully qualified class name, so a sender must
            // post under that same key.
            navigationResultManager.observeResult(
                ResourceTransferHistoryFragment::class.java.name
            ).onEach {
                viewModel.action(ResourceTransferHistoryAction.OnInterceptionNavigationResult(it))
            }.launchWithLifecycle(viewLifecycleOwner)

            observeEffect(viewModel.effect) { handleEffect(it) }
        }

        // Passing the action function by reference sends each user event directly into the view
        // model.
        ResourceTransferHistoryScreen(
            uiState = state,
            onAction = viewModel::action
        )
    }

    private fun handleEffect(effect: ResourceTransferHistoryEffect) {
        when (effect) {
            is OpenResourceTransferMainScreen -> {
                navigator.openResourceTransferMainScreen(effect.launcher)
            }

            is OpenCalendarScreen -> {
                navigator.openCalendarScreen(effect.launcher)
            }

            OpenPreviousScreen -> {
                navigator.openPreviousScreen()
            }
        }
    }
}
