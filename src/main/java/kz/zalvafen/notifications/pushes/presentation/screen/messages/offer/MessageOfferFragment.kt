/*
 * Hosts the message offer bottom sheet. It renders MessageOfferScreen from the view model's state,
 * passes user actions to the view model and turns the view model's one-off effects into navigator
 * calls. The view model is given the launcher from navigation arguments, and the navigator is
 * given this fragment's nav controller.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.messages.offer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import kotlinx.coroutines.flow.collectLatest

import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.notifications.pushes.presentation.navigation.PushNotificationsNavigator

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class MessageOfferFragment : BaseBottomSheetComposeFragment() {

    private val args by navArgs<MessageOfferFragmentArgs>()
    /**
     * Both delegates are lazy, so args and the nav controller are read only when viewModel or
     * navigator is first used.
     */
    private val viewModel by viewModel<MessageOfferViewModel> { parametersOf(args.launcher) }
    private val navigator by inject<PushNotificationsNavigator> { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so effect collection starts once when Content enters composition and is
        // not restarted by recomposition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }

        MessageOfferScreen(
            uiState = uiState,
            onAction = viewModel::action,
        )
    }

    /**
     * A new MessageOfferEffect subtype needs its own branch here, or the sheet will not react to
     * it.
     */
    private fun handleEffect(effect: MessageOfferEffect) {
        when (effect) {
            is MessageOfferEffect.NavigateBack -> navigator.navigateBack()
            is MessageOfferEffect.CloseBottomSheetWithAction -> navigator.closeMessageOfferBottomSheet(
                isSuccess = effect.isSuccess,
                message = effect.message
            )
        }
    }
}
