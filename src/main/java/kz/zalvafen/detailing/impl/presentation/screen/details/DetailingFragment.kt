/*
 * Shows the detailing screen in a Compose fragment and connects it to a view model, a navigator
 * and a navigation result manager. The screen renders the view model's UI state and sends user
 * actions straight to its action method. Results that other screens return under three keys are
 * merged and passed back to the view model as one action type. One-off effects from the view model
 * become navigator calls or snackbars, so the view model drives navigation without holding the
 * navigator.
 */
package kz.zalvafen.detailing.impl.presentation.screen.details

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.detailing.impl.presentation.navigation.DetailingNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class DetailingFragment : BaseComposeFragment() {

    private val viewModel: DetailingViewModel by viewModel()

    private val navigator: DetailingNavigator by inject()

    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // Remembered so the same host outlives recomposition and is shared by the screen and the
        // effect handler.
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, so both subscriptions start once when Content enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            merge(
                navigationResultManager.observeResult(key = DETAILING_CALENDAR_RESULT_KEY),
                navigationResultManager.observeResult(key = "DETAILING_SEND_TO_EMAIL"),
                navigationResultManager.observeResult(key = "DETAILING_ONBOARDING_RESULT"),
            ).onEach { result ->
                viewModel.action(DetailingAction.OnInterceptionNavigationResult(result))
            }.launchWithLifecycle(viewLifecycleOwner)

            // collectLatest suspends here for as long as it collects, so the result subscription
            // must be launched before it; a new effect cancels handling of the previous one, such
            // as a snackbar still showing.
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        DetailingScreen(
            uiState = state,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState,
        )
    }

    private suspend fun handleEffect(effect: DetailingEffect, snackbarHostState: SnackbarHostState) {
        // Report sending and onboarding both open the same generic bottom sheet, each with its own
        // launcher; the effect type's name becomes the snackbar's action label.
        when (effect) {
            is DetailingEffect.CloseScreen -> navigator.closeScreen()
            is DetailingEffect.OpenCalendar -> navigator.openCalendar(launcher = effect.launcher)
            is DetailingEffect.SendDetailingReport -> navigator.openBottomSheet(launcher = effect.launcher)
            is DetailingEffect.SendNewEmail -> navigator.openSendToNewEmailBottomSheet(launcher = effect.launcher)
            is DetailingEffect.ShowSnackBar -> snackbarHostState.showSnackbar(
                effect.message,
                effect.type.name
            )

            is DetailingEffect.OpenOnboardingBottomSheet -> navigator.openBottomSheet(effect.launcher)
            is DetailingEffect.ShowMainUserAccessBottomSheet -> navigator.showMainUserAccessBottomSheet()
            is DetailingEffect.OpenCostDetail -> navigator.openCostDetail(launcher = effect.launcher)
        }
    }
}
