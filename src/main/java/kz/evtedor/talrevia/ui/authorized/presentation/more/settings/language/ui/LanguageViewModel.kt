/*
 * Reads and stores the chosen app language and exposes the language rows to the screen.
 * getLanguagesData builds the rows from the current code. onLanguageItemClick stores the new code,
 * then in a coroutine calls sendLocalLanguage and only afterwards emits onLanguageChange.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.language.ui

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.belrevo.core_application.presentation.viewModel.CoreAndroidLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent

import java.lang.ref.WeakReference

import kotlinx.coroutines.launch

import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleEvent
import kz.evtedor.talrevia.ui.authorized.domain.GetCurrentLocaleUseCase
import kz.evtedor.talrevia.ui.authorized.domain.SetCurrentLocaleUseCase
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.language.data.UILanguagesData
import kz.evtedor.talrevia.ui.authorized.presentation.more.settings.language.model.UILanguageItem
import kz.zalvafen.notifications.pushes.domain.repository.PushNotificationLanguageRepository

class LanguageViewModel(
    private val getCurrentLocaleUseCase: GetCurrentLocaleUseCase,
    private val setCurrentLocaleUseCase: SetCurrentLocaleUseCase,
    private val pushNotificationLanguageRepository: PushNotificationLanguageRepository,
    application: Application
) : CoreAndroidLaunchViewModel(application) {

    private val _initLanguagesData = SingleLiveEvent<List<Any>>()
    private val _onLanguageChange = SingleLiveEvent<Unit>()

    private val context: Application = getApplication()
    /**
     * Holds the application context, not an activity, through a WeakReference cleared in
     * onCleared.
     */
    private var languageData: UILanguagesData = UILanguagesData(WeakReference(context))

    init {
        sendAnalyticalSimpleEvent("settingsPageSetLangMainUser", javaClass.simpleName)
    }

    val initLanguagesData: LiveData<List<Any>> get() = _initLanguagesData
    val onLanguageChange: LiveData<Unit> get() = _onLanguageChange

    fun getLanguagesData() {
        // The returned code decides which row is active; a code matching neither row yields a list
        // with no active row.
        val langCode = getCurrentLocaleUseCase.execute("ru")
        _initLanguagesData.value = languageData.getData(langCode)
    }

    fun onLanguageItemClick(item: UILanguageItem) {
        val locale = item.langCode
        // Stored before the coroutine starts, so the new code is in place when the fragment
        // rebuilds the list on onLanguageChange.
        setCurrentLocaleUseCase.execute(locale)
        viewModelScope.launch {
            // If this throws, the coroutine ends and onLanguageChange is not emitted.
            pushNotificationLanguageRepository.sendLocalLanguage()
            _onLanguageChange.value = Unit
        }
    }

    override fun onCleared() {
        super.onCleared()
        languageData.clear()
    }
}
