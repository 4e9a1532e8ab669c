/*
 * Reads a label and a URL from fragment arguments and publishes them once, as a pair, through a
 * single-delivery event.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.options

import android.os.Bundle
import androidx.lifecycle.LiveData
import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent

class OptionsFragmentViewModel : CoreLaunchViewModel() {

    // LiveData properties
    private val _initView = SingleLiveEvent<Pair<String, String>>()

    val initView: LiveData<Pair<String, String>>
        get() = _initView

    fun onViewCreated(bundle: Bundle) {
        // Both keys must be present, otherwise nothing is emitted and the screen gets no title or
        // page.
        if (bundle.containsKey("ARG_AUTH_OPTION_MENU_LABEL") && bundle.containsKey("ARG_AUTH_OPTION_MENU_URL")) {
            val label = bundle.getString("ARG_AUTH_OPTION_MENU_LABEL")
            val url = bundle.getString("ARG_AUTH_OPTION_MENU_URL")
            // A key stored with a null value becomes an empty string.
            _initView.value = label.orEmpty() to url.orEmpty()
        }
    }
}
