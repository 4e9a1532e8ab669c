/*
 * Backs the settings screen. onViewCreated loads either the regular profile or, for an eshop user,
 * the eshop profile. It then builds the setting rows with UISettingsData and posts them through a
 * SingleLiveEvent. Switch and click callbacks update the stored login and push preferences, join
 * or leave the Firebase push topic, or pass an action's ordinal to a redirect. Values from the
 * last profile load are kept in fields, so removing the pin code can rebuild the list without
 * reloading. Firebase token work is delegated to the injected FirebaseTokenViewModel.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.main

import android.app.Application

import androidx.lifecycle.LiveData

import com.belrevo.core_application.data.network.LoadingType
import com.belrevo.core_application.presentation.viewModel.CoreAndroidLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent

import java.lang.ref.WeakReference

import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleEvent
import com.google.firebase.messaging.FirebaseMessaging
import kz.evtedor.talrevia.ui.authorized.domain.GetCurrentLocaleUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetEshopProfileUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetSelectedChildAccountNameUseCase
import kz.evtedor.talrevia.ui.authorized.domain.PushNotificationIsOnUseCase
import kz.evtedor.talrevia.ui.authorized.domain.PushNotificationSetStateUseCase
import kz.evtedor.talrevia.ui.authorized.presentation.firebase.FirebaseTokenViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.main.data.UISettingsData
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.main.model.SettingsActionType
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.main.model.UIBaseSetting
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.main.model.UISettingsWithSwitch
import kz.evtedor.talrevia.ui.unauthorized.domain.CheckUserHasAccessPinCodeUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.DeleteAccessPinCodeUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.GetProfileUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.IsUseFaceIdUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.IsUseFingerPrintUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.IsUserEshopValueUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.UseFaceIdUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.UseFingerPrintUseCase
import kz.zalvafen.notifications.pushes.domain.analytics.PushNotificationAnalytics

class SettingsViewModel(
    private val getCurrentLocaleUseCase: GetCurrentLocaleUseCase,
    private val isUserHasAccessPinCodeUseCase: CheckUserHasAccessPinCodeUseCase,
    private val deleteAccessPinCodeUseCase: DeleteAccessPinCodeUseCase,
    private val isUseFingerPrintUseCase: IsUseFingerPrintUseCase,
    private val isUseFaceIdUseCase: IsUseFaceIdUseCase,
    private val useFingerPrintUseCase: UseFingerPrintUseCase,
    private val useFaceIdUseCase: UseFaceIdUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val getSelectedChildAccountNameUseCase: GetSelectedChildAccountNameUseCase,
    private val isPushNotificationIsOnUseCase: PushNotificationIsOnUseCase,
    private val setPushNotificationStateUseCase: PushNotificationSetStateUseCase,
    private val isUserEshopValueUseCase: IsUserEshopValueUseCase,
    private val getEshopProfileUseCase: GetEshopProfileUseCase,
    private val pushNotificationAnalytics: PushNotificationAnalytics,
    firebaseTokenViewModel: FirebaseTokenViewModel,
    private val firebaseMessaging: FirebaseMessaging,
    application: Application
) : CoreAndroidLaunchViewModel(application, getProfileUseCase), FirebaseTokenViewModel by firebaseTokenViewModel {

    /**
     * The list is typed as Any because the builder mixes row types. Each rebuild replaces the
     * whole list.
     */
    private val _initSettingsData = SingleLiveEvent<List<Any>>()
    val initSettingsData: LiveData<List<Any>> get() = _initSettingsData

    private val context = getApplication<Application>()
    /**
     * The builder gets the application context through a WeakReference. onCleared calls its clear,
     * so it is released along with the ViewModel.
     */
    private val settingsData = UISettingsData(WeakReference(context))

    /**
     * Only the regular profile path fills this. The eshop path leaves it as it was, which is empty
     * on a first load.
     */
    private var contactPhone: String = ""
    /**
     * The fragment can read this, but only the profile loaders write it. For eshop users it holds
     * the msisdn, or an empty string.
     */
    var notificationEmail: String = ""
        private set

    /**
     * True when the selected child account name is empty. It is kept so deleteAccessPinCode can
     * rebuild the list with the same flag.
     */
    private var isMain = true

    override fun onCleared() {
        super.onCleared()
        settingsData.clear()
    }

    fun onViewCreated() {
        // This re-subscribes on every screen open while pushes are stored as on. That also writes
        // the on state again and reports push enabled to analytics.
        if (isPushNotificationIsOnUseCase.execute()) subscribeToTopic("pushInfoTalrevia")
        checkForNextStates()
        sendAnalyticalSimpleEvent("settingsMainUser", this::class.java.name)
    }

    fun onSettingsItemClick(data: UIBaseSetting) {
        // The enum ordinal is the redirect key, so reordering SettingsActionType constants changes
        // which screen opens.
        redirectToFragment(data.action.ordinal)
    }

    fun onSettingsSwitch(data: UISettingsWithSwitch) {
        when (data.action) {
            SettingsActionType.LOGIN_BY_FACE_ID -> useFaceIdUseCase.execute(data.switchValue)
            SettingsActionType.LOGIN_BY_FINGERPRINT -> useFingerPrintUseCase.execute(data.switchValue)
            SettingsActionType.CHANGE_PUSH_STATE -> {
                // The new state is stored first. subscribeToTopic then writes true again, or
                // unsubscribeFromTopic writes false again.
                setPushNotificationStateUseCase.execute(data.switchValue)
                if (data.switchValue) {
                    initFirebaseMessagingToken()
                    subscribeToTopic("pushInfoTalrevia")
                } else {
                    unsubscribeFromTopic("pushInfoTalrevia")
                    // makeLogout calls the same method with true.
                    unregisterDevice(false)
                }
            }
            else -> {}
        }
    }

    fun shownConfirmDisableDialog() {
        sendAnalyticalSimpleEvent("settingsPinDisableMainUser", this::class.java.name)
    }

    fun deleteAccessPinCode() {
        deleteAccessPinCodeUseCase.execute()
        // Rebuilds the list from the fields stored by the last profile load, so the pin row shows
        // the deletion without reloading the profile.
        getSettingsData(notificationEmail, contactPhone, isMain)
    }

    fun makeLogout() {
        unregisterDevice(true)
    }

    val contactPhoneNumber get() = contactPhone

    private fun checkForNextStates() {
        // Only one loader runs per call, chosen by the stored eshop flag.
        if (isUserEshopValueUseCase.execute()) getEshopProfile() else getProfile()
    }

    private fun getProfile() {
        // A null profile shows the error version of the list instead of rows built from empty
        // values.
        getProfileUseCase.execute(LoadingType.PULL_TO_REFRESH) { profile ->
            if (profile != null) {
                contactPhone = profile.contactPhone
                notificationEmail = profile.notificationEmail
                isMain = getSelectedChildAccountNameUseCase.execute().isEmpty()
                getSettingsData(notificationEmail, contactPhone, isMain)
            } else {
                getSettingDataWithError()
            }
        }
    }

    private fun getEshopProfile() {
        launchWithError(
            request = { getEshopProfileUseCase.execute() },
            onSuccess = { response ->
                notificationEmail = response?.msisdn.orEmpty()
                isMain = getSelectedChildAccountNameUseCase.execute().isEmpty()
                getSettingsData(notificationEmail, contactPhone, isMain)
            },
            onError = {
                getSettingDataWithError()
            },
            loadingType = LoadingType.NONE
        )
    }

    /**
     * The email and phone strings are passed as-is into the builder.
     */
    private fun getSettingsData(notificationEmail: String, contactPhone: String, isMain: Boolean) {
        // LiveData's value setter requires the main thread. This works only if the profile
        // callbacks deliver there.
        _initSettingsData.value = settingsData.getData(
            lang = getCurrentLocaleUseCase.execute("ru"),
            isUserHasAccessPinCode = isUserHasAccessPinCodeUseCase.execute(),
            isFaceIdEnabled = isUseFaceIdUseCase.execute(),
            isFingerPrintEnabled = isUseFingerPrintUseCase.execute(),
            isPushEnabled = isPushNotificationIsOnUseCase.execute(),
            notificationEmail = notificationEmail,
            isMain = isMain,
            isEshopUser = isUserEshopValueUseCase.execute(),
            contactPhone = contactPhone
        )
    }

    private fun getSettingDataWithError() {
        // The error list needs only the language and no profile values.
        _initSettingsData.value = settingsData.getDataWithError(
            lang = getCurrentLocaleUseCase.execute("ru")
        )
    }

    private fun subscribeToTopic(topic: String) {
        // The returned Task is not awaited, so the stored state and analytics change before the
        // subscription is confirmed.
        firebaseMessaging.subscribeToTopic(topic)
        setPushNotificationStateUseCase.execute(true)
        pushNotificationAnalytics.onPushEnable(true)
    }

    private fun unsubscribeFromTopic(topic: String) {
        // Mirrors subscribeToTopic. The stored state and analytics are set to false without
        // waiting for the unsubscribe to finish.
        firebaseMessaging.unsubscribeFromTopic(topic)
        setPushNotificationStateUseCase.execute(false)
        pushNotificationAnalytics.onPushEnable(false)
    }
}
