/*
 * Runs a phone-number registration flow across several screens. It verifies a selfie token against
 * the face image from a document scan, fills form fields from the scan's metadata, and validates
 * address and contact input before each move forward. It then requests an OTP for the stored phone
 * number and finally submits everything it has collected. Each step saves its data in private
 * fields that only doRegisterClient reads, so fields from steps that never ran are sent as empty
 * strings. Results reach the UI through one-shot LiveData events or through the base class's
 * redirectToFragment and showError.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.registerNumber

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.OtpIdDataSource
import kz.evtedor.talrevia.common.constant.Constants
import kz.evtedor.talrevia.ui.authorized.presentation.veridoc.BaseScanResult
import kz.evtedor.talrevia.ui.authorized.presentation.veridoc.DocScanResult
import kz.evtedor.talrevia.ui.unauthorized.data.models.RegisterNumberAddressDTO
import kz.evtedor.talrevia.ui.unauthorized.data.models.RegisterNumberContactDTO
import kz.evtedor.talrevia.ui.unauthorized.data.models.RegisterNumberMainInfoDTO
import kz.evtedor.talrevia.ui.unauthorized.domain.ClientRegistrationUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.ResetPasswordUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.VerifyPhotoRegistrationNumberUseCase
import kz.evtedor.talrevia.ui.unauthorized.presentation.registerNumber.model.ClientRegistrationParam
import kz.evtedor.talrevia.utils.getBase64ImageFromFile
import kz.evtedor.talrevia.utils.isEmailValid
import kz.evtedor.talrevia.utils.isPhoneNumberCorrect
import kz.evtedor.talrevia.utils.ext.toDateFormat

class BaseRegistrationViewModel(
    private val verifyPhotoRegistrationNumberUseCase: VerifyPhotoRegistrationNumberUseCase,
    private val clientRegistrationUseCase: ClientRegistrationUseCase,
    private val resetPasswordUseCase: ResetPasswordUseCase,
    private val otpIdDataSource: OtpIdDataSource,
    private val context: Context
) : CoreLaunchViewModel() {

    private var address: RegisterNumberAddressDTO? = null
    private var contact: RegisterNumberContactDTO? = null
    private var docScanResult: BaseScanResult? = null
    private var registerNumberMainInfoData: RegisterNumberMainInfoDTO? = null
    /**
     * Holds the token given to verifyPhoto; it is sent as selfieId at registration.
     */
    private var selfieId: String? = null
    
    /**
     * Set by onViewCreated and empty when the argument is absent; it is used for the OTP request
     * and copied into the main info snapshot.
     */
    private var phoneNumber: String = ""

    /**
     * The scanned-field events are emitted once each, only from initScannedData.
     */
    private val _nameLiveData = SingleLiveEvent<String>()
    val nameLiveData: LiveData<String> get() = _nameLiveData

    private val _surnameLiveData = SingleLiveEvent<String>()
    val surnameLiveData: LiveData<String> get() = _surnameLiveData

    /**
     * Each Pair carries the value and whether it is non-empty. For example, a null or ""
     * patronymic gives a false flag, and "Ivanovich" gives ("Ivanovich", true).
     */
    private val _patronymicLiveData = SingleLiveEvent<Pair<String?, Boolean>>()
    val patronymicLiveData: LiveData<Pair<String?, Boolean>> get() = _patronymicLiveData

    private val _birthdayLiveData = SingleLiveEvent<String>()
    val birthdayLiveData: LiveData<String> get() = _birthdayLiveData

    private val _iinLiveData = SingleLiveEvent<Pair<String?, Boolean>>()
    val iinLiveData: LiveData<Pair<String?, Boolean>> get() = _iinLiveData

    private val _docNumberLiveData = SingleLiveEvent<Pair<String?, Boolean>>()
    val docNumberLiveData: LiveData<Pair<String?, Boolean>> get() = _docNumberLiveData

    /**
     * Emitted only by startRegistration when the response has an otpId.
     */
    private val _navigateToGetOtpIdActivity = SingleLiveEvent<Bundle>()
    val navigateToGetOtpIdActivity: LiveData<Bundle> get() = _navigateToGetOtpIdActivity

    /**
     * Should run before initScannedData and startRegistration, because both read phoneNumber.
     */
    fun onViewCreated(arguments: Bundle?) {
        phoneNumber = arguments?.getString("ARG_PHONE_NUMBER") ?: ""
    }
    /**
     * Stores the token and scan before the request, so later steps see them even when verification
     * fails. The face image is base64-encoded from facePath and paired with the token. A response
     * with verified true advances the flow; anything else shows its message, or an empty one if
     * there is none.
     */
    fun verifyPhoto(token: String, docScanResult: BaseScanResult?) {
        selfieId = token
        this.docScanResult = docScanResult
        launch(
            request = {
                verifyPhotoRegistrationNumberUseCase.execute(
                    getBase64ImageFromFile((docScanResult as DocScanResult).facePath).orEmpty() to token
                )
            },
            onSuccess = {
                if(it?.verified == true)
                    redirectToFragment(R.id.action_from_registerNumberFragment_to_registerNumberMainInfoFormFragment)
                else showError(it?.message ?: "")
            }
        )
    }

    /**
     * Does nothing until verifyPhoto has stored a scan.
     */
    fun initScannedData(){
        (docScanResult)?.let{data->
            val name = data.meta.getNotEmptyValue("first_name", "mrz_first_name")
            // Name fields prefer the printed value and fall back to the MRZ value.
            val surname = data.meta.getNotEmptyValue("last_name", "mrz_last_name")
            val patronymic =  data.meta.getNotEmptyValue("middle_name", "mrz_middle_name")
            // Birth date and document number come only from MRZ keys.
            val birth = data.meta["mrz_birth_date"]
            // The IIN falls back to the MRZ optional-data field.
            val iin = data.meta.getNotEmptyValue("iin", "mrz_optional_data")
            val docNumber =  data.meta["mrz_doc_number"]
            _nameLiveData.value = name
            _surnameLiveData.value = surname
            _patronymicLiveData.value = patronymic to !patronymic.isNullOrEmpty()
            // The birthday stays null when the MRZ date is missing.
            _birthdayLiveData.value = birth?.toDateFormat()
            _iinLiveData.value = iin to !iin.isNullOrEmpty()
            _docNumberLiveData.value = docNumber to !docNumber.isNullOrEmpty()
            // This snapshot is the source of msisdn, the IIN and the names in doRegisterClient,
            // with phoneNumber fixed at its value at this moment.
            registerNumberMainInfoData = RegisterNumberMainInfoDTO(name, surname, patronymic, birth, iin, docNumber, phoneNumber)
        }
    }

    // Uses the value under key, falling back to fallbackKey when key is missing or empty
    private fun Map<String, String>.getNotEmptyValue(key: String, fallbackKey: String): String?{
        // An empty value under key falls back to fallbackKey.
        return this[key]?.takeIf { it.isNotEmpty() } ?: this[fallbackKey]
    }

    /**
     * Only city and street are required; home may be empty.
     */
    fun checkAddressInfoValues(city: String, street: String, home: String){
        if(city.isNotEmpty() && street.isNotEmpty()) {
            address = RegisterNumberAddressDTO(city, street, home)
            redirectToFragment(R.id.action_from_registerNumberAdditionalInfoFirstFragment_to_registerNumberAdditionalInfoSecondFragment)
        }
        else showError(context.getString(R.string.register_number_empty_city_street))
    }

    /**
     * The email is checked first, so when both values are invalid only the email error appears.
     * This phoneNumber parameter is the contact number, not the phoneNumber field.
     */
    fun checkContactInfoValues(email: String, phoneNumber: String){
        when{
            !email.isEmailValid() -> showError(context.getString(R.string.auth_enter_valid_email))
            !phoneNumber.isPhoneNumberCorrect() -> showError(context.getString(R.string.enter_valid_phone_number))
            else ->{
                // The contact is stored only when both checks pass.
                contact = RegisterNumberContactDTO(email, phoneNumber)
                redirectToFragment(
                    R.id.action_from_registerNumberAdditionalInfoSecondFragment_to_registerNumberConditionFragment,
                    bundleOf("ARG_URL" to Constants.PUBLIC_CONTRACT_URL)
                )
            }
        }
    }

    /**
     * Requests an OTP through resetPasswordUseCase for phoneNumber, with an empty second value.
     */
    fun startRegistration(){
        launch(
            request = { resetPasswordUseCase.execute(phoneNumber to "") },
            onSuccess = {
                if(it?.otpId != null) {
                    // Saved so that doRegisterClient can read it later from the data source.
                    otpIdDataSource.setOtpId(it.otpId)
                    // The bundle carries the number, the message, the OTP id and the block
                    // interval to the OTP screen.
                    val bundle = bundleOf(
                        "ARG_PHONE_NUMBER" to phoneNumber,
                        "EXTRA_MESSAGE" to it.message,
                        "ARG_OTP_ID" to it.otpId,
                        "ARG_BLOCK_INTERVAL" to it.blockInterval
                    )
                    _navigateToGetOtpIdActivity.value = bundle
                } else showError(it?.message ?: "")
            }
        )
    }

    /**
     * The images are base64-encoded while the parameter is built, before launch runs.
     * registerDevice is sent as recoverPassword and is also passed on to the result screen. The
     * OTP id is read at call time, so startRegistration's success must come first.
     */
    fun doRegisterClient(registerDevice: Boolean){
        val param = ClientRegistrationParam(
            msisdn = registerNumberMainInfoData?.phoneNumber.orEmpty(),
            otpId = otpIdDataSource.getOtpId(),
            iin = registerNumberMainInfoData?.iin.orEmpty(),
            lastName = registerNumberMainInfoData?.surname.orEmpty(),
            firstName = registerNumberMainInfoData?.name.orEmpty(),
            middleName = registerNumberMainInfoData?.patronymic.orEmpty(),
            registrationCity = address?.city.orEmpty(),
            registrationStreet = address?.street.orEmpty(),
            registrationHouse = address?.home.orEmpty(),
            email = contact?.email.orEmpty(),
            contactMsisdn = contact?.phoneNumber.orEmpty(),
            selfieId = selfieId.orEmpty(),
            selfie = getBase64ImageFromFile((docScanResult as DocScanResult).facePath).orEmpty(),
            idCardFront = getBase64ImageFromFile((docScanResult as DocScanResult).frontPath).orEmpty(),
            idCardBack = getBase64ImageFromFile((docScanResult as DocScanResult).backPath).orEmpty(),
            recoverPassword = registerDevice
        )
        // Success always navigates to the result screen without checking the response, and the
        // message may be null.
        launch(
            request = {
                clientRegistrationUseCase.execute(param)
            },
            onSuccess = {
                val bundle = bundleOf(
                    "ARG_PHONE_NUMBER" to registerNumberMainInfoData?.phoneNumber.orEmpty(),
                    "EXTRA_MESSAGE" to it?.message,
                    "ARG__EXTRA_REGISTER_DEVICE" to registerDevice
                )
                redirectToFragment(R.id.action_from_registerNumberConditionFragment_to_registerNumberResultFragment, bundle)
            }
        )
    }
}
