/*
 * Hosts the referral program Compose screen. It passes UI actions to the view model and turns the
 * view model's one-off effects into navigation, sharing or contact picking. Before opening the
 * contact picker it checks READ_CONTACTS, and asks for it if missing. Whether opening the contacts
 * succeeds or fails, the result goes back as OnContactOpenResult. A picked contact comes back as a
 * PhoneInput action only when its phone is not blank.
 */
package kz.talrevia.referral.program.impl.presentation.screen.main

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kz.talrevia.referral.program.impl.presentation.common.ReferralProgramInviteSender
import kz.talrevia.referral.program.impl.presentation.navigation.ReferralProgramNavigator
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ReferralProgramFragment : BaseComposeFragment() {

    private val viewModel: ReferralProgramViewModel by viewModel()
    private val navigator: ReferralProgramNavigator by inject()
    /**
     * The sender is built with the fragment's context, so the lazy lookup must first run only once
     * the fragment is attached, or requireContext throws.
     */
    private val referralProgramInviteSender: ReferralProgramInviteSender by inject {
        parametersOf(requireContext())
    }

    /**
     * Both launchers are property initializers so they are registered before the fragment starts,
     * as the Activity Result API requires.
     */
    private val contactPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val (phone, name) = referralProgramInviteSender.extractPhoneAndName(result)
        // A missing or blank phone sends nothing to the view model, even when a name was
        // extracted.
        if (!phone.isNullOrBlank()) {
            viewModel.action(
                ReferralProgramAction.DataInput.PhoneInput(phone, name)
            )
        }
    }

    private val openContactRequestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            openContactPicker()
            viewModel.action(
                ReferralProgramAction.OnContactOpenResult(true)
            )
        } else {
            // When a denial leaves no rationale to show, it is treated as permanent, and only app
            // settings can grant the permission.
            val permanentlyDenied = !shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)
            if (permanentlyDenied) {
                navigator.openAppSettings()
            }
            viewModel.action(
                ReferralProgramAction.OnContactOpenResult(false)
            )
        }
    }

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // The Unit key starts collecting effects once when Content enters composition, not again
        // on each recomposition.
        LaunchedEffect(key1 = Unit) {
            this@ReferralProgramFragment.observeEffect(viewModel.effect) { handleEffect(it) }
        }
        ReferralProgramScreen(
            uiState = state,
            onAction = viewModel::action
        )
    }

    private fun handleEffect(effect: ReferralProgramEffect) {
        when (effect) {
            is ReferralProgramEffect.OpenContactsClicked -> checkPermissionAndOpenContacts()
            is ReferralProgramEffect.SendInviteClicked -> navigator.openShareBottomSheet(effect.text)
            is ReferralProgramEffect.GoBack -> navigator.goBack()
        }
    }

    private fun openContactPicker() {
        val intent = referralProgramInviteSender.createContactPickerIntent()
        contactPickerLauncher.launch(intent)
    }

    private fun checkPermissionAndOpenContacts() {
        val granted = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED
        // Mirrors the granted branch of the permission callback, so both paths open the picker and
        // report true.
        if (granted) {
            openContactPicker()
            viewModel.action(
                ReferralProgramAction.OnContactOpenResult(true)
            )
        } else {
            openContactRequestPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        }
    }
}
