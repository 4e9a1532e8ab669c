/*
 * Hosts the recipient-name Compose screen and turns the view model's one-off effects into
 * navigation, a published result or snackbars. The view model is created through Koin with the
 * launcher argument from navigation. Content collects uiState with lifecycle awareness, passes
 * viewModel::action as the screen's event handler, and starts one effect collector. On a
 * saved-success effect, the message is sent through NavigationResultManager before going back.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.edit.name

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.fmc.sharing.impl.presentation.navigation.RecipientNameNavigator
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.edit.name.model.RecipientNameSavedSuccessDvo
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RecipientNameFragment : BaseComposeFragment() {

    private val args by navArgs<RecipientNameFragmentArgs>()

    /**
     * Because args.launcher is passed as a Koin parameter when the view model is first created,
     * the navigation arguments must already be available at that point.
     */
    private val viewModel by viewModel<RecipientNameViewModel> { parametersOf(args.launcher) }

    private val navigator by inject<RecipientNameNavigator>()
    private val navigationResultManager by inject<NavigationResultManager>()

    @Composable
    override fun Content() {
        val state = viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, this block runs once while Content stays composed, and the collection is
        // bound to viewLifecycleOwner through launchWithLifecycle.
        LaunchedEffect(Unit) {
            viewModel.effect
                .onEach { handleEffect(it, snackbarHostState) }
                .launchWithLifecycle(viewLifecycleOwner)
        }

        RecipientNameScreen(state.value, viewModel::action, snackbarHostState)
    }

    private suspend fun handleEffect(
        effect: RecipientNameEffect,
        snackbarHostState: SnackbarHostState
    ) {
        when (effect) {
            is RecipientNameEffect.OpenPreviousScreen -> navigator.openPreviousScreen()
            is RecipientNameEffect.OpenPreviousScreenWithSuccessMessage -> {
                handleRecipientNameSavedSuccess(effect.value)
            }
            is RecipientNameEffect.ShowSnackbar -> {
                // showSnackbar suspends until the snackbar is dismissed, so later effects queue
                // behind it. The snackbar type's enum name is passed as its action label.
                snackbarHostState.showSnackbar(
                    message = effect.message.toStringValue(resources),
                    actionLabel = effect.snackbarType.name
                )
            }
        }
    }

    private fun handleRecipientNameSavedSuccess(message: String) {
        // The key is the DVO's fully qualified class name, so a receiver must look up that same
        // string.
        navigationResultManager.sendResult(
            RecipientNameSavedSuccessDvo(message),
            RecipientNameSavedSuccessDvo::class.java.name
        )
        navigator.openPreviousScreen()
    }
}
