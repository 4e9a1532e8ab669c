/*
 * Runs connect and disconnect requests for a service and turns each outcome into a UI event.
 * setServicePlug and setServiceUnplug log analytics, call the repository on viewModelScope through
 * launchSafe, and post the returned message to responseSuccess. Failures go to handleFailedState,
 * which either shows a replenish dialog or posts error text. The replenish dialog's payload keeps
 * the failing service id, and onReplenishClicked later reads it back for analytics. The
 * repository, resource manager and error factory are optional, so each use of them falls back to
 * null or an empty string.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.services.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent

import kz.talrevia.service.api.analytics.ServicesAnalytics
import kz.talrevia.service.api.feature.service.domain.repository.ServiceRepository
import kz.talrevia.service.api.feature.service.presentation.models.ServicePlugParamsErrorUiModel
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.data.models.roaming.ActionArgs
import kz.evtedor.talrevia.ui.authorized.domain.GetServiceByItemUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetUserServicesUseCase
import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.error.BaseError
import kz.zalvafen.core.domain.error.ErrorMessageFactory
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.ui.extension.launchSafe

/**
 * Action value put into every replenish dialog model built here.
 */
private const val REPLENISH = "replenish"
/**
 * Backend code that selects a replenish dialog instead of a plain error message.
 */
private const val BACKEND_ERROR_CODE_NOT_ENOUGH_BALANCE = "OS102"

open class BaseServiceViewModel constructor(
    serviceByItemUseCase: GetServiceByItemUseCase,
    userServicesUseCase: GetUserServicesUseCase,
    private val serviceRepository: ServiceRepository? = null,
    private val resourceManager: ResourceManager? = null,
    private val errorMessageFactory: ErrorMessageFactory? = null,
    protected val servicesAnalytics: ServicesAnalytics,
    protected val categoryId: String,
) : CoreLaunchViewModel(
    serviceByItemUseCase, userServicesUseCase
) {

    /**
     * Private writers; the public LiveData properties below expose them read-only to observers.
     */
    private val _responseSuccess = SingleLiveEvent<String>()
    private val _responseError = SingleLiveEvent<String>()

    /**
     * Protected so subclasses can post connect and disconnect prompts; each pair holds a string
     * and optional ActionArgs.
     */
    protected val mShowConnectDialog = SingleLiveEvent<Pair<String, ActionArgs?>>()
    protected val mShowDisconnectDialog = SingleLiveEvent<Pair<String, ActionArgs?>>()
    /**
     * Pairs the dialog texts with the serviceId whose request failed, so a later replenish click
     * can be attributed to that service.
     */
    private val mShowReplenishDialog = SingleLiveEvent<Pair<ServicePlugParamsErrorUiModel, String>>()

    val responseSuccess: LiveData<String> = _responseSuccess
    val responseError: LiveData<String> = _responseError

    val showConnectDialog: LiveData<Pair<String, ActionArgs?>> = mShowConnectDialog
    val showDisconnectDialog: LiveData<Pair<String, ActionArgs?>> = mShowDisconnectDialog
    val showReplenishDialog: LiveData<Pair<ServicePlugParamsErrorUiModel, String>> = mShowReplenishDialog

    fun setServicePlug(serviceId: String) {
        servicesAnalytics.popUpAllServiceConfirmationConnect(serviceId, categoryId)

        // If serviceRepository is null, no request is made and responseSuccess still receives an
        // empty string.
        viewModelScope.launchSafe(
            onError = {
                servicesAnalytics.allServiceDetailsConnectDetailsShow(
                    serviceId = serviceId,
                    categoryId = categoryId,
                    isSuccess = false,
                )

                handleFailedState(it, serviceId)
            },
            block = {
                servicesAnalytics.allServiceDetailsConnectDetailsShow(
                    serviceId = serviceId,
                    categoryId = categoryId,
                    isSuccess = true,
                )

                val model = serviceRepository?.plugService(serviceId)
                _responseSuccess.value = model?.message ?: ""
            }
        )
    }

    /**
     * Same flow as setServicePlug, without the connect-details analytics events.
     */
    fun setServiceUnplug(serviceId: String) {
        servicesAnalytics.popUpAllServiceConfirmationDisconnect(serviceId, categoryId)

        viewModelScope.launchSafe(
            onError = { handleFailedState(it, serviceId) },
            block = {
                val model = serviceRepository?.unplugService(serviceId)
                _responseSuccess.value = model?.message ?: ""
            }
        )

    }

    fun onServicePlugCanceled(serviceId: String) {
        servicesAnalytics.popUpAllServiceConnectCancel(serviceId, categoryId)
    }

    /**
     * Takes the service id from the most recent replenish dialog event; if no dialog has been
     * posted yet, nothing is logged.
     */
    fun onReplenishClicked() {
        showReplenishDialog.value?.second?.let {
            servicesAnalytics.allServicesPopUpBalanceClick(it, categoryId)
        }
    }

    fun onServiceUnplugCanceled(serviceId: String) {
        servicesAnalytics.popUpAllServiceDisconnectCancel(serviceId, categoryId)
    }

    /**
     * Branch order matters because the first check is a stricter form of the second. With
     * serviceId "414842" and code OS102, the popup_bottom_sheet strings are used; any other OS102
     * error gets the bottom_sheet strings. A throwable that is neither ApiError nor BaseError
     * posts nothing.
     */
    private fun handleFailedState(t: Throwable, serviceId: String) {
        when {
            isErrorBirthdayServiceBalanceCode(t, serviceId) -> {
                val model = ServicePlugParamsErrorUiModel(
                    title = resourceManager?.getString(R.string.popup_bottom_sheet_replenish_title),
                    subtitle = resourceManager?.getString(R.string.popup_bottom_sheet_replenish_subtitle),
                    button = resourceManager?.getString(R.string.popup_bottom_sheet_replenish_button),
                    action = REPLENISH,
                )

                mShowReplenishDialog.value = model to serviceId
            }

            t is ApiError && t.backendErrorCode == BACKEND_ERROR_CODE_NOT_ENOUGH_BALANCE -> {
                val model = ServicePlugParamsErrorUiModel(
                    title = resourceManager?.getString(R.string.bottom_sheet_replenish_title),
                    subtitle = resourceManager?.getString(R.string.bottom_sheet_replenish_subtitle),
                    button = resourceManager?.getString(R.string.bottom_sheet_replenish_button),
                    action = REPLENISH,
                )

                mShowReplenishDialog.value = model to serviceId
            }
            // An ApiError with any other code shows its own message, or an empty string if that
            // message is null.
            t is ApiError -> _responseError.value = t.message ?: ""
            // Only reached for non-ApiError BaseErrors; the text comes from errorMessageFactory,
            // or an empty string when the factory is absent.
            t is BaseError -> _responseError.value =
                errorMessageFactory?.getErrorMessageOrDefault(t) ?: ""
        }
    }

    /**
     * True only when all three conditions hold; an ApiError with another or missing backend code
     * fails the equality check.
     */
    private fun isErrorBirthdayServiceBalanceCode(t: Throwable, serviceId: String): Boolean =
        t is ApiError
                && t.backendErrorCode == BACKEND_ERROR_CODE_NOT_ENOUGH_BALANCE
                && serviceId == "414842"
}
