/*
 * Runs the registration-type choice screen. On creation it loads registration info from the
 * repository into RegistrationUiState. User actions come in through action and become one-shot
 * effects that close the screen or open the IIN, passport, error or bottom-sheet screens. Every
 * repository call runs in launchSafe, whose onError stores the throwable in lceState, and a
 * refresh action repeats the load. A tapped type goes to the IIN screen when it equals
 * TYPE_RESIDENT. Otherwise the loaded foreigner flag and the launcher's contract-tariff flag
 * choose between the passport screen, an e-sign eligibility check and the error screen.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.registration

import androidx.lifecycle.viewModelScope
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.domain.ApiHostProvider
import kz.zalvafen.core.domain.error.ErrorState
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.mapper.MainButtonDvoModelMapper
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.phone.registration.api.presentation.navigation.RegistrationNavigationResult
import kz.zalvafen.phone.registration.api.presentation.screen.error.ErrorLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.iin.IinLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.passport.PassportLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.registration.RegistrationLauncher
import kz.zalvafen.phone.registration.api.presentation.screen.registration.RegistrationType
import kz.zalvafen.phone.registration.impl.R
import kz.zalvafen.phone.registration.impl.presentation.analytics.PhoneRegistrationAnalytics
import kz.zalvafen.phone.registration.impl.presentation.model.ConfirmationBottomSheetDvo
import kz.zalvafen.phone.registration.impl.presentation.screen.registration.behavior.EsignEligibilityBottomSheetBehavior
import kz.zalvafen.phone.registration.impl.domain.repository.PhoneRegistrationRepository

/**
 * baseUrl is read once from ApiHostProvider when the first state is built, and a null URL becomes
 * an empty string; later loads never change it.
 */
