/*
 * Drives the roaming form screen. On creation it either loads form data for the launcher's country
 * or sends an effect to open the country chooser, and it may also request service details. Every
 * load goes through getRoamingFormData, which moves the LCE state from Loading to Content or Error
 * and may send an announcement effect first. Pull-to-refresh, a country picked in the chooser and
 * a successful plug or unplug all reload through that path. Refresh and the post-operation reload
 * read the country code held in the UI state, so they do nothing while that code is null.
 */
package kz.zalvafen.roaming.impl.presentation.screen.form

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.roaming.api.domain.model.RoamingAnnouncement
import kz.zalvafen.roaming.api.presentation.mapper.RoamingAnnouncementDvoMapper
import kz.zalvafen.roaming.api.presentation.model.CountryDvo
import kz.zalvafen.roaming.api.presentation.screen.form.RoamingFormLauncher
import kz.zalvafen.roaming.impl.domain.exception.InsufficientFundsForServiceException
import kz.zalvafen.roaming.impl.domain.model.ServiceOperationType
import kz.zalvafen.roaming.impl.domain.repository.RoamingRepository
import kz.zalvafen.roaming.impl.domain.repository.ServiceDetailRepository
import kz.zalvafen.roaming.impl.presentation.analitycs.RoamingAnalytics
import kz.zalvafen.roaming.impl.presentation.screen.country.behavior.RoamingCountryNavigationResult
import kz.zalvafen.roaming.impl.presentation.screen.form.suggestion.PlugUnplugServiceData

/**
 * [ReplyViewModel] для экрана формы роуминга
 */
class RoamingFormViewModel internal constructor(
    launcher: RoamingFormLauncher,
    private val roamingRepository: RoamingRepository,
    private val roamingAnalytics: RoamingAnalytics,
    private val serviceDetailRepository: ServiceDetailRepository,
    private val announcementDvoMapper: RoamingAnnouncementDvoMapper
) : ReplyViewModel<RoamingFormAction, RoamingFormUiState, RoamingFormEffect>(
    initialUiState = RoamingFormUiState()
) {

    init {
        // A null country, a blank code or a code equal to DEFAULT_COUNTRY_CODE all count as no
        // country, and the chooser effect is sent instead of a load.
        launcher.countryDvo?.takeUnless {
            it.countryCode == DEFAULT_COUNTRY_CODE || it.countryCode.isBlank()
        }?.let(::onSettingCountry) ?: setEffectSafely(RoamingFormEffect.OpenCountryChooser)

        // This is independent of the country branch above, so init can send both effects; null and
        // empty ids are skipped.
        launcher.serviceId
            .takeIf { !it.isNullOrEmpty() }
            ?.let { setEffectSafely(RoamingFormEffect.ShowRoamingDetails(serviceId = it)) }
    }

    override fun action(action: RoamingFormAction) {
        when (action) {
            // Refresh is silently ignored while the state holds no country code.
            RoamingFormAction.OnPullToRefresh -> uiState.value.countryCode?.let(::getRoamingFormData)
            is RoamingFormAction.OnChangeServiceStatus -> changeServiceStatus(action.serviceData)
        }
    }

    fun onInterceptionNavigationResult(result: Any) {
        // Results of any other type are ignored; a country returned from the chooser triggers a
        // load for its code.
        when (result) {
            is RoamingCountryNavigationResult -> getRoamingFormData(result.country.countryCode)
        }
    }

    private fun onSettingCountry(countryDvo: CountryDvo) {
        // A country that is not marked selected is handled like a missing one and opens the
        // chooser.
        if (countryDvo.isSelected) {
            getRoamingFormData(countryDvo.countryCode)
        } else {
            setEffectSafely(RoamingFormEffect.OpenCountryChooser)
        }
    }

    private fun getRoamingFormData(countryCode: String) {
        // Any failure goes to onError, which sets the Error state, and reports "error" to
        // analytics; only a completed load reports "success".
        viewModelScope.launchSafe(
            onError = {
                onError(it)
                roamingAnalytics.onRoamingScreenLoaded("error")
            }
        ) {
            // Loading is set before each request, so reloads after refresh or a service change
            // also show it.
            setState(uiState.value.copy(lceState = LCEState.Loading))
            roamingRepository.getRoamingFormData(countryCode)
                .also { roamingForm ->
                    roamingForm.notification?.also {
                        // The announcement effect is sent before the content state is set.
                        handleAnnouncement(it)
                    }
                    // Positional copy: Content becomes the LCE state and the loaded form fills the
                    // next constructor parameter.
                    setState(uiState.value.copy(LCEState.Content, roamingForm))
                }
            roamingAnalytics.onRoamingScreenLoaded("success")
        }
    }

    private fun handleAnnouncement(announcement: RoamingAnnouncement) {
        with(announcement) {
            // Announcements with an empty title are dropped without any effect.
            if (title.isNotEmpty()) {
                setEffectSafely(
                    RoamingFormEffect.OpenAnnouncement(announcementDvoMapper.map(this))
                )
            }
        }
    }

    private fun changeServiceStatus(plugUnplugServiceData: PlugUnplugServiceData) {
        // With no action string nothing happens: no loading state, request or analytics.
        val action = plugUnplugServiceData.action ?: return
        viewModelScope.launchSafe(
            onError = {
                onError(it)
                if (it is InsufficientFundsForServiceException) {
                    // Only InsufficientFundsForServiceException sends this analytics event; other
                    // failures only set the Error state.
                    roamingAnalytics.trackOnRoamingActionResponseEvent(
                        action = action,
                        responseCode = "error",
                        isSuccess = false,
                        serviceId = plugUnplugServiceData.serviceId
                    )
                }
            }
        ) {
            setState(uiState.value.copy(lceState = LCEState.Loading))
            // Only the exact string "connect" maps to Plug; any other value, such as "disconnect"
            // or "", becomes Unplug.
            val type = if (action == "connect") {
                ServiceOperationType.Plug
            } else {
                ServiceOperationType.Unplug
            }
            val serviceId = plugUnplugServiceData.serviceId
            val response = serviceDetailRepository.postServiceOperation(
                serviceId = serviceId,
                operationType = type
            )
            roamingAnalytics.trackOnRoamingActionResponseEvent(
                action = action,
                responseCode = "success",
                isSuccess = true,
                serviceId = serviceId
            )
            // The top-level message wins unless it is empty. For example, message "" with
            // result.message "Done" gives the toast "Done", and if both are missing the toast text
            // is empty.
            val message = response.message.takeIf { it.isNotEmpty() } ?: response.result?.message
            setEffect(
                RoamingFormEffect.ShowToast(
                    message = message.orEmpty(),
                    type = SnackbarType.Success
                )
            )
            // Reloads the form after a success, which sets Loading again and replaces the content.
            onServiceStatusChanged()
        }
    }

    /**
     * Evaluates to null and skips the reload when no country code is stored.
     */
    private fun onServiceStatusChanged(): Unit? =
        uiState.value.countryCode?.let { getRoamingFormData(it) }

    private fun onError(throwable: Throwable) {
        // Only the LCE state is replaced; the rest of the UI state is kept.
        setState(uiState.value.copy(lceState = LCEState.Error(throwable)))
    }
}
