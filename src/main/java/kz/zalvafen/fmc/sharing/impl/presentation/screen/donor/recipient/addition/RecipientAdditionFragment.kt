/*
 * Bottom sheet that sets a recipient phone number, which can also come from a picked contact. The
 * Compose screen sends user actions to the view model. Effects coming back are handled here: the
 * sheet closes, contact access is checked, or a rationale screen opens through the navigator. When
 * a contact is picked, READ_CONTACTS is checked and requested if missing. Once it is granted, the
 * system picker opens and a chosen phone goes back to the view model as OnPhoneChange.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition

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
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.utils.ext.getPhoneOrNull
import kz.zalvafen.fmc.sharing.impl.presentation.navigation.SharingDonorAdditionNavigator
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition.RecipientAdditionEffect.CheckContactPermission
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition.RecipientAdditionEffect.Dismiss
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition.RecipientAdditionEffect.OpenContactPermissionRationaleScreen
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class RecipientAdditionFragment : BaseBottomSheetComposeFragment() {

    /**
     * The view model is built with the launcher argument, so the navigation args must be readable
     * when it is first accessed.
     */
    private val args: RecipientAdditionFragmentArgs by navArgs()
    private val viewModel: RecipientAdditionViewModel by viewModel {
        parametersOf(args.launcher)
    }

    /**
     * The navigator gets this fragment's nav controller, so the rationale screen is pushed onto
     * the same back stack.
     */
    private val navigator: SharingDonorAdditionNavigator by inject {
        parametersOf(findNavController(), null)
    }

    /**
     * Created in a field initializer because the Activity Result API requires registration before
     * the fragment reaches STARTED.
     */
    private val contactPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                openContactPicker()
                return@registerForActivityResult
            }
            // No rationale allowed any more: the user has to be led to the settings screen
            if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                viewModel.action(RecipientAdditionAction.OnNecessaryShowingPermissionRationale)
            } else {
                // Here the user denied but may still be asked. This path reports true, while every
                // path that opens the picker reports false.
                viewModel.action(RecipientAdditionAction.OnContactPermissionRequestFinished(true))
            }
        }


    /**
     * Receives the picker's result. If the fragment has no context by then, the result is dropped.
     */
    private val contactLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            context?.unwrapPhoneResult(
                activityResult = activityResult,
                onResult = { phone ->
                    viewModel.action(
                        RecipientAdditionAction.OnPhoneChange(
                            phone,
                            false
                        )
                    )
                }
            )
        }

    @Composable
    override fun Content() {
        // Collected with the lifecycle, so state updates pause while the view is below STARTED.
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so the effect collection starts once and is not restarted on
        // recomposition. It stops with the view lifecycle.
        LaunchedEffect(Unit) {
            viewModel.effect.onEach { effect -> handleEffect(effect) }.launchWithLifecycle(viewLifecycleOwner)
        }

        RecipientAdditionScreen(uiState.value, viewModel::action)
    }

    private fun handleEffect(effect: RecipientAdditionEffect) {
        when (effect) {
            // Popped from the back stack at once, so a sheet that the screen below opens on this
            // screen's result is opened from that screen.
            is Dismiss -> findNavController().navigateUp()
            is OpenContactPermissionRationaleScreen -> openContactPermissionWarningScreen(effect)
            is CheckContactPermission -> checkContactPermissionAndRequestIfNeed()
        }
    }

    /**
     * Only passes the effect's texts and icon on; the rationale content itself comes from the view
     * model.
     */
    private fun openContactPermissionWarningScreen(effect: OpenContactPermissionRationaleScreen) {
        navigator.openRecipientContactPermissionScreen(
            title = effect.title,
            description = effect.description,
            buttonText = effect.buttonText,
            iconUrl = effect.iconUrl
        )
    }

    /**
     * If READ_CONTACTS is already held, the picker opens at once. Otherwise the system dialog
     * runs, and its answer arrives in contactPermissionLauncher.
     */
    private fun checkContactPermissionAndRequestIfNeed() {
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

    private fun openContactPicker() {
        val intent = Intent(
            Intent.ACTION_PICK,
            ContactsContract.Contacts.CONTENT_URI
        ).apply {
            // The phone content type limits the picker to contact phone entries.
            type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        }
        // Sent before each picker launch, both when the permission was already held and right
        // after a new grant.
        viewModel.action(RecipientAdditionAction.OnContactPermissionRequestFinished(false))
        contactLauncher.launch(intent)
    }

    private fun Context.unwrapPhoneResult(
        activityResult: ActivityResult,
        onResult: (String) -> Unit
    ) {
        // A cancelled pick, or any result code other than RESULT_OK, leaves the view model
        // untouched. So does a result with no readable phone.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            getPhoneOrNull(activityResult.data)?.let { phone -> onResult(phone) }
        }
    }
}
