/*
 * Holds the porting phone number as the user types it and validates it when saving. A number of
 * the right length is checked with MnpRepository on ioDispatcher. A portable number is saved
 * locally and reported to analytics before the valid state is posted. Every outcome reaches the UI
 * through the single viewState LiveData as loading, data or error.
 */
package kz.zalvafen.mnp.impl.presentation.screen.porting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.model.LoadingType
import kz.zalvafen.core.ui.model.ViewState
import kz.zalvafen.mnp.api.domain.repository.MnpLocalStorageRepository
import kz.zalvafen.mnp.impl.domain.repository.MnpRepository
import kz.zalvafen.mnp.impl.presentation.analytics.MnpAnalytics

class PhoneNumberPortingViewModel(
    private val mnpLocalStorageRepository: MnpLocalStorageRepository,
    private val mnpRepository: MnpRepository,
    private val mnpAnalytics: MnpAnalytics,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    private val _viewState = MutableLiveData<ViewState<PhoneNumberPortingViewState>>()
    val viewState: LiveData<ViewState<PhoneNumberPortingViewState>>
        get() = _viewState

    /**
     * Only onPhoneNumberChanged writes this, so onSavePortingPhoneNumber checks whatever was
     * entered last; it starts empty, which fails the length check.
     */
    private var portingPhoneNumber: String = String.empty

    fun onSavePortingPhoneNumber() {
        // Only the character count is checked here, so "7011234567" (10 chars) goes to the
        // repository, while a 9-char entry is rejected at once with no network call.
        if (portingPhoneNumber.length == PHONE_NUMBER_LENGTH) {
            onPhoneNumberValid()
        } else {
            onPhoneNumberNotValid()
        }
    }

    fun onPhoneNumberChanged(filledProductNumber: String) {
        this.portingPhoneNumber = filledProductNumber
    }

    private fun onPhoneNumberValid() {
        // Loading is posted before the coroutine starts, so the UI shows progress while the
        // repository call runs.
        onLoading()

        // Takes a local copy so that edits made while the request runs cannot change the number
        // that is checked, saved and posted.
        val phoneNumber = portingPhoneNumber
        viewModelScope.launchSafe(ioDispatcher, onError = ::onError) {
            if (mnpRepository.isPhoneNumberPortable(phoneNumber)) {

                // Saving comes first; if it throws, the analytics call and the valid state below
                // are skipped.
                mnpLocalStorageRepository.savePortingPhoneNumber(phoneNumber)
                mnpAnalytics.onPortingPhoneNumberEntered(phoneNumber)

                _viewState.postValue(
                    ViewState.Data(
                        PhoneNumberPortingViewState.PhoneNumberValid(
                            phoneNumber = phoneNumber
                        )
                    )
                )
            } else {
                // A non-portable number posts the same state as a wrong length, so the UI cannot
                // tell the two apart.
                onPhoneNumberNotValid()
            }
        }
    }

    private fun onPhoneNumberNotValid() {
        // postValue is used because this runs both on the caller's thread and inside the IO
        // coroutine.
        _viewState.postValue(
            ViewState.Data(
                PhoneNumberPortingViewState.PhoneNumberNotValid
            )
        )
    }

    private fun onError(throwable: Throwable) {
        _viewState.postValue(ViewState.Error(throwable))
    }

    private fun onLoading() {
        _viewState.postValue(ViewState.Loading(loadingType = LoadingType.Progress))
    }
}

/**
 * Compared with the raw String.length, so any spaces or symbols in the input count towards the 10.
 */
private const val PHONE_NUMBER_LENGTH = 10
