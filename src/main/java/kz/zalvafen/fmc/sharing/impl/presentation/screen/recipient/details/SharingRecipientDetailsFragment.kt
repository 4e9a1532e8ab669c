/*
 * Hosts the recipient details Compose screen in a fragment and connects it to its view model.
 * Content collects uiState with lifecycle awareness and, once per composition, starts two
 * collections. Navigation results are wrapped as actions and sent to the view model. Effects from
 * the view model go to handleEffect, which calls the navigator or shows a snackbar. User input
 * reaches the view model only through viewModel::action.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.recipient.details

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.fmc.sharing.impl.presentation.navigation.SharingRecipientNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class SharingRecipientDetailsFragment : BaseComposeFragment() {

    override val applyInsets: Boolean = false

    internal val viewModel: SharingRecipientDetailsViewModel by viewModel()

    /**
     * The navigator is resolved on first use with this fragment's NavController as a Koin
     * parameter, so that first use has to happen after the fragment is part of a navigation graph.
     */
    private val navigator: SharingRecipientNavigator by inject { parametersOf(findNavController()) }

    private val operatorType: OperatorType by inject()

    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // remember keeps one SnackbarHostState across recompositions, so the instance used by the
        // effect collector is the one the screen displays.
        val snackbarHostState = remember { SnackbarHostState() }

        // The Unit key starts this block only once, and both flows are handed to
        // launchWithLifecycle with viewLifecycleOwner.
        LaunchedEffect(Unit) {
            navigationResultManager.observeResult()
                .onEach { result ->
                    viewModel.action(SharingRecipientDetailsAction.OnInterceptionNavigationResult(result))
                }
                .launchWithLifecycle(viewLifecycleOwner)

            viewModel.effect.onEach { effect -> handleEffect(effect, snackbarHostState) }
                .launchWithLifecycle(viewLifecycleOwner)
        }

        SharingRecipientDetailsScreen(
            uiState = state,
            operatorType = operatorType,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState
        )
    }

    /**
     * showSnackbar suspends until the snackbar is dismissed, so later effects from the onEach
     * collector wait until it closes.
     */
    private suspend fun handleEffect(effect: SharingRecipientDetailsEffect, snackbarHostState: SnackbarHostState) {
        when (effect) {
            is SharingRecipientDetailsEffect.CloseScreen -> navigator.closeScreen()

            is SharingRecipientDetailsEffect.ShowSnackbar -> snackbarHostState.showSnackbar(
                message = effect.message.toStringValue(resources),
                actionLabel = effect.snackbarType.name
            )

            is SharingRecipientDetailsEffect.OpenCondition -> navigator.openConditionsPage(
                title = effect.title,
                url = effect.url
            )

            is SharingRecipientDetailsEffect.CloseScreenAndRefresh -> navigator.closeScreenAndRefreshPreviousPageIfNeed()

            is SharingRecipientDetailsEffect.OpenConfirmationBottomSheet ->
                navigator.openConfirmationBottomSheet(effect.confirmation)
        }
    }
}
