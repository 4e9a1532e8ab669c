/*
 * Hosts the donor sharing details screen: it draws the Compose UI from the view model's state and
 * passes user actions straight back to the view model. One-time effects from the view model become
 * navigation calls through the navigator. Results returned by the opened pages and bottomsheets
 * come back as view model actions. The fragment's simple class name links the two directions: it
 * is sent as the invoker with every navigation option and is also the key used to observe results.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.details

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collectLatest
import kz.talrevia.core.ui.compose.base.BaseComposeFragment
import kz.talrevia.sharing.impl.donor.presentation.navigation.SharingDonorNavigateOption
import kz.talrevia.sharing.impl.donor.presentation.navigation.SharingDonorNavigator
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.observeNavigationResult
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class SharingDonorDetailsFragment : BaseComposeFragment() {

    /**
     * Koin provides the view model, so its state and effects outlive recreation of the fragment's
     * view.
     */
    private val viewModel by viewModel<SharingDonorDetailsViewModel>()
    /**
     * Koin builds the navigator with this fragment's NavController. Because inject is lazy,
     * findNavController runs on first use, which happens when an effect is handled after the view
     * exists.
     */
    private val navigator by inject<SharingDonorNavigator> {
        parametersOf(findNavController())
    }

    @Composable
    override fun Content() {
        // Collection pauses while the lifecycle is below STARTED, so the screen only recomposes
        // with state while it is visible.
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // The Unit key starts the effect collector once per entry into composition, so effects are
        // not collected twice on recomposition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect)
            }
        }
        // The screen reports every user event through this method reference, so all interaction
        // goes through the view model's action method.
        SharingDonorDetailsScreen(
            state = state,
            action = viewModel::action
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Results are observed under the same string that handleEffect sends as invoker, so only
        // answers to navigations started here arrive in this callback.
        super.onViewCreated(view, savedInstanceState)
        // Results from the bottomsheets and pages opened with this fragment as invoker
        observeNavigationResult(
            key = SharingDonorDetailsFragment::class.java.simpleName
        ) { result ->
            when (result) {
                is SuccessfulInfoResult -> handleSuccessfulInfoResult(result)
                is UnsuccessfulInfoResult -> {
                    // A failed result is only shown as an error snackbar, with no page refresh.
                    viewModel.action(
                        action = SharingDonorDetailsAction.OnReturnMessage(
                            message = result.message,
                            type = SnackbarType.Error
                        )
                    )
                }
                else -> Unit
            }
        }
    }

    private fun handleEffect(effect: SharingDonorDetailsEffect) {
        when (effect) {
            is SharingDonorDetailsEffect.BackToPreviousPage -> {
                navigator.navigate(option = SharingDonorNavigateOption.BackPressed)
            }

            is SharingDonorDetailsEffect.OpenConditionsPage -> {
                // The invoker tells the opened page which key to answer under, matching the key
                // observed in onViewCreated.
                navigator.navigate(
                    option = SharingDonorNavigateOption.OpenConditionsPage(
                        title = effect.title,
                        url = effect.url,
                        invoker = SharingDonorDetailsFragment::class.java.simpleName
                    )
                )
            }

            is SharingDonorDetailsEffect.OpenContactAdditionBottomsheet -> {
                navigator.navigate(
                    option = SharingDonorNavigateOption.OpenRecipientAdditionBottomsheet(
                        contactAdditionTitle = effect.contactAdditionTitle,
                        contactAdditionIconUrl = effect.contactAdditionIconUrl,
                        contactAdditionButtonText = effect.contactAdditionButtonText,
                        contactPermissionTitle = effect.contactPermissionTitle,
                        contactPermissionDescription = effect.contactPermissionDescription,
                        contactPermissionButtonText = effect.contactPermissionButtonText,
                        contactPermissionIconUrl = effect.contactPermissionIconUrl,
                        invoker = SharingDonorDetailsFragment::class.java.simpleName
                    )
                )
            }

            is SharingDonorDetailsEffect.OpenRecipientDeletingBottomsheet -> {
                // The recipient's MSISDN travels with the option, so the deleting bottomsheet
                // knows which recipient to remove.
                navigator.navigate(
                    option = SharingDonorNavigateOption.OpenRecipientDeletingBottomsheet(
                        title = effect.title,
                        description = effect.description,
                        deleteButtonText = effect.deleteButtonText,
                        cancelButtonText = effect.cancelButtonText,
                        iconUrl = effect.iconUrl,
                        recipientMsisdn = effect.recipientMsisdn,
                        invoker = SharingDonorDetailsFragment::class.java.simpleName
                    )
                )
            }
        }
    }

    /**
     * The actions are sent in order: success snackbar, page refresh, then the adding action if
     * needed. For example, a result with isAddingRecipientFlow true sends three actions, and one
     * with false sends only the first two.
     */
    private fun handleSuccessfulInfoResult(result: SuccessfulInfoResult) {
        viewModel.action(
            action = SharingDonorDetailsAction.OnReturnMessage(
                message = result.message,
                type = SnackbarType.Success
            )
        )
        viewModel.action(
            action = SharingDonorDetailsAction.OnRefreshPage
        )
        if (result.isAddingRecipientFlow) {
            viewModel.action(
                action = SharingDonorDetailsAction.OnSuccessfulAddingRecipient
            )
        }
    }
}
