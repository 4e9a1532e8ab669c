/*
 * Drives a phone-number entry screen in a registration flow. onViewCreated reads a phone number, a
 * prefetched operator-check result and a login transition from the arguments, then publishes
 * description, button and number through single-fire LiveData. When no number arrives, it loads
 * the page data itself. The action string, set from either source, decides where doAction
 * navigates. checkNumber validates the number and queries the operator check, then either goes to
 * registration, carrying the stored loginTransition, or emits an alert.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.registerNumber

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleEvent
import kz.evtedor.talrevia.ui.unauthorized.data.models.AlertDTO
import kz.evtedor.talrevia.ui.authorized.data.models.eshop.ButtonDTO
import kz.evtedor.talrevia.ui.unauthorized.data.models.VerifyNumberBelongsToOperatorDTO
import kz.evtedor.talrevia.ui.unauthorized.domain.GetRegistrationPageDataUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.VerifyNumberBelongsToOperatorUseCase
import kz.evtedor.talrevia.utils.isPhoneNumberCorrect

class RegisterNumberViewModel(
    private val context: Context,
    private val getRegistrationPageDataUseCase: GetRegistrationPageDataUseCase,
    private val verifyNumberBelongsToOperatorUseCase: VerifyNumberBelongsToOperatorUseCase
) : CoreLaunchViewModel() {

    /**
     * Stays null unless the arguments carry EXTRA_DATA.
     */
    private var data: VerifyNumberBelongsToOperatorDTO? = null

    private val _descriptionText = SingleLiveEvent<String>()
    val descriptionText: LiveData<String> = _descriptionText

    private val _buttonData = SingleLiveEvent<ButtonDTO>()
    val buttonData: LiveData<ButtonDTO> = _buttonData

    private val _msisdnText = SingleLiveEvent<String>()
    val msisdnText: LiveData<String> = _msisdnText

    private val _alert = SingleLiveEvent<AlertDTO>()
    val alert: LiveData<AlertDTO> = _alert

    /**
     * Holds the number and whether it is empty, e.g. ("", true) when no number was passed.
     */
    private val _phoneNumberLiveData = SingleLiveEvent<Pair<String, Boolean>>()
    val phoneNumberLiveData: LiveData<Pair<String, Boolean>> = _phoneNumberLiveData

    private var phoneNumber = ""
    private var loginTransition = ""
    /**
     * Empty by default, so doAction takes the registration branch until a button action is stored.
     */
    private var action = ""


    fun onViewCreated(arguments: Bundle?) {
        phoneNumber = arguments?.getString("ARG_PHONE_NUMBER") ?: ""
        // Nullable cast: a missing key gives null, and a value of another type throws
        // ClassCastException.
        data = arguments?.get("EXTRA_DATA") as VerifyNumberBelongsToOperatorDTO?
        loginTransition = arguments?.getString("ARG_EXTRA_LOGIN_TRANSITION") ?: ""

        _phoneNumberLiveData.value = Pair(phoneNumber, phoneNumber.isEmpty())

        // The prefetched form fills the screen first; a later page-data load can overwrite these
        // values.
        if (data?.form != null) {
            _descriptionText.value = data?.form?.description ?: ""
            _buttonData.value = data?.form?.button
            action = data?.form?.button?.action ?: ""
        }

        // Page data is fetched only when no number was given; with a number, the screen relies on
        // EXTRA_DATA alone.
        if (phoneNumber.isEmpty()) {
            getRegistrationPageInfo()
        }
    }

    private fun getRegistrationPageInfo() {
        launch(
            { getRegistrationPageDataUseCase.execute(Unit) },
            { dto ->
                action = dto?.button?.action ?: ""
                // In the result callback, action is replaced even when dto is null, becoming empty
                // and sending doAction to registration.
                _descriptionText.value = dto?.description ?: ""
                _buttonData.value = dto?.button
                _msisdnText.value = dto?.msisdn
            }
        )
        // The analytics event is sent from this method each time a page-data load is requested,
        // not from the result callback.
        sendAnalyticalSimpleEvent("registerNumberCheck", javaClass.simpleName)
    }

    private fun checkNumber(phoneNumber: String) {
        // An invalid number stops here with an error message and no operator check.
        if (!phoneNumber.isPhoneNumberCorrect())
            showError(context.getString(R.string.enter_valid_phone_number))
        else
            launch(
                { verifyNumberBelongsToOperatorUseCase.execute(phoneNumber) },
                { dto ->
                    // The redirect below reads loginTransition after this line, so its bundle
                    // carries the value from this response.
                    loginTransition = dto?.loginTransition ?: ""

                    // Only the exact action showClientRegistration redirects. Any other value,
                    // including a missing alert, is posted to alert as is, so observers may
                    // receive null.
                    if (dto?.alert?.button?.action == "showClientRegistration")
                        redirectToRegistration(phoneNumber)
                    else
                        _alert.value = dto?.alert
                }
            )
    }

    /**
     * Every number goes through validation and the operator check; an empty number fails
     * validation.
     */
    fun controlNextMethod(phoneNumber: String) {
        checkNumber(phoneNumber)
    }

    fun doAction(phoneNumber: String) {
        // Only showPlaces leads elsewhere; an empty or unknown action also goes to registration.
        when (action) {
            "showPlaces" -> redirectToOfficesOption()
            "showClientRegistration" -> redirectToRegistration(phoneNumber)
            else -> redirectToRegistration(phoneNumber)
        }
    }

    /**
     * Opens the options web view with a fixed label and URL.
     */
    private fun redirectToOfficesOption() {
        redirectToFragment(
            R.id.optionsWebViewFragment,
            bundleOf(
                "ARG_AUTH_OPTION_MENU_LABEL" to context.getString(R.string.authorization_help_first),
                "ARG_AUTH_OPTION_MENU_URL" to "https://mobile-operator.example/map/1"
            )
        )
    }

    /**
     * Reads loginTransition when called. From checkNumber it holds the response's value; from
     * doAction it holds whatever was stored last, from the arguments or a previous check.
     */
    fun redirectToRegistration(phoneNumber: String) {

        redirectToFragment(
            R.id.action_from_registerNumberFragment_to_registerNumberDocTypeFragment,
            bundleOf(
                "ARG_PHONE_NUMBER" to phoneNumber,
                "ARG_EXTRA_LOGIN_TRANSITION" to loginTransition,
            )
        )
    }
}
