/*
 * Validates a name and sends it with the bind id to the set-name use case. On success it shows the
 * returned message, if there is one, and then after a two-second delay emits navigateTo. An
 * analytics event is sent once when the view model is created. onCleared removes any pending
 * delayed callback.
 */
package kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers.addPhoneNumber.setName

import android.content.Context
import android.os.Handler

import androidx.lifecycle.LiveData

import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleEvent
import kz.evtedor.talrevia.ui.authorized.domain.AddAttachedPhoneNumberSetNameUseCase

class AddPhoneNumberSetNameViewModel(
    private val setNameUseCase: AddAttachedPhoneNumberSetNameUseCase,
    private val context: Context
) : CoreLaunchViewModel() {

    private val _navigateTo = SingleLiveEvent<Any>()

    /**
     * The no-argument Handler is bound to the looper of the thread that constructs this view
     * model.
     */
    private val handler = Handler()

    init {
        sendAnalyticalSimpleEvent("addManagedNumberSetName", javaClass.simpleName)
    }

    val navigateTo: LiveData<Any>
        get() = _navigateTo

    fun saveName(bindId: String?, name: String) {
        // Only an exactly empty name is rejected here. Whitespace trimming is left to the caller.
        if (name.isEmpty()) {
            val string = context.getString(R.string.add_phone_number_error)
            showError(string)

            return
        }

        launch(
            request = {
                setNameUseCase.execute(bindId.orEmpty() to name)
            },
            onSuccess = { dto ->
                dto?.message?.let {
                    // The message is optional. Navigation is scheduled whether or not one is
                    // present.
                    showSuccessMessage(it)
                }

                navigateToByHandler()
            }
        )
    }

    // Closes the screen after a delay so the success message can be seen
    private fun navigateToByHandler() {
        // Each call posts a new callback. The emitted value is a fresh Any that serves only as a
        // signal.
        handler.postDelayed({ _navigateTo.value = Any() }, ADDITIONAL_DELAY)
    }

    override fun onCleared() {
        // A null token removes every pending callback, so a delayed navigation cannot fire after
        // the view model is cleared.
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    companion object {
        private const val ADDITIONAL_DELAY = 2000L
    }
}
