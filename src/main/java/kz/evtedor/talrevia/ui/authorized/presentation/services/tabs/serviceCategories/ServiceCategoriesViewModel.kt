/*
 * Drives a service-categories screen by loading the user's categories through the use case and
 * exposing the result, loading state and failure as one-shot LiveData events. onViewCreated starts
 * the load and sends an analytics event. onCheckDeepLink maps a stored deep-link key to a category
 * and then clears the link. controlNavigation turns a category, whether tapped or deep-linked,
 * into a showPage action: roaming gets its own action, and every other category gets the detail
 * screen with a CategoryDetailARG bundle.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.services.tabs.serviceCategories

import android.os.Parcelable
import androidx.lifecycle.LiveData
import com.belrevo.core_application.data.network.LoadingType
import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent
import kz.talrevia.service.api.analytics.ServicesAnalytics
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleMainMultiUserEvent
import kz.evtedor.talrevia.ui.authorized.domain.ClearDeepLinkUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetDeepLinkUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetSelectedChildAccountNameUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetUserServiceCategoriesUseCase
import kz.evtedor.talrevia.ui.authorized.presentation.home.model.ActionData
import kz.evtedor.talrevia.ui.authorized.presentation.services.model.CategoryDetailARG
import kz.evtedor.talrevia.ui.authorized.presentation.services.serviceDetail.ServiceDetailActivity
import kz.zalvafen.core.domain.resource.ResourceManager

class ServiceCategoriesViewModel(
    private val getServiceCategoriesUseCase: GetUserServiceCategoriesUseCase,
    private val getSelectedChildAccountNameUseCase: GetSelectedChildAccountNameUseCase,
    private val getDeepLinkUseCase: GetDeepLinkUseCase,
    private val clearDeepLinkUseCase: ClearDeepLinkUseCase,
    private val resourceManager: ResourceManager,
    private val servicesAnalytics: ServicesAnalytics
) : CoreLaunchViewModel(getServiceCategoriesUseCase) {

    /**
     * The second value of the Pair is true when the loaded list is empty, so the view can choose
     * an empty state without inspecting the list.
     */
    private val _serviceCategories = SingleLiveEvent<Pair<List<Any>, Boolean>>()
    private val _isDataLoaded = SingleLiveEvent<Boolean>()
    private val _showTryAgainLayout = SingleLiveEvent<Unit>()
    private val _showPage = SingleLiveEvent<ActionData<Parcelable>>()

    val serviceCategories: LiveData<Pair<List<Any>, Boolean>> = _serviceCategories
    val isDataLoaded: LiveData<Boolean> = _isDataLoaded
    val showTryAgainLayout: LiveData<Unit> = _showTryAgainLayout
    val showPage: LiveData<ActionData<Parcelable>> = _showPage

    fun onCheckDeepLink() {
        // A key that matches no branch, including an absent one, triggers no navigation, but the
        // link is still cleared below.
        when (getDeepLinkUseCase.execute()) {
            "showInternetPackage" -> controlNavigation(Pair(INTERNET_ID, resourceManager.getString(R.string.my_service_internet_header_label)))
            "showEngagement" -> controlNavigation(Pair(ENTERTAINMENTS_ID, resourceManager.getString(R.string.my_service_entertainments_title)))
            "showOnZero" -> controlNavigation(Pair(OUT_OF_BALANCE_ID, resourceManager.getString(R.string.my_service_out_of_balance_title)))
            "showInternationalCalls" -> controlNavigation(Pair(INTERNATIONAL_CALLS_ID, resourceManager.getString(R.string.my_service_international_calls_title)))
            "showRoaming" -> controlNavigation(Pair("roaming", ""))
            "showExtraServices" -> controlNavigation(Pair(ADDITIONAL_ID, resourceManager.getString(R.string.service_category_additional_services)))
        }
        // Clearing after the match means a deep link is acted on at most once, and a later call
        // finds nothing to route.
        clearDeepLinkUseCase.execute()
    }

    fun onViewCreated() {
        getServiceCategories()

        // The boolean is true when no child account name is selected, which chooses the main-user
        // event name over the multi-user one.
        sendAnalyticalSimpleMainMultiUserEvent(
            "availableServicesMainUser",
            "availableServicesMultiUser",
            getSelectedChildAccountNameUseCase.execute().isEmpty(),
            javaClass.simpleName
        )
    }

    fun getServiceCategories(loadingType: LoadingType = LoadingType.NONE) {
        // This is reset before each load so the view sees false until a non-null result arrives.
        // On failure it stays false and the retry layout is signalled instead.
        _isDataLoaded.value = false

        getServiceCategoriesUseCase.execute(loadingType) {
            // Only null counts as failure. An empty list is a success with the empty flag set, so
            // [] becomes Pair([], true).
            if (it != null) {
                _serviceCategories.value = Pair(it, it.isEmpty())
                _isDataLoaded.value = true
            } else {
                _showTryAgainLayout.value = Unit
            }
        }
    }

    fun controlNavigation(category: Pair<String, String>) {
        val actionKey = category.first
        val actionTitle = category.second

        // The analytics event fires for every navigation, including navigation driven by deep
        // links.
        servicesAnalytics.servicesServiceTypeClick(actionKey)

        // For "roaming" the title is ignored and no bundle is sent, which is why onCheckDeepLink
        // passes an empty string as its title.
        when (actionKey) {
            "roaming" -> {
                _showPage.value = ActionData("showRoaming", null)
            }
            else -> {
                val data = hashMapOf<String, Parcelable>(
                    "ARG_SERVICE_CATEGORY_DATA" to CategoryDetailARG(
                        actionKey,
                        actionTitle,
                        null
                    )
                )

                // The action is keyed by the detail activity's canonical class name. For example,
                // the internet deep link produces CategoryDetailARG("internetTalrevia", header
                // label, null) under "ARG_SERVICE_CATEGORY_DATA".
                _showPage.value =
                    ActionData(ServiceDetailActivity::class.java.canonicalName, data)
            }
        }
    }
}

/**
 * These category ids are sent as the action key when onCheckDeepLink routes a deep link to a
 * category.
 */
private const val ADDITIONAL_ID = "additional"
private const val INTERNET_ID = "internetTalrevia"
private const val OUT_OF_BALANCE_ID = "out_of_balance"
private const val INTERNATIONAL_CALLS_ID = "voice"
private const val ENTERTAINMENTS_ID = "content"
