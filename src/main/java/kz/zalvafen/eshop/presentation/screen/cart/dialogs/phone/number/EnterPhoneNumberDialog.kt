/*
 * Hosts the phone-number entry screen in a bottom sheet and turns view-model effects into
 * navigation. The view model is built from the launcher in the navigation args. Screen state is
 * collected with lifecycle awareness, and user actions go to viewModel.action. A result effect
 * sends the number back to the launcher before the sheet closes.
 */
package kz.zalvafen.eshop.presentation.screen.cart.dialogs.phone.number

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kz.zalvafen.core.ui.compose.base.BaseBottomSheetComposeFragment
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EnterPhoneNumberDialog : BaseBottomSheetComposeFragment() {

    private val args by navArgs<EnterPhoneNumberDialogArgs>()
    /**
     * The launcher is passed to Koin as a parameter, so navArgs must be readable when the view
     * model is first accessed.
     */
    private val viewModel by viewModel<EnterPhoneNumberViewModel> {
        parametersOf(args.launcher)
    }

    private val navigator by inject<EnterPhoneNumberNavigator>()
    private val navigationResultManager by inject<NavigationResultManager>()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on Unit, so collection starts once and survives recomposition; collectLatest drops
        // an unfinished effect when a newer one arrives.
        LaunchedEffect(Unit) {
            viewModel.effect.collectLatest(::handleEffect)
        }

        EnterPhoneNumberScreen(
            uiState = uiState,
            onAction = remember(viewModel) { viewModel::action }
        )
    }

    private fun handleEffect(effect: EnterPhoneNumberEffect) {
        when (effect) {
            EnterPhoneNumberEffect.CloseCurrentScreen -> navigator.closeCurrentScreen()
            is EnterPhoneNumberEffect.CloseScreenWithResult -> onCloseScreenWithResult(effect.phoneNumber)
        }
    }

    private fun onCloseScreenWithResult(phoneNumber: String) {
        val phoneNumberResult = PhoneNumberNavigationResult(phoneNumber)
        // The result is delivered before the sheet closes, keyed by the launcher's
        // navigationFragmentKey.
        navigationResultManager.sendResult(
            result = phoneNumberResult,
            key = args.launcher.navigationFragmentKey
        )
        navigator.closeCurrentScreen()
    }
}
