package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import kz.talrevia.alert.api.domain.usecase.GetAlertDetailsUseCase
import kz.talrevia.alert.api.presentation.model.AlertDvo
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.HomeControllerDelegateHost
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.phone.registration.api.domain.model.PhoneRegistrationStatus
import kz.zalvafen.phone.registration.api.domain.model.PhoneRegistrationStatusType
import kz.zalvafen.phone.registration.api.domain.repository.ExternalPhoneRegistrationRepository
import kz.zalvafen.phone.registration.api.presentation.mapper.PhoneRegistrationStatusDvoMapper

class HomeViewModel(
    private val coroutineContextDefault: CoroutineContext,
    private val phoneRegistrationRepository: ExternalPhoneRegistrationRepository,
    private val getAlertDetailsUseCase: GetAlertDetailsUseCase,
    private val phoneRegistrationStatusDvoMapper: PhoneRegistrationStatusDvoMapper,
    private val alertDvoMapper: AlertDvoMapper,
) : ReplyViewModel<HomeAction, HomeUiState, HomeEffect>(),
    HomeControllerDelegateHost {

    private var isRegistrationNeeded: Boolean = false

    private suspend fun showPhoneRegistrationBlockingWidget(registrationStatus: PhoneRegistrationStatus) {
        val current = uiState.value
        // Mapping runs on the injected default context, not the caller's.
        val phoneRegistrationStatusDvo = withContext(coroutineContextDefault) {
            phoneRegistrationStatusDvoMapper.map(registrationStatus)
        }
        setState(
            current.copy(
                phoneRegistrationStatusDvo = phoneRegistrationStatusDvo,
                isWebViewVisible = true,
            )
        )
        getAttachedAccounts(false)
    }

    private suspend fun isRegistrationNeeded(
        phoneRegistrationStatus: PhoneRegistrationStatus?,
    ): Boolean {
        // A null status, or any other type, counts as not needed, so the home page loads as usual.
        return when (phoneRegistrationStatus?.type) {
            PhoneRegistrationStatusType.FORCE -> true
            // SOFT registration blocks the screen only while the repository's skipping mode is
            // off; FORCE always blocks.
            PhoneRegistrationStatusType.SOFT -> !phoneRegistrationRepository.isSkippingModeTurnOn()
            else -> false
        }
    }

    private var isDataLoadable: Boolean = true

    private fun prepareHomeScreen() {
        // Any failure in the registration checks still ends in the deeplink or page load, so an
        // error never leaves the screen blank.
        viewModelScope.launchSafe(
            onError = {
                navigateToDeeplinkOrLoadPage()
            },
            block = {
                isDataLoadable = false
                if (phoneRegistrationRepository.isUserRegistered()) {
                    navigateToDeeplinkOrLoadPage()
                } else {
                    // Only unregistered users reach the status request and widget path.
                    setLoadingStateForAllBlocks(false)
                    val status = phoneRegistrationRepository.getRegistrationStatus()
                    isRegistrationNeeded = isRegistrationNeeded(status)
                    if (isRegistrationNeeded) {
                        showPhoneRegistrationBlockingWidget(status)
                    } else {
                        navigateToDeeplinkOrLoadPage()
                    }
                }
            }
        )
    }

    private fun getAlertContent() {
        // When the use case returns no alert, the UI state is left untouched.
        viewModelScope.launchSafe(block = {
            val alert = getAlertDetailsUseCase(null) ?: return@launchSafe

            val button = withContext(coroutineContextDefault) {
                // The button builder receives this view model as its HomeControllerDelegateHost.
                alertDvoMapper.buildAlertButton(alert, this@HomeViewModel)
            }

            val current = uiState.value
            val alertDvo = withContext(coroutineContextDefault) {
                AlertDvo(alert, button)
            }
            setState(
                current.copy(
                    alertDvo = alertDvo
                )
            )
        })
    }

}
