/*
 * Holds the state behind the additional phone number screen: a mode flag read from the arguments,
 * a validity flag for the confirm button, and one-shot result events. Add and change both call the
 * same use case with the same number; only the event fired afterwards differs. Each success takes
 * the server message, using an empty string when it is absent, shows it through the base class and
 * then fires its event. If init is not called before onConfirmButtonClick, the add path is taken.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.additionalPhoneNumber

import android.os.Bundle
import androidx.lifecycle.LiveData
import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent
import kz.evtedor.talrevia.ui.authorized.data.models.MessageApiModel
import kz.evtedor.talrevia.ui.authorized.domain.AddOrChangeAdditionalPhoneNumberUseCase
import kz.evtedor.talrevia.ui.authorized.domain.RemoveAdditonalPhoneNumberUseCase
import kz.evtedor.talrevia.utils.isPhoneNumberCorrect

class AdditionalPhoneNumberViewModel(
    private val addOrChangeAdditionalPhoneNumberUseCase: AddOrChangeAdditionalPhoneNumberUseCase,
    private val removeAdditonalPhoneNumberUseCase: RemoveAdditonalPhoneNumberUseCase
) : CoreLaunchViewModel(addOrChangeAdditionalPhoneNumberUseCase,removeAdditonalPhoneNumberUseCase) {
    /**
     * False means add mode; it stays false when the arguments are null or lack the key.
     */
    private var isChangeView: Boolean = false

    private val _successAdded = SingleLiveEvent<Unit>()
    val successAdded: LiveData<Unit> = _successAdded
    private val _successChanged = SingleLiveEvent<Unit>()
    val successChanged: LiveData<Unit> = _successChanged
    private val _successRemoved = SingleLiveEvent<Unit>()
    val successRemoved: LiveData<Unit> = _successRemoved
    private val _confirmButtonEnabled = SingleLiveEvent<Boolean>()
    val confirmButtonEnabled: LiveData<Boolean> = _confirmButtonEnabled

    fun init(args: Bundle?) {
        args?.let {
            isChangeView = args.getBoolean("ARG_IS_CHANGE_ADDITIONAL_NUMBER_VIEW", false)
        }
    }

    fun checkPhoneNumber(phoneNumber: String) {
        // Recomputed on every text change, so the button state follows the latest input.
        _confirmButtonEnabled.value = phoneNumber.isPhoneNumberCorrect()
    }

    fun onConfirmButtonClick(phoneNumber: String) {
        if (isChangeView) {
            changeAdditionalPhoneNumber(phoneNumber)
        } else {
            addAdditionalPhoneNumber(phoneNumber)
        }
    }

    private fun addAdditionalPhoneNumber(phoneNumber: String) {
        addOrChangeAdditionalPhoneNumberUseCase.execute(param = phoneNumber, result = { messageApiModel: MessageApiModel? ->
            val message = messageApiModel?.message ?: ""
            showSuccessMessage(message)
            _successAdded.value = Unit
        })
    }

    private fun changeAdditionalPhoneNumber(phoneNumber: String) {
        addOrChangeAdditionalPhoneNumberUseCase.execute(param = phoneNumber, result = { messageApiModel: MessageApiModel? ->
            val message = messageApiModel?.message ?: ""
            showSuccessMessage(message)
            _successChanged.value = Unit
        })
    }

    fun removeAdditionalPhoneNumber() {
        // Takes no number; the use case runs without a param.
        removeAdditonalPhoneNumberUseCase.execute(result = { messageApiModel: MessageApiModel? ->
            val message = messageApiModel?.message ?: ""
            showSuccessMessage(message)
            _successRemoved.value = Unit
        })
    }
}
