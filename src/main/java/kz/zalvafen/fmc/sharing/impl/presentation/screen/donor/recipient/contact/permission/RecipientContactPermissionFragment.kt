/*
 * Shows a contact-permission bottom sheet in Compose, rendering the view model's UI state and
 * sending user actions back to it. One-shot effects from the view model either close the sheet or
 * open the app's system settings and then close it. The view model is built with the launcher from
 * the navigation arguments.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.contact.permission

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.fmc.sharing.api.presentation.navigation.SharingExternalNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RecipientContactPermissionFragment : BaseBottomSheetComposeFragment() {

    private val args: RecipientContactPermissionFragmentArgs by navArgs()

    /**
     * The NavController is passed as a Koin parameter, and the lazy delegate resolves it only on
     * first use, once the fragment is attached.
     */
    private val sharingExternalNavigator: SharingExternalNavigator by inject { parametersOf(findNavController()) }

    private val viewModel: RecipientContactPermissionViewModel by viewModel { parametersOf(args.launcher) }

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on Unit, this starts the effect collection once for this composition and binds it
        // to viewLifecycleOwner.
        LaunchedEffect(Unit) {
            viewModel.effect
                .onEach(::handleEffect)
                .launchWithLifecycle(viewLifecycleOwner)
        }
        ContactPermissionScreen(uiState, viewModel::action)
    }

    private fun handleEffect(effect: RecipientContactPermissionEffect) {
        when (effect) {
            is RecipientContactPermissionEffect.Dismiss -> dismiss()
            is RecipientContactPermissionEffect.OpenApplicationSettings -> openApplicationSettingsAndDismiss()
        }
    }

    private fun openApplicationSettingsAndDismiss() {
        // The settings launch comes before dismiss(), because requireContext() throws if the
        // fragment has no context.
        sharingExternalNavigator.goToAppSettings(requireContext())
        dismiss()
    }
}
