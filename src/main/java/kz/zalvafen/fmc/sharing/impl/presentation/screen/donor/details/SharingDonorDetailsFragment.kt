/*
 * Hosts the donor sharing details screen as a Compose fragment and links its view model to
 * navigation and snackbars. User actions from the screen and results returned by other screens
 * both go to the view model as actions. The view model answers with state, which is rendered, and
 * with one-shot effects, which handleEffect turns into navigator calls or snackbars. A single
 * remembered snackbar host is shared between the rendered screen and the effect handler, so
 * snackbars raised by effects appear inside the screen.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.fmc.sharing.impl.presentation.navigation.SharingDonorNavigator
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.model.SharingDonorInvitationBottomSheetPrimaryButtonResult
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.model.SharingDonorRequestResult
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.invitation.behavior.InvitationExceptionBottomSheetButtonResult
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.invitation.model.InvitationExceptionBottomSheetDvo
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition.model.SharingDonorBecomeClient
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition.model.SharingDonorInvitationResultBottomSheetDvo
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.edit.name.model.RecipientNameSavedSuccessDvo
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.manage.model.RecipientManageResultBottomSheetDvo
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class SharingDonorDetailsFragment : BaseComposeFragment() {
    override val applyInsets: Boolean = false

    private val viewModel by viewModel<SharingDonorDetailsViewModel>()
    /**
     * The navigator is built lazily with this fragment's nav controller, so findNavController runs
     * on first use inside handleEffect, once the fragment sits in a navigation graph, not at
     * construction.
     */
    private val navigator by inject<SharingDonorNavigator> { parametersOf(findNavController()) }
    private val navigationResultManager by inject<NavigationResultManager>()
    private val operatorType by inject<OperatorType>()

    @Composable
    @Suppress("LongMethod")
    override fun Content() {
        // Reading state.value below makes Content recompose on each new ui state, and collection
        // pauses while the lifecycle is below started.
        val state = viewModel.uiState.collectAsStateWithLifecycle()

        // remember keeps one host across recompositions, so the instance handed to the screen is
        // the same one handleEffect shows snackbars on.
        val snackbarHostState = remember { SnackbarHostState() }

        // The Unit key runs this block once per entry into composition, so the subscriptions are
        // not re-registered on every recomposition.
        LaunchedEffect(Unit) {
            // Nine result keys are merged: eight are class names and one is a plain string key. A
            // result from any of them is forwarded as is, with no filtering here.
            merge(
                navigationResultManager.observeResult(RecipientNameSavedSuccessDvo::class.java.name),
                navigationResultManager.observeResult(RecipientManageResultBottomSheetDvo::class.java.name),
                navigationResultManager.observeResult(SharingDonorRequestResult::class.java.name),
                navigationResultManager.observeResult(SharingDonorBecomeClient::class.java.name),
                navigationResultManager.observeResult(SharingDonorInvitationResultBottomSheetDvo::class.java.name),
                navigationResultManager.observeResult(InvitationExceptionBottomSheetDvo::class.java.name),
                navigationResultManager.observeResult(SharingDonorInvitationBottomSheetPrimaryButtonResult::class.java.name),
                navigationResultManager.observeResult("ADD_NUMBER_SCREEN_RESULT_KEY"),
                navigationResultManager.observeResult(InvitationExceptionBottomSheetButtonResult::class.java.name),
            ).onEach {
                // The raw result is wrapped without inspecting it, so the view model decides what
                // each result type means.
                viewModel.action(SharingDonorDetailsAction.OnInterceptionNavigationResult(it))
            }.launchWithLifecycle(viewLifecycleOwner)

            // onEach awaits handleEffect before taking the next effect, so a snackbar that is
            // still showing holds back any effects queued after it.
            viewModel.effect.onEach {
                handleEffect(it, snackbarHostState)
            }.launchWithLifecycle(viewLifecycleOwner)
        }

        // The screen gets the current state snapshot and sends user input straight to
        // viewModel.action, the same entry point that navigation results use.
        SharingDonorDetailsScreen(
            state = state.value,
            onAction = viewModel::action,
            operatorType = operatorType,
            snackbarHostState = snackbarHostState,
        )
    }

    /**
     * Maps each effect subtype to exactly one navigator call or snackbar and adds no logic of its
     * own. All arguments are carried by the effect.
     */
    private suspend fun handleEffect(effect: SharingDonorDetailsEffect, snackbarHostState: SnackbarHostState) {
        // The trailing let makes this when an expression, and it has no else branch. A new effect
        // subtype without a matching branch here therefore stops compilation.
        when (effect) {
            is SharingDonorDetailsEffect.BackToPreviousScreen -> navigator.backToPreviousScreen()
            is SharingDonorDetailsEffect.OpenConditionsScreen -> {
                navigator.openConditionsScreen(effect.title, effect.url)
            }

            is SharingDonorDetailsEffect.OpenContactAdditionScreen -> {
                navigator.openRecipientAdditionScreen(
                    newRecipientDvo = effect.newRecipientDvo,
                    accessContactsDvo = effect.accessContactsDvo,
                    registerPhoneNumberDvo = effect.registerPhoneNumberDvo,
                )
            }

            is SharingDonorDetailsEffect.OpenRecipientDeletingBottomsheet -> {
                // Every text, the tips, the icon and the msisdn come from the effect, so the view
                // model alone decides the content of the deleting bottom sheet.
                navigator.openRecipientDeletingScreen(
                    title = effect.title,
                    description = effect.description,
                    deleteButtonText = effect.deleteButtonText,
                    cancelButtonText = effect.cancelButtonText,
                    tips = effect.tips,
                    iconUrl = effect.iconUrl,
                    recipientMsisdn = effect.recipientMsisdn,
                )
            }

            is SharingDonorDetailsEffect.OpenInvitationBottomSheet ->
                navigator.openInvitationScreen(effect.bottomSheetDvo)

            is SharingDonorDetailsEffect.OpenAddNumberScreen ->
                navigator.openAddNumberScreen(
                    launcher = effect.launcher,
                )

            is SharingDonorDetailsEffect.OpenRecipientManageBottomSheet ->
                navigator.openRecipientManageBottomSheet(effect.launcher)

            is SharingDonorDetailsEffect.OpenInviteShareScreen -> {
                navigator.openInviteShareScreen(effect.title, effect.message)
            }

            is SharingDonorDetailsEffect.OpenEshopNumberSalesScreen ->
                navigator.openEshopNumberSalesScreen()

            is SharingDonorDetailsEffect.ShowSnackbar ->
                snackbarHostState.showSnackbar(effect.message.toStringValue(resources), effect.snackbarType.name)

            is SharingDonorDetailsEffect.OpenInvitationResultBottomSheet -> {
                // isConditionPage is passed along unchanged next to the bottom sheet data.
                navigator.openRecipientInvitationResultScreen(effect.bottomSheetDvo, effect.isConditionPage)
            }

            is SharingDonorDetailsEffect.OpenWifiKeyEnteringScreen -> {
                // The msisdn and mbbModel from the effect are passed through by name to the wifi
                // key screen.
                navigator.openWifiKeyEnteringScreen(
                    msisdn = effect.msisdn,
                    mbbModel = effect.mbbModel,
                )
            }

            is SharingDonorDetailsEffect.OpenRecipientScreen -> {
                navigator.openRecipientScreen()
            }

            is SharingDonorDetailsEffect.OpenChangeTariffScreen ->
                navigator.openChangeTariffScreen(effect.categoryCode)

            is SharingDonorDetailsEffect.OpenRecipientNameScreen ->
                navigator.toRecipientNameScreen(effect.phone)

            is SharingDonorDetailsEffect.OpenFamilyProtectionScreen ->
                navigator.openFamilyProtectionScreen(effect.phone)

            is SharingDonorDetailsEffect.OpenRefillChooseScreen ->
                navigator.openMfsChooseRefillScreen()
        }.let { }
    }
}
