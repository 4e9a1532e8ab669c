/*
 * Drives the e-shop main screen. loadData fetches the main info, publishes it as profile and
 * tariff data, then either loads screen-sized stories or flags stub data. A failed load raises the
 * try-again event. doAction reads the loaded profile's actions, so it only opens screens after a
 * successful load, except "relogin".
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.eshop

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent
import kz.talrevia.stories.api.root.domain.model.Story
import kz.talrevia.stories.api.root.domain.repository.ExternalStoriesRepository
import kz.evtedor.talrevia.common.StubDataHolder
import kz.evtedor.talrevia.ui.authorized.data.models.ActionsDTO
import kz.evtedor.talrevia.ui.authorized.data.models.eshop.EshopWebViewData
import kz.evtedor.talrevia.ui.authorized.data.models.eshop.UIEshopMainInfo
import kz.evtedor.talrevia.ui.authorized.domain.GetEshopMainInfoUseCase
import kz.evtedor.talrevia.ui.authorized.presentation.firebase.FirebaseTokenViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.eshop.webview.EshopWebViewActivity
import kz.evtedor.talrevia.ui.authorized.presentation.home.model.ActionData
import kz.evtedor.talrevia.ui.authorized.presentation.home.model.UrlActionData
import kz.evtedor.talrevia.ui.unauthorized.data.models.AlertDTO
import kz.evtedor.talrevia.ui.unauthorized.domain.IsUserEshopValueUseCase
import kz.evtedor.talrevia.utils.WindowUtils
import kz.zalvafen.core.ui.extension.launchSafe

class EshopMainViewModel(
    private val externalStoriesRepository: ExternalStoriesRepository,
    private val getEshopMainInfoUseCase: GetEshopMainInfoUseCase,
    private val stubDataHolder: StubDataHolder,
    private val isUserEshopValueUseCase: IsUserEshopValueUseCase,
    firebaseTokenViewModel: FirebaseTokenViewModel,
) : CoreLaunchViewModel(), FirebaseTokenViewModel by firebaseTokenViewModel {
    private val _storiesData = SingleLiveEvent<List<Story>>()
    /**
     * Untyped list, filled straight from the profile's generalInfoList.
     */
    private val _tariffData = SingleLiveEvent<List<Any>>()
    val storiesData: LiveData<List<Story>>
        get() = _storiesData
    val tariffData: LiveData<List<Any>> get() = _tariffData

    private val _showTryAgainLayout = SingleLiveEvent<Unit>()
    val showTryAgainLayout: LiveData<Unit>
        get() = _showTryAgainLayout

    private val _showActivity = SingleLiveEvent<ActionData<Parcelable>>()
    val showActivity: LiveData<ActionData<Parcelable>>
        get() = _showActivity

    private val _profile = SingleLiveEvent<UIEshopMainInfo>()
    val profile: LiveData<UIEshopMainInfo>
        get() = _profile

    private val _isStubDataLoaded = SingleLiveEvent<Boolean>()
    val isStubDataLoaded: LiveData<Boolean>
        get() = _isStubDataLoaded

    private val _alert = SingleLiveEvent<AlertDTO>()
    val alert: LiveData<AlertDTO>
        get() = _alert

    fun loadData() {
        loadProfile()
    }

    private fun loadProfile() {
        // The result arrives in a callback, and a null result is the only failure signal handled
        // here.
        getEshopMainInfoUseCase.execute(Unit) {
            if (it != null) {
                _profile.value = it
                _tariffData.value = it.generalInfoList
                // This use case picks the branch: stories are fetched, otherwise only the
                // stub-data flag is set to true.
                if (isUserEshopValueUseCase.execute()) {
                    getUserStories()
                } else {
                    _isStubDataLoaded.value = true
                }
            } else {
                _showTryAgainLayout.value = Unit
            }
        }
    }

    private fun getUserStories() {
        viewModelScope.launchSafe {
            // Screen size is sent as strings, width first and then height, so the stories are
            // requested for this display.
            val height = WindowUtils.getScreenHeight().toString()
            val width = WindowUtils.getScreenWidth().toString()
            val stories = externalStoriesRepository.getStories(
                width,
                height,
            )
            // The stories are kept in the holder as well as published to observers.
            stubDataHolder.stories = stories
            _storiesData.value = stories
        }
    }

    fun doAction(action: String) {
        // Checked before the profile is read, so re-login works even when no profile has loaded;
        // it goes to the delegated unregisterDevice.
        if (action == "relogin") {
            unregisterDevice(true)
            return
        }
        // With no profile, this falls back to an empty list and does nothing. Example: for
        // "showCart" with two matching entries, only the first opens a screen.
        for (actionMap in (_profile.value?.actions ?: listOf())) {
            if (action == actionMap.type) {
                // Matching types outside these six names do nothing, and the loop keeps looking.
                when (action) {
                    "showEshop", "showBuyDevice", "showCart", "showOrderHistory", "showOrderCompletion", "showNumberTransfer" -> {
                        showEshopWebViewActivity(actionMap)
                        break
                    }
                }
            }
        }
    }

    private fun showEshopWebViewActivity(
        actionItem: ActionsDTO
    ) {
        val urlActionData = try {
            val gson = Gson()
            // Serializing data and parsing it again turns the untyped payload into UrlActionData.
            // Any failure is rethrown wrapped in a new Exception.
            gson.fromJson(gson.toJson(actionItem.data), UrlActionData::class.java)
        } catch (e: Exception) {
            throw java.lang.Exception(e)
        }

        val extras = hashMapOf<String, Parcelable>().apply {
            // The target activity reads the URL under the key "EXTRA_DATA".
            put("EXTRA_DATA", EshopWebViewData(urlActionData.url))
        }
        // postValue queues the event for the main thread. The activity is named by its canonical
        // class name, not by a class reference.
        _showActivity.postValue(
            ActionData(
                EshopWebViewActivity::class.java.canonicalName,
                extras
            )
        )
    }
}
