/*
 * Hosts the contact-permission bottom sheet. The screen draws the view model's state, and every
 * user action goes back through viewModel::action. One-off effects from the view model's effect
 * flow become navigation: either a back step through the navigator, or opening the app's system
 * settings and then closing the sheet.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.recipient.contact.permission

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import kotlinx.coroutines.flow.collectLatest

import kz.talrevia.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.talrevia.core.ui.utils.ext.goToAppSettings
import kz.talrevia.sharing.impl.donor.presentation.navigation.SharingDonorNavigateOption
import kz.talrevia.sharing.impl.donor.presentation.navigation.SharingDonorNavigator

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RecipientContactPermissionFragment : BaseBottomSheetComposeFragment() {

    private val args: RecipientContactPermissionFragmentArgs by navArgs()
    /**
     * Created lazily with args.launcher as a Koin parameter, so the fragment's navigation
     * arguments must be set before the view model is first read.
     */
    private val viewModel: RecipientContactPermissionViewModel by viewModel { parametersOf(args.launcher) }

    /**
     * Resolved lazily with this fragment's NavController, so it may only be used once the fragment
     * sits inside a navigation host.
     */
    private val navigator: SharingDonorNavigator by inject { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so collection starts once when Content enters composition and
        // recomposition does not restart it.
        LaunchedEffect(key1 = Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }

        ContactPermissionScreen(
            uiState = uiState,
            onAction = viewModel::action
        )
    }

    private fun handleEffect(
        effect: RecipientContactPermissionEffect
    ) {
        when (effect) {
            RecipientContactPermissionEffect.BackToPreviousPage -> navigator.navigate(SharingDonorNavigateOption.BackPressed)
            RecipientContactPermissionEffect.OpenApplicationSettings -> openApplicationSettingsAndDismiss()
        }
    }

    private fun openApplicationSettingsAndDismiss() {
        // When the fragment is detached, context is null and settings are skipped, but the sheet
        // is still dismissed.
        context?.goToAppSettings()
        dismiss()
    }
}
