/*
 * Runs a Compose screen for adding a phone number and connects its view model to navigation,
 * snackbars and the device contact picker. Content reads the view model's UI state and starts two
 * collectors tied to the view lifecycle. One forwards results from two navigation result keys back
 * to the view model as actions. The other turns one-shot effects into navigator calls, snackbars
 * or a contact permission check. Picking a contact goes through a permission check, then an
 * optional permission request, then the picker, and a successful pick comes back as a phone-change
 * action.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.add.number.details

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.ContactsContract
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.utils.ext.getPhoneOrNull
import kz.zalvafen.fmc.sharing.impl.presentation.navigation.AddNumberNavigator
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.invitation.behavior.InvitationExceptionBottomSheetButtonResult
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class AddNumberFragment : BaseComposeFragment() {

    override val applyInsets = false

    private val args: AddNumberFragmentArgs by navArgs()
    /**
     * The Koin parameter is the launcher from the navigation arguments, so the view model is only
     * built once those arguments can be read.
     */
    private val viewModel: AddNumberViewModel by viewModel { parametersOf(args.launcher) }
    /**
     * The lazy inject calls findNavController on first use, which happens while handling effects,
     * after the view exists.
     */
    private val navigator: AddNumberNavigator by inject {
        parametersOf(findNavController())
    }

    /**
     * Registered during construction because the Activity Result API requires launchers to be
     * registered before the fragment is created. If the fragment has no context when the result
     * arrives, the result is dropped.
     */
    private val contactLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        context?.unwrapPhoneResult(result) { number ->
            viewModel.action(AddNumberAction.OnPhoneChange(number))
        }
    }

    /**
     * A denied permission ends the flow silently, and no action reaches the view model.
     */
    private val contactPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) openContactPicker()
    }

    private val navigationResultManager: NavigationResultManager by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // The Unit key makes this block run once per entry into composition. Results from either
        // navigation key are wrapped in the same action, in the order they arrive.
        LaunchedEffect(Unit) {
            merge(
                navigationResultManager.observeResult("navigation_request_result_key"),
                navigationResultManager.observeResult(InvitationExceptionBottomSheetButtonResult::class.java.name),
            )
                .onEach { viewModel.action(AddNumberAction.OnInterceptionNavigationResult(it)) }
                .launchWithLifecycle(viewLifecycleOwner)

            viewModel
                .effect
                .onEach { handleEffect(effect = it, snackbarHostState = snackbarHostState) }
                .launchWithLifecycle(viewLifecycleOwner)
        }

        AddNumberScreen(
            uiState = state,
            snackbarHostState = snackbarHostState,
            onAction = viewModel::action
        )
    }

    /**
     * When READ_CONTACTS is already granted, the picker opens at once. Otherwise openContactPicker
     * runs later from the permission callback, and only if the user grants it.
     */
    private fun checkContactPermissionAndRequestIfNeed() {
        val isGranted = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED

        if (isGranted) {
            openContactPicker()
        } else contactPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
    }

    private fun openContactPicker() {
        val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        // Restricts the pick to phone-number entries, which the result handler then reads a number
        // from.
        intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        contactLauncher.launch(intent)
    }

    /**
     * This is suspend because showSnackbar suspends until the snackbar is dismissed. Effects are
     * handled one at a time in onEach, so later effects wait behind a visible snackbar.
     */
    private suspend fun handleEffect(
        effect: AddNumberEffect,
        snackbarHostState: SnackbarHostState
    ) {
        when (effect) {
            AddNumberEffect.OpenPreviousScreen -> navigator.openPreviousScreen()
            is AddNumberEffect.OpenDeviceSelectorScreen -> {
                val launcher = effect.launcher
                navigator.openDeviceSelectorScreen(launcher)
            }

            AddNumberEffect.OpenBecomeClientScreen -> navigator.openBecomeClientScreen()
            is AddNumberEffect.OpenConfirmationBottomSheet -> navigator.openConfirmationBottomSheet(
                confirmationDvo = effect.confirmationDvo,
                phone = effect.phone
            )

            is AddNumberEffect.OpenInvitationBottomSheet -> navigator.openInvitationScreen(
                bottomSheetDvo = effect.bottomSheetDvo
            )

            is AddNumberEffect.OpenInviteShareScreen -> navigator.openInviteShareScreen(
                title = effect.title,
                message = effect.message
            )

            is AddNumberEffect.OpenPreviousScreenWithResult -> navigator.openPreviousScreenWithResult(effect.message)
            is AddNumberEffect.ShowSnackbar -> snackbarHostState.showSnackbar(
                effect.message.toStringValue(resources),
                effect.snackbarType.name
            )

            AddNumberEffect.CheckContactPermission -> checkContactPermissionAndRequestIfNeed()
        }
    }

    private fun Context.unwrapPhoneResult(
        activityResult: ActivityResult,
        onResult: (String) -> Unit,
    ) {
        // A cancelled pick, or a result with no readable phone, produces no action.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            getPhoneOrNull(data = activityResult.data)?.let { onResult(it) }
        }
    }
}
