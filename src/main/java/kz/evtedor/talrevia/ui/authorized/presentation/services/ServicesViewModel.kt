/*
 * Drives the services screen. onViewCreated emits the starting tab options and then loads caption,
 * search and tab data for the user's phone number. onCheckDeepLink may emit the options again to
 * switch to tab 1 and then consumes the deep link. Each output is a SingleLiveEvent exposed as
 * read-only LiveData. The tab-selection methods only report analytics.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.services

import android.os.Bundle

import androidx.lifecycle.LiveData

import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent

import kz.talrevia.service.api.analytics.ServicesAnalytics
import kz.evtedor.talrevia.ui.authorized.domain.ClearDeepLinkUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetDeepLinkUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetPhoneNumberUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetUserServiceCaptionUseCase
import kz.evtedor.talrevia.ui.authorized.presentation.services.model.MyServicesOptions
import kz.evtedor.talrevia.ui.authorized.presentation.services.model.UIServiceSearch
import kz.evtedor.talrevia.ui.authorized.presentation.services.model.UIServiceTabs

class ServicesViewModel(
    private val getPhoneNumberUseCase: GetPhoneNumberUseCase,
    private val getUserServiceCaptionUseCase: GetUserServiceCaptionUseCase,
    private val getDeepLinkUseCase: GetDeepLinkUseCase,
    private val clearDeepLinkUseCase: ClearDeepLinkUseCase,
    private val servicesAnalytics: ServicesAnalytics,
) : CoreLaunchViewModel() {

    private val _initView = SingleLiveEvent<MyServicesOptions>()
    val initView: LiveData<MyServicesOptions> = _initView

    private val _serviceCaption = SingleLiveEvent<String>()
    val serviceCaption: LiveData<String> = _serviceCaption

    private val _searchData = SingleLiveEvent<UIServiceSearch>()
    val searchData: LiveData<UIServiceSearch> = _searchData

    private val _tabs = SingleLiveEvent<UIServiceTabs>()
    val tabs: LiveData<UIServiceTabs> = _tabs

    fun onViewCreated(extras: Bundle?) {
        // Null extras or a missing "EXTRA_DATA" entry fall back to no back button on tab 0; a
        // value of another type makes the cast throw.
        val opt = extras?.get("EXTRA_DATA") as MyServicesOptions? ?: MyServicesOptions(showBackButton = false, selectedTab = 0)
        _initView.value = opt
        loadServiceCaption()
    }

    fun onCheckDeepLink() {
        // Only the exact string "showMyServices" matches; clearing afterwards stops a later check
        // from switching tabs again.
        if (getDeepLinkUseCase.execute() == "showMyServices") {
            _initView.setValue(MyServicesOptions(showBackButton = false, selectedTab = 1))
            clearDeepLinkUseCase.execute()
        }
    }

    fun onAllServiceTabSelected() {
        servicesAnalytics.servicesPageClick("allservices")
    }

    fun onMyServiceTabSelected() {
        servicesAnalytics.servicesPageClick("myservices")
    }

    private fun loadServiceCaption() {
        // A null phone number is sent as an empty string; one result fills caption, search and
        // tabs in turn.
        getUserServiceCaptionUseCase.execute(getPhoneNumberUseCase.execute() ?: "") {
            _serviceCaption.setValue(it.caption)
            _searchData.setValue(it.search)
            _tabs.setValue(it.tabs)
        }
    }
}
