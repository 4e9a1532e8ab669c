/*
 * Supplies the contract page address to PublicContractFragment. onViewCreated reads ARG_URL from
 * the arguments, uses an empty string when it is absent, and emits the result once through a
 * SingleLiveEvent.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.registerNumber.registerNumberCondition

import android.os.Bundle
import androidx.lifecycle.LiveData
import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent

class PublicContractViewModel : CoreLaunchViewModel() {

    private val _initView = SingleLiveEvent<String?>()
    val initView: LiveData<String?> get() = _initView


    fun onViewCreated(bundle: Bundle) {
        val url = bundle.getString("ARG_URL") ?: ""
        _initView.value = url
    }

}
