/*
 * Hosts the biometric permission bottom sheet: it renders the screen and forwards its clicks to
 * the view model. It then turns the view model's dismiss effects into a result passed to the
 * navigator. Cancelling the sheet any other way also reports a result, always false.
 */
package kz.zalvafen.pincode.impl.presentation.screen.biometric

import android.content.DialogInterface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.pincode.impl.presentation.navigator.BiometricPermissionNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BiometricPermissionFragment : BaseBottomSheetComposeFragment() {

    private val viewModel: BiometricPermissionViewModel by viewModel()
    /**
     * The navigator gets this fragment's nav controller, resolved lazily on first use.
     */
    private val navigator: BiometricPermissionNavigator by inject { parametersOf(findNavController()) }

    @Composable
    override fun Content() {
        BiometricPermissionScreen(viewModel::action)
        // Keyed on Unit, so effects are collected once for the composition and not restarted on
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest { handleEffect(it) }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancelled sheet counts as a refusal.
        navigator.closeWithResult(false)
    }

    private fun handleEffect(effect: BiometricPermissionEffect) {
        when (effect) {
            is BiometricPermissionEffect.DismissWithPermissionResult -> navigator.closeWithResult(effect.granted)
        }
    }
}
