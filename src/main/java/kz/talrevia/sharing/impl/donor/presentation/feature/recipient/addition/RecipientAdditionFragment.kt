/*
 * Hosts the recipient-addition screen in a bottom sheet and turns the view model's effects into
 * Android work: navigation, the contacts permission flow, a phone-number contact picker, and
 * handing an invitation outcome back to the screen that opened it. Content collects UI state and
 * effects, and handleEffect routes each effect. Permission and picker outcomes return to the view
 * model as actions. The launcher argument is used both as the view model's parameter and as the
 * key for posted results.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.recipient.addition

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.ContactsContract
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.talrevia.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.talrevia.core.ui.compose.utils.getPhoneOrNull
import kz.talrevia.sharing.impl.donor.presentation.feature.details.SuccessfulInfoResult
import kz.talrevia.sharing.impl.donor.presentation.feature.details.UnsuccessfulInfoResult
import kz.talrevia.sharing.impl.donor.presentation.navigation.SharingDonorNavigateOption
import kz.talrevia.sharing.impl.donor.presentation.navigation.SharingDonorNavigator
import kz.zalvafen.core.ui.extension.postNavigationResult
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class RecipientAdditionFragment : BaseBottomSheetComposeFragment() {

    private val args: RecipientAdditionFragmentArgs by navArgs()

    /**
     * The view model is built with args.launcher, so navigation arguments must be present when the
     * view model is first accessed.
     */
    private val viewModel by viewModel<RecipientAdditionViewModel> { parametersOf(args.launcher) }
    private val navigator: SharingDonorNavigator by inject { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so effect collection starts once while Content stays in composition
        // instead of restarting on every recomposition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { effect ->
                handleEffect(effect)
            }
        }

        RecipientAdditionScreen(uiState.value, viewModel::action)
    }

    private fun handleEffect(effect: RecipientAdditionEffect) {
        when (effect) {
            is RecipientAdditionEffect.BackToPreviousPage -> navigator.navigate(SharingDonorNavigateOption.BackPressed)

            is RecipientAdditionEffect.CheckContactPermission -> checkContactPermissionAndRequestIfNeed()

            is RecipientAdditionEffect.OpenContactPermissionRationaleBottomsheet -> openContactPermissionWarningBottomsheet(effect)

            is RecipientAdditionEffect.ReturnSuccessfulInfoSendingInvitation -> returnSuccessfulInfoSendingInvitation(
                effect
            )

            is RecipientAdditionEffect.ReturnUnsuccessfulInfoSendingInvitation -> returnUnsuccessfulInfoSendingInvitation(
                effect
            )
        }
    }

    private fun openContactPermissionWarningBottomsheet(effect: RecipientAdditionEffect.OpenContactPermissionRationaleBottomsheet) {
        navigator.navigate(
            SharingDonorNavigateOption.OpenContactPermissionWarningBottomsheet(
                title = effect.title,
                description = effect.description,
                buttonText = effect.buttonText,
                iconUrl = effect.iconUrl
            )
        )
    }

    private fun checkContactPermissionAndRequestIfNeed() {
        // An existing grant skips the system dialog and opens the picker at once; otherwise the
        // answer arrives in contactPermissionLauncher.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            openContactPicker()
        } else {
            contactPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        }
    }

    /**
     * Registered in a property initializer so registration happens while the fragment is being
     * created, which the Activity Result API requires before the fragment starts.
     */
    private val contactPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                openContactPicker()
            } else {
                // After a denial, false here usually means the system will not prompt again, so
                // the view model is asked to show its own rationale sheet; true means an ordinary
                // denial and is reported as a finished request with true.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                    viewModel.action(RecipientAdditionAction.OnNecessaryShowingPermissionRationale)
                } else {
                    viewModel.action(RecipientAdditionAction.OnContactPermissionRequestFinished(true))
                }
            }
        }

    private fun openContactPicker() {
        val pickContactIntent: Intent = Intent(
            Intent.ACTION_PICK,
            ContactsContract.Contacts.CONTENT_URI
        ).apply {
            // The phone content type limits the picker to contacts' phone entries.
            type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        }
        // The request is reported as finished with false before the picker opens, whether it was
        // reached through an existing grant or a fresh one.
        viewModel.action(RecipientAdditionAction.OnContactPermissionRequestFinished(false))
        contactLauncher.launch(pickContactIntent)
    }

    private val contactLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            context?.unwrapPhoneResult(result) { phoneValue ->
                viewModel.action(RecipientAdditionAction.OnPhoneChange(phoneValue, false))
            }
        }

    private fun Context.unwrapPhoneResult(
        activityResult: ActivityResult,
        onResult: (phone: String) -> Unit
    ) {
        // A cancelled pick, or data with no readable phone, produces no action.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            getPhoneOrNull(activityResult.data)?.let(onResult)
        }
    }

    private fun returnSuccessfulInfoSendingInvitation(effect: RecipientAdditionEffect.ReturnSuccessfulInfoSendingInvitation) {
        val successfulInfoResult=
            SuccessfulInfoResult(effect.message, true)

        // The result is posted under the launcher's key before dismissing, so the opening screen
        // can read it once this sheet closes.
        postNavigationResult(successfulInfoResult,args.launcher.navigationFragmentKey)
        dismiss()
    }

    private fun returnUnsuccessfulInfoSendingInvitation(effect: RecipientAdditionEffect.ReturnUnsuccessfulInfoSendingInvitation) {

        // Same flow as the successful case, but this result carries only the message.
        val unsuccessfulInfoResult=UnsuccessfulInfoResult(effect.message)
        postNavigationResult(unsuccessfulInfoResult,args.launcher.navigationFragmentKey)
        dismiss()
    }
}
