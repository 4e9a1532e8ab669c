/*
 * Hosts the device cart screen in Compose. It builds the view model from the launcher in the
 * navigation arguments, renders DeviceCartScreen from the view model's state, and turns each
 * DeviceCartEffect into a navigator call or a snackbar. Results from screens the cart opened are
 * read from NavigationResultManager and fed back to the view model as actions. User input goes
 * straight to viewModel.action through onAction.
 */
package kz.zalvafen.eshop.presentation.screen.cart

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.eshop.presentation.navigation.cart.DeviceCartPageNavigator
import kz.zalvafen.eshop.presentation.screen.cart.DeviceCartEffect.CloseCurrentScreen
import kz.zalvafen.eshop.presentation.screen.cart.DeviceCartEffect.OpenBankScoringScreen
import kz.zalvafen.eshop.presentation.screen.cart.DeviceCartEffect.OpenEnterPhoneNumberScreen
import kz.zalvafen.eshop.presentation.screen.cart.DeviceCartEffect.OpenGiftDetails
import kz.zalvafen.eshop.presentation.screen.cart.DeviceCartEffect.OpenOtpScreen
import kz.zalvafen.eshop.presentation.screen.cart.DeviceCartEffect.OpenProductCatalogueScreen
import kz.zalvafen.eshop.presentation.screen.cart.DeviceCartEffect.OpenScoringProcessScreen
import kz.zalvafen.eshop.presentation.screen.cart.DeviceCartEffect.OpenSelectDeliveryTypeScreen
import kz.zalvafen.eshop.presentation.screen.cart.DeviceCartEffect.OpenSelectPaymentTypeScreen
import kz.zalvafen.eshop.presentation.screen.cart.DeviceCartEffect.OpenTariffDetails
import kz.zalvafen.eshop.presentation.screen.cart.DeviceCartEffect.OpenTermsOfUseScreen
import kz.zalvafen.eshop.presentation.screen.cart.DeviceCartEffect.OpenVerificationScreen
import kz.zalvafen.eshop.presentation.screen.cart.DeviceCartEffect.ShowSnackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf


/**
 * Key under which results for the cart are published. The observer in Content passes the same text
 * as a literal, so the constant and that literal must change together.
 */
const val CART_NAVIGATION_KEY = "CART_NAVIGATION_KEY"


class DeviceCartFragment : BaseComposeFragment() {

    private val args by navArgs<DeviceCartFragmentArgs>()
    /**
     * The launcher from the navigation arguments is passed to the view model's constructor through
     * Koin parameters. Both delegates are lazy, so args are first read when the view model is
     * first accessed.
     */
    private val viewModel by viewModel<DeviceCartViewModel> {
        parametersOf(args.launcher)
    }

    private val navigator by inject<DeviceCartPageNavigator>()
    private val navigationResultManager by inject<NavigationResultManager>()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, this block starts once when Content enters composition and is cancelled
        // when it leaves. The result observer must be launched before the effect collection,
        // because collectLatest suspends for as long as the block lives and no code after it would
        // run.
        LaunchedEffect(Unit) {
            // Forward results returned from screens opened by the cart to the view model
            navigationResultManager
                .observeResult("CART_NAVIGATION_KEY")
                .onEach { viewModel.action(DeviceCartAction.OnInterceptionNavigationResult(it)) }
                .launchWithLifecycle(viewLifecycleOwner)

            // collectLatest cancels the running handler when a new effect arrives. Because
            // showSnackbar suspends until the snackbar is dismissed, an effect emitted while a
            // snackbar is showing cancels that snackbar.
            viewModel.effect.collectLatest { handleEffect(it, snackbarHostState) }
        }

        DeviceCartScreen(
            uiState = uiState,
            onAction = viewModel::action,
            snackbarHostState = snackbarHostState,
        )
    }

    /**
     * Maps each effect to exactly one side effect. For ShowSnackbar, the text is resolved with the
     * fragment's resources, and the type travels to the host as a string in actionLabel.
     */
    private suspend fun handleEffect(effect: DeviceCartEffect, snackbarHostState: SnackbarHostState) {
        when (effect) {
            is OpenEnterPhoneNumberScreen -> navigator.openEnterPhoneNumber(effect.launcher)
            is OpenSelectDeliveryTypeScreen -> navigator.openSelectDelivery(effect.launcher)
            is OpenTariffDetails -> navigator.openTariffDetails(effect.launcher)
            is OpenGiftDetails -> navigator.openGiftDetails(effect.launcher)
            is ShowSnackbar -> snackbarHostState.showSnackbar(
                message = effect.message.toStringValue(resources),
                actionLabel = effect.snackbarType.name,
            )
            is OpenSelectPaymentTypeScreen -> navigator.openSelectPayment(effect.launcher)
            is OpenBankScoringScreen -> navigator.openBankScoring(effect.launcher)
            is OpenVerificationScreen -> navigator.openVerificationScreen(effect.launcher)
            is OpenOtpScreen -> navigator.openOtpScreen(effect.launcher)
            is OpenScoringProcessScreen -> navigator.openScoringProcessScreen(effect.launcher)
            is OpenTermsOfUseScreen -> navigator.openTermsOfUse(effect.launcher)
            OpenProductCatalogueScreen -> navigator.openCatalogueScreen()
            CloseCurrentScreen -> navigator.navigateBack()
        }
    }
}
