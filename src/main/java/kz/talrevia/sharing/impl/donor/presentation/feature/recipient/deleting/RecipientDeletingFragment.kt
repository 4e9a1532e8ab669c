/*
 * Shows a bottom sheet for deleting a recipient: it renders a Compose screen from the view model's
 * state and sends user actions back to the view model. One-off effects from the view model are
 * collected while the content is composed and turned into navigation. An effect either goes back,
 * or posts a success or failure message as a navigation result and closes the sheet. The launcher
 * from the navigation arguments is passed to the view model and also supplies the key for the
 * result.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.recipient.deleting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import kotlinx.coroutines.flow.collectLatest

import kz.talrevia.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.talrevia.sharing.impl.donor.presentation.feature.details.SuccessfulInfoResult
import kz.talrevia.sharing.impl.donor.presentation.feature.details.UnsuccessfulInfoResult
import kz.talrevia.sharing.impl.donor.presentation.navigation.SharingDonorNavigateOption
import kz.talrevia.sharing.impl.donor.presentation.navigation.SharingDonorNavigator
import kz.zalvafen.core.ui.extension.postNavigationResult

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class RecipientDeletingFragment : BaseBottomSheetComposeFragment() {

    private val args by navArgs<RecipientDeletingFragmentArgs>()
    /**
     * The view model receives the launcher from the fragment's arguments as its creation
     * parameter.
     */
    private val viewModel by viewModel<RecipientDeletingViewModel> { parametersOf(args.launcher) }

    /**
     * Resolved lazily, so findNavController is only called the first time the navigator is used.
     */
    private val navigator: SharingDonorNavigator by inject {
        parametersOf(findNavController())
    }

    @Composable
    override fun Content() {
        val state = viewModel.uiState.collectAsStateWithLifecycle()

        // The Unit key starts collection once when this content enters composition. collectLatest
        // cancels the handling of an earlier effect if a newer one arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect -> effect.handleEffect() }
        }

        RecipientDeletingScreen(
            uiState = state.value,
            onAction = viewModel::action
        )
    }

    private fun RecipientDeletingEffect.handleEffect() {
        when (this) {
            is RecipientDeletingEffect.BackToPreviousPage -> navigator.navigate(SharingDonorNavigateOption.BackPressed)
            is RecipientDeletingEffect.ReturnSuccessfulInfoDeletingInvitation -> returnSuccessfulInfoDeletingInvitation()
            is RecipientDeletingEffect.ReturnUnsuccessfulInfoDeletingInvitation -> returnUnsuccessfulInfoDeletingInvitation()
        }
    }

    private fun RecipientDeletingEffect.ReturnSuccessfulInfoDeletingInvitation.returnSuccessfulInfoDeletingInvitation() {
        // The result is posted before the sheet is dismissed, under the launcher's key, so the
        // screen that opened the sheet can pick it up.
        postNavigationResult(
            result = SuccessfulInfoResult(message = message, isNew = false),
            key = args.launcher.navigationFragmentKey
        )

        dismiss()
    }

    private fun RecipientDeletingEffect.ReturnUnsuccessfulInfoDeletingInvitation.returnUnsuccessfulInfoDeletingInvitation() {
        // This mirrors the success path but carries only the message.
        postNavigationResult(
            result = UnsuccessfulInfoResult(message = message),
            key = args.launcher.navigationFragmentKey
        )

        dismiss()
    }
}
