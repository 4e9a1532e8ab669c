/*
 * Collects a router phone number, checks it, and moves to the Wi‑Fi password page once it is
 * verified. Input from arguments or the text field is reduced to digits by the view model. If the
 * result has ten characters, it goes to the view model for verification. The view model's
 * `ViewState` stream then shows or hides the progress bar, shows an error snackbar, or navigates
 * when the returned `loginTransition` matches `LOGIN_TRANSITION_GO_TO_LOGIN_WIFI`. All view access
 * goes through `binding`, which is only valid between `onCreateView` and `onDestroyView`.
 */
package kz.talrevia.authorization.wifi.presentation.msisdn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import kz.talrevia.authorization.R
import kz.talrevia.authorization.databinding.FragmentAuthWifiMsisdnPageBinding
import kz.talrevia.authorization.wifi.presentation.navigation.AuthWifiMsisdnPageNavigator
import kz.talrevia.core.ui.view.showSnackbar
import kz.talrevia.core.ui.watcher.MaskWatcher
import kz.zalvafen.core.ui.model.ViewState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kz.talrevia.core.ui.R as CoreUiR

class AuthWifiMsisdnPageFragment : Fragment() {

    private var _binding: FragmentAuthWifiMsisdnPageBinding? = null
    /**
     * Throws if read before `onCreateView` or after `onDestroyView`, so callbacks must only touch
     * it while the view exists.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModel<AuthWifiMsisdnPageViewModel>()
    /**
     * Resolved on first use with this fragment's nav controller, so it must not be touched before
     * the fragment is in a navigation host.
     */
    private val navigator: AuthWifiMsisdnPageNavigator by inject { parametersOf(findNavController()) }