internal class RegistrationViewModel(
    apiHostProvider: ApiHostProvider,
    private val launcher: RegistrationLauncher,
    private val phoneRegistrationRepository: PhoneRegistrationRepository,
    private val phoneRegistrationAnalytics: PhoneRegistrationAnalytics,
    private val mainButtonDvoModelMapper: MainButtonDvoModelMapper,
) : DefaultViewModel<RegistrationAction, RegistrationUiState, RegistrationEffect>(
    RegistrationUiState(
        baseUrl = apiHostProvider.url.orEmpty(),
    ),
) {

    /**
     * The load starts as soon as the view model exists, so the default Loading state is replaced
     * by Content or Error without any user action.
     */
    init {
        getPhoneRegistrationInfo()
    }

    override fun action(action: RegistrationAction) {
        when (action) {
            is RegistrationAction.OnBackClicked -> onBackClicked()
            is RegistrationAction.OnRefreshClicked -> getPhoneRegistrationInfo()
            is RegistrationAction.OnTypeClicked -> onTypeClicked(action.type)
            is RegistrationAction.OnInterceptionNavigationResult -> onInterceptionNavigationResult(action.result)
        }
    }

    /**
     * Only an EsignEligibilityResult is handled; any other result is ignored. It is passed upward
     * as a result with shouldClose = false.
     */
    private fun onInterceptionNavigationResult(result: Any) {
        if (result is EsignEligibilityResult) {
            closeWithResult(shouldClose = false)
        }
    }

    /**
     * On success it copies every fetched field and sets Content. On failure only lceState changes,
     * so fields from an earlier successful load stay in the state.
     */
    private fun getPhoneRegistrationInfo() {
        viewModelScope.launchSafe(
            onError = { throwable ->
                setState(uiState.value.copy(lceState = LCEState.Error(throwable)))
            },
            block = {
                val phoneRegistrationInfo = phoneRegistrationRepository.getPhoneRegistrationInfo()
                setState(uiState.value.copy(
                    lceState = LCEState.Content,
                    icon = phoneRegistrationInfo.icon,
                    title = phoneRegistrationInfo.title,
                    description = phoneRegistrationInfo.description,
                    types = phoneRegistrationInfo.types,
                    isForeignerAvailable = phoneRegistrationInfo.isForeignerAvailable,
                ))
            },
        )
    }

    /**
     * AUTH closes without a result, while SALE and MNP close with a result whose shouldClose is
     * true.
     */
    private fun onBackClicked() {
        when (launcher.type) {
            RegistrationType.AUTH -> setEffectSafely(RegistrationEffect.CloseScreen)
            RegistrationType.SALE, RegistrationType.MNP -> closeWithResult()
        }
    }

    private fun closeWithResult(shouldClose: Boolean = true) {
        setEffectSafely(RegistrationEffect.CloseScreenWithResult(
                RegistrationNavigationResult(
                    shouldClose = shouldClose,
                ),
            ))
    }

    /**
     * For example, "resident" opens the IIN screen. Any other code goes on to the contract-tariff
     * check when foreigners are allowed, and to the error screen when they are not. Because
     * isForeignerAvailable starts false, a non-resident tap before a successful load shows the
     * error screen.
     */
    private fun onTypeClicked(type: String) {
        if (type == TYPE_RESIDENT) {
            openIinScreen(type)
        } else if (uiState.value.isForeignerAvailable) {
            checkForContractTariff(type)
        } else {
            openErrorScreen()
        }
    }

    private fun checkForContractTariff(type: String) {
        // Contract tariffs first need an e-sign eligibility check, so no passport screen opens on
        // this path.
        if (launcher.isContractTariff) {
            checkEsignEligibility()
        } else {
            openPassportScreen(type)
        }
    }

    /**
     * The analytics event is recorded before the navigation effect is emitted.
     */
    private fun openIinScreen(type: String) {
        phoneRegistrationAnalytics.registrationClicked(
            isResident = true,
            registrationType = launcher.type,
            isContractTariff = launcher.isContractTariff,
        )
        // A local val is not in scope inside its own initializer, so launcher.type here still
        // reads the class's RegistrationLauncher.
        val launcher = IinLauncher(
            typeCode = type,
            registrationType = launcher.type,
        )
        setEffectSafely(RegistrationEffect.OpenIinScreen(launcher))
    }

    /**
     * If orderId is null, nothing happens: no request, no effect and no state change.
     */
    private fun checkEsignEligibility() {
        val orderId = launcher.orderId
        if (orderId != null) {
            // A null bottom sheet from the repository leaves the screen as it is. A failure
            // switches lceState to Error, just as a failed info load does.
            viewModelScope.launchSafe(
                onError = { throwable ->
                    setState(uiState.value.copy(lceState = LCEState.Error(throwable)))
                },
                block = {
                    val bottomSheet = phoneRegistrationRepository.getEsignEligibility(orderId)
                    bottomSheet?.let(::openBottomSheetScreen)
                },
            )
        }
    }

    /**
     * Maps each button through the shared mapper; a null button list stays null in the DVO.
     */
    private fun openBottomSheetScreen(bottomSheet: ErrorState.BottomSheet) {
        phoneRegistrationAnalytics.onChooseTariffBottomSheetOpened()
        val launcher = BottomSheetLauncher(
            behavior = EsignEligibilityBottomSheetBehavior(
                ConfirmationBottomSheetDvo(
                    title = bottomSheet.title,
                    subtitle = bottomSheet.subtitle,
                    iconUrl = bottomSheet.iconUrl,
                    buttons = bottomSheet.buttons?.map { mainButtonDvoModelMapper.map(it) },
                ),
            ),
        )
        setEffectSafely(RegistrationEffect.OpenBottomSheet(launcher))
    }

    private fun openPassportScreen(type: String) {
        phoneRegistrationAnalytics.registrationClicked(
            isResident = false,
            registrationType = launcher.type,
            isContractTariff = launcher.isContractTariff,
        )
        // this.launcher is written out to make clear that the class property, not the new
        // PassportLauncher, supplies the registration type.
        val launcher = PassportLauncher(
            typeCode = type,
            registrationType = this.launcher.type,
        )
        setEffectSafely(RegistrationEffect.OpenPassportScreen(launcher))
    }

    /**
     * Every value here is fixed, so this error screen looks the same whichever type was tapped.
     */
    private fun openErrorScreen() {
        setEffectSafely(RegistrationEffect.OpenErrorScreen(
                launcher = ErrorLauncher(
                    icon = R.drawable.ic_phone_register_error,
                    title = R.string.phone_register_error_title_2,
                    description = R.string.phone_register_error_description_2,
                    buttonText = R.string.phone_register_error_button_text_1,
                    statusType = "IN_ROAMING",
                ),
            ))
    }
}
