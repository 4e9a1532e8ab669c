/*
 * Hosts the phone-transfer Compose screen in a fragment, with a view model built from the
 * navigation argument's launcher. Content collects UI state with lifecycle awareness, sends user
 * actions to the view model, and collects one-shot effects that handleEffect turns into navigator
 * calls.
 */
package kz.zalvafen.mfs.finance.impl.presentation.transfer.phone

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.mfs.common.presentation.compose.util.SetSoftInputModeDisposableEffect
import kz.zalvafen.mfs.finance.impl.presentation.navigation.transfer.phone.PhoneTransferNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PhoneTransferFragment : BaseComposeFragment() {

    override val applyInsets = false

    private val args by navArgs<PhoneTransferFragmentArgs>()

    /**
     * The launcher from the navigation args is handed to Koin as a parameter, so the view model is
     * created with it.
     */
    private val viewModel: PhoneTransferViewModel by viewModel { parametersOf(args.launcher) }
    private val navigator: PhoneTransferNavigator by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        SetSoftInputModeDisposableEffect(Unit)

        // Keyed on Unit, so effect collection starts once when Content enters composition rather
        // than restarting on each recomposition.
        LaunchedEffect(Unit) {
            observeEffect(viewModel.effect) { handleEffect(it) }
        }

        PhoneTransferScreen(
            uiState = state,
            onAction = viewModel::action
        )
    }

    private fun handleEffect(effect: PhoneTransferEffect) {
        // Each effect maps to one navigator call, and the warning and OTP routes pass along the
        // effect's launcher.
        when (effect) {
            is PhoneTransferEffect.Back -> navigator.back()
            is PhoneTransferEffect.ShowWarningPage -> navigator.toWarningPage(effect.launcher)
            is PhoneTransferEffect.OpenOtpScreen -> navigator.toOtpScreen(effect.launcher)
        }
    }
}