    /**
     * Each argument is read once on first access; with no arguments bundle, this is false and the
     * strings are null.
     */
    private val isUserAuthorizedArg: Boolean by lazy { arguments?.getBoolean(IS_USER_AUTHORIZED) ?: false }
    private val msisdnArg: String? by lazy { arguments?.getString(WIFI_ROUTER_MSISDN_NUMBER) }
    private val mbbModelArg: String? by lazy { arguments?.getString(WIFI_ROUTER_MBB_MODEL) }
    /**
     * Null only when there is no arguments bundle; a missing key gives false, and callers default
     * null to false.
     */
    private val isCameByDeeplink: Boolean? by lazy { arguments?.getBoolean(IS_CAME_BY_DEEPLINK) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAuthWifiMsisdnPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        observeViewModel()
        setupUiEventListeners()

        // An authorized user with a number but no model is verified straight away. An unauthorized
        // user goes straight to the password page only when both number and model were passed;
        // otherwise the page waits for input.
        if (isUserAuthorizedArg) {
            // `it` is the number or an empty string, but the inner check only proceeds when a
            // number was actually passed.
            msisdnArg.orEmpty().let {
                if (msisdnArg != null && mbbModelArg == null) {
                    onVerifyWifiMsisdn(viewModel.filterMsisdnToDigits(it))
                }
            }
        } else {
            skipMsisdnPageWhenHasUserAuth()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view hierarchy is not kept alive by the
        // fragment.
        _binding = null
    }

    private fun setupViews() {
        msisdnArg?.let {
            // Prefills the field with the masked form; the digits are recovered later through
            // `filterMsisdnToDigits`.
            binding.wifiAuthMsisdnPagePhone.setText(viewModel.createMaskedMsisdn(it))
        }
    }

    private fun observeViewModel() {
        // Tied to the view lifecycle, so states arriving after `onDestroyView` are not delivered
        // to the released binding.
        viewModel.authWifiMsisdnPageViewState.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is ViewState.Data -> {
                    hideProgressBar()
                    handleAuthWifiDataViewState(viewState.data)
                }

                is ViewState.Error -> {
                    hideProgressBar()
                    // The snackbar text is the error's message, which may be empty.
                    showErrorDialog(WifiMsisdnPageError.API_ERROR, viewState.error)
                }

                is ViewState.Loading -> showProgressBar()
            }
        }
    }

    private fun setupUiEventListeners() {
        binding.wifiAuthMsisdnPageToolbarRightButton.setOnClickListener {
            navigator.navigate(AuthWifiMsisdnNavigateOption.NavigationBackToPreviousPage)
        }

        // Formats the number as it is typed; every read of the field strips it back to digits
        // before use.
        binding.wifiAuthMsisdnPagePhone.addTextChangedListener(
            MaskWatcher.PhoneNumberMaskWatcher
        )
        binding.wifiAuthMsisdnPagePhone.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == 6) {
                onVerifyWifiMsisdn(viewModel.filterMsisdnToDigits(binding.wifiAuthMsisdnPagePhone.text.toString()))
            }
            // Returning false leaves the action to the default handling as well.
            false
        }
        binding.wifiAuthMsisdnPageActionButton.setOnClickListener {
            // The event is sent on every click, even when the number then fails the length check.
            viewModel.onSendAmplitudeEvent(
                "AddRouter_SendPhone_Click",
                mapOf("version" to "1")
            )

            onVerifyWifiMsisdn(viewModel.filterMsisdnToDigits(binding.wifiAuthMsisdnPagePhone.text.toString()))
        }
    }

    private fun skipMsisdnPageWhenHasUserAuth() {
        msisdnArg?.let {
            mbbModelArg?.let { mbbModel ->
                navigator.navigate(
                    AuthWifiMsisdnNavigateOption.NavigationToAuthWifiPasswordPage(
                        isUserAuthorized = isUserAuthorizedArg,
                        msisdn = it,
                        mbbModel = mbbModel,
                        isCameByDeeplink = isCameByDeeplink ?: false
                    )
                )
            }
        }
    }

    /**
     * A filtered value of ten characters such as 7012345678 is sent for verification. Nine
     * characters shows the tariff snackbar, and no request is made.
     */
    private fun onVerifyWifiMsisdn(filteredMsisdn: String) {
        if (isMsisdnCorrect(filteredMsisdn)) {
            viewModel.onVerifyWifiMsisdn(filteredMsisdn)
        } else {
            showErrorDialog(WifiMsisdnPageError.TARIFF_ERROR)
        }
    }

    private fun handleAuthWifiDataViewState(dataViewState: AuthWifiMsisdnPageViewState) {
        when (dataViewState) {
            is AuthWifiMsisdnPageViewState.OnWifiMsisdnVerificationDataFetched -> onNavigateToLoginPage(
                dataViewState.data.loginTransition,
                dataViewState.data.mbbModel,
                isCameByDeeplink
            )
        }
    }

    private fun onNavigateToLoginPage(loginTransition: String?, mbbModel: String?, isCameByDeeplink: Boolean?) {
        // A null or unmatched `loginTransition` is treated as the number having no suitable
        // tariff.
        when (loginTransition) {
            LOGIN_TRANSITION_GO_TO_LOGIN_WIFI -> {
                navigator.navigate(
                    AuthWifiMsisdnNavigateOption.NavigationToAuthWifiPasswordPage(
                        isUserAuthorized = isUserAuthorizedArg,
                        msisdn = getMsisdn(),
                        mbbModel = mbbModel.orEmpty(),
                        isCameByDeeplink = isCameByDeeplink ?: false
                    )
                )
            }

            else -> showErrorDialog(
                WifiMsisdnPageError.TARIFF_ERROR
            )
        }
    }

    private fun getMsisdn(): String {
        return viewModel.filterMsisdnToDigits(binding.wifiAuthMsisdnPagePhone.text.toString())
    }

    private fun isMsisdnCorrect(msisdn: String) = msisdn.length == MSISDN_LENGTH

    private fun showProgressBar() {
        binding.wifiAuthMsisdnPageProgressBar.root.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        binding.wifiAuthMsisdnPageProgressBar.root.visibility = View.GONE
    }

    /**
     * The three kinds share the same error snackbar layout anchored near the toolbar and differ
     * only in title and message. `throwable` is read only for `API_ERROR`.
     */
    private fun showErrorDialog(errorType: WifiMsisdnPageError, throwable: Throwable? = null) {
        when (errorType) {
            WifiMsisdnPageError.GENERAL_ERROR -> {
                val generalErrorTitle = getString(CoreUiR.string.common_error_alert_label)
                val generalErrorMessage = getString(R.string.common_error_alert_message)
                val customSnackbar =
                    layoutInflater.inflate(
                        CoreUiR.layout.custom_snackbar_error,
                        null
                    )
                showSnackbar(
                    generalErrorTitle,
                    generalErrorMessage,
                    customSnackbar,
                    binding.wifiAuthMsisdnPageToolbar
                )
            }

            WifiMsisdnPageError.API_ERROR -> {
                val errorTitle =
                    getString(CoreUiR.string.common_error_alert_label)
                // A missing throwable or a null message yields an empty message line.
                val errorMessage = throwable?.message ?: ""
                val customSnackbar =
                    layoutInflater.inflate(CoreUiR.layout.custom_snackbar_error, null)
                showSnackbar(
                    errorTitle,
                    errorMessage,
                    customSnackbar,
                    binding.wifiAuthMsisdnPageToolbar
                )
            }

            WifiMsisdnPageError.TARIFF_ERROR -> {
                val generalErrorTitle =
                    getString(R.string.wifi_router_no_tariff_error_title)
                val generalErrorMessage =
                    getString(R.string.wifi_router_no_tariff_error_message)
                val customSnackbar =
                    layoutInflater.inflate(CoreUiR.layout.custom_snackbar_error, null)
                showSnackbar(
                    title = generalErrorTitle,
                    message = generalErrorMessage,
                    snackView = customSnackbar,
                    viewToFindParentFrom = binding.wifiAuthMsisdnPageToolbar
                )
            }
        }
    }

    private enum class WifiMsisdnPageError {
        GENERAL_ERROR,
        API_ERROR,
        TARIFF_ERROR,
    }

    companion object {
        const val IS_USER_AUTHORIZED = "IS_USER_AUTHORIZED"
        const val WIFI_ROUTER_MSISDN_NUMBER = "WIFI_ROUTER_MSISDN_NUMBER"
        const val WIFI_ROUTER_MBB_MODEL = "mbbModel"
        const val IS_CAME_BY_DEEPLINK = "IS_CAME_BY_DEEPLINK"

        /**
         * Compared against the `loginTransition` string in the verification response.
         */
        const val LOGIN_TRANSITION_GO_TO_LOGIN_WIFI = "gotoLoginWiFi"
        /**
         * Required digit count after filtering, checked before any verification request.
         */
        private const val MSISDN_LENGTH = 10
    }
}
