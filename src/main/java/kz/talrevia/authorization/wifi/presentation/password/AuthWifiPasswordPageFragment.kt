/*
 * Runs the Wi-Fi router password step: it reads the phone number, router model, sign-in and
 * deeplink flags from the fragment arguments, sets the title, button and router animation to
 * match, and sends the typed key to the view model. The keyboard Done action and the action button
 * both filter the text, check its length and start the login. Results come back through the view
 * model's LiveData. A successful login then either binds the router to the signed-in account,
 * using the stored password, or passes control to the coordinator. The back button and the
 * toolbar's left button share the same back-navigation rule.
 */
package kz.talrevia.authorization.wifi.presentation.password

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import kz.talrevia.authorization.R
import kz.talrevia.authorization.databinding.FragmentAuthWifiPasswordPageBinding
import kz.talrevia.authorization.route.AuthWifiCoordinator
import kz.talrevia.authorization.wifi.presentation.navigation.AuthWifiPasswordPageNavigator
import kz.talrevia.core.ui.R as CoreR
import kz.talrevia.core.ui.view.showSnackbar
import kz.talrevia.core.ui.watcher.MaskWatcher
import kz.zalvafen.core.ui.model.ViewState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class AuthWifiPasswordPageFragment : Fragment() {
    private var inputMethodManager: InputMethodManager? = null
    /**
     * Backing field for the view binding. It is non-null only from onCreateView until
     * onDestroyView, so reading binding outside that window throws a NullPointerException.
     */
    private var _binding: FragmentAuthWifiPasswordPageBinding? = null
    private val binding: FragmentAuthWifiPasswordPageBinding get() = _binding!!

    /**
     * Koin's inject resolves lazily on first use, so findNavController is only called once a click
     * or the back callback needs the navigator.
     */
    private val navigator by inject<AuthWifiPasswordPageNavigator> {
        parametersOf(findNavController())
    }
    private val viewModel by viewModel<AuthWifiPasswordPageViewModel>()
    private val coordinator by inject<AuthWifiCoordinator> {
        parametersOf(findNavController())
    }

    /**
     * A missing argument or bundle counts as not signed in, which sends back navigation and the
     * post-login step through the coordinator.
     */
    private val isUserAuthorizedArg by lazy { arguments?.getBoolean("IS_USER_AUTHORIZED") ?: false }
    /**
     * May be null. Back navigation substitutes an empty string, but both login and bind throw when
     * it is missing.
     */
    private val msisdnArg by lazy { arguments?.getString("WIFI_ROUTER_MSISDN_NUMBER") }
    private val mbbModelArg by lazy {
        arguments?.getString("mbbModel")
    } // type1 - type2 are possible values

    /**
     * Nullable, so only an explicit true is treated as arriving by deeplink; null and false both
     * report the main page.
     */
    private val isCameByDeeplink by lazy { arguments?.getBoolean("IS_CAME_BY_DEEPLINK") }

    /**
     * Set only after a submitted key passes the length check, and read when the login result
     * arrives to bind the router.
     */
    private lateinit var wifiPassword: String

    companion object {
        private const val WIFI_ROUTER_MBB_TYPE_1 = "type1"
        private const val WIFI_ROUTER_MBB_TYPE_2 = "type2"

        /**
         * A minimum length, not an exact one, because isPasswordLengthCorrect uses >=. For
         * example, "123" is rejected and "12345" is accepted.
         */
        private const val PASSWORD_LENGTH = 4


        /**
         * Selects which title and message showErrorDialog puts in the error snackbar.
         */
        private enum class WifiPasswordPageError {
            GENERAL_ERROR,
            API_ERROR,
            PASSWORD_ERROR
        }
        const val WIFI_ROUTER_ADDED_SUCCESS_TITLE = "WIFI_ROUTER_ADDED_SUCCESS_TITLE"
        const val WIFI_ROUTER_ADDED_SUCCESS_MESSAGE = "WIFI_ROUTER_ADDED_SUCCESS_MESSAGE"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Kept so onPause and the action button can hide the soft keyboard. It stays null if the
        // service is unavailable, and every use is null-safe.
        inputMethodManager = ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
        _binding = FragmentAuthWifiPasswordPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are filled from the arguments before the observer and listeners are attached, so a
        // delivered state or a click always meets a configured screen.
        setupViews()
        observeViewModel()
        setupUiEventListeners()
        onActivityBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard when the input method is active or the code field still has focus, so
        // it does not linger after the screen is paused.
        if (inputMethodManager?.isActive == true || binding.wifiAuthPasswordPageCode.isFocused) {
            closeKeyboardForPasswordCode()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun onActivityBackPressed() {
        // Registered against viewLifecycleOwner, so the callback is removed with the view. Because
        // it is created enabled, it always consumes the system back press.
        this.activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // A signed-in user returns to the phone number page with the same arguments,
                    // using empty strings for missing ones. Otherwise the coordinator leaves the
                    // flow with only the phone number.
                    if (isUserAuthorizedArg) {
                        navigator.navigate(
                            AuthWifiPasswordNavigateOption.NavigationToAuthWifiMsisdnPage(
                                isUserAuthorized = isUserAuthorizedArg, msisdn = msisdnArg ?: "", mbbModel = mbbModelArg ?: ""
                            )
                        )
                    } else {
                        coordinator.navigateBackToUnauthorized(
                            msisdn = msisdnArg ?: ""
                        )
                    }
                }
            })
    }

    private fun setupViews() = with(binding) {
        if (isUserAuthorizedArg) {
            wifiAuthPasswordPageToolbarTitle.text = getString(R.string.wifi_header_label_adding_router)
            wifiAuthPasswordPageActionButton.text = getString(R.string.wifi_password_add_button)
        } else {
            wifiAuthPasswordPageToolbarTitle.text = getString(R.string.wifi_header_label_enter_router)
            wifiAuthPasswordPageActionButton.text = getString(R.string.wifi_password_enter_button)
        }
        val mbbModel = mbbModelArg
        // For a non-null model other than type1 or type2, neither branch runs, so the label and
        // image keep whatever the layout defines.
        if (mbbModel != null) {
            when (mbbModel) {
                WIFI_ROUTER_MBB_TYPE_1 -> {
                    wifiAuthPasswordPagePasswordLabel.text = getString(R.string.wifi_password_label_white)
                    loadRouterGifAnimation(wifiAuthPasswordPageRouterImage, R.drawable.talrevia_router_white_gif)
                }
                WIFI_ROUTER_MBB_TYPE_2 -> {
                    wifiAuthPasswordPagePasswordLabel.text = getString(R.string.wifi_password_label_black)
                    loadRouterGifAnimation(wifiAuthPasswordPageRouterImage, R.drawable.talrevia_router_black_gif)
                }
            }
        } else {
            Timber.tag("TALREVIA_TIMBER_TAG").d("Unknown wifi router mbb model type: $mbbModelArg for gif image")
            // Without a model, the static white router drawable is loaded instead of an animated
            // one.
            loadRouterGifAnimation(wifiAuthPasswordPageRouterImage, R.drawable.talrevia_router_white)
        }
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops delivery after onDestroyView, which keeps
        // binding access inside the valid window.
        viewModel.authWifiPasswordPageViewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Data -> {
                    hideProgressBar()
                    handleAuthWifiDataViewState(state.data)
                }
                is ViewState.Error -> {
                    hideProgressBar()
                    // Network or API failures show the throwable's own message rather than a fixed
                    // string.
                    showErrorDialog(
                      errorType =  WifiPasswordPageError.API_ERROR,
                        throwable = state.error
                    )
                }
                is ViewState.Loading -> {
                    showProgressBar()
                }
            }
        }
    }

    private fun setupUiEventListeners() = with(binding) {
        wifiAuthPasswordPageToolbarLeftButton.setOnClickListener {
            if (isUserAuthorizedArg) {
               navigator.navigate(
                   AuthWifiPasswordNavigateOption.NavigationToAuthWifiMsisdnPage(
                       isUserAuthorized = isUserAuthorizedArg, msisdn = msisdnArg ?: "", mbbModel = mbbModelArg ?: ""
                   )
               )
            } else {
                coordinator.navigateBackToUnauthorized(
                    msisdn = msisdnArg ?: ""
                )
            }
        }
        // The shared mask watcher reformats the field as the user types. onFilterWifiPassword is
        // applied to the text before its length is checked.
        wifiAuthPasswordPageCode.addTextChangedListener(MaskWatcher.WifiRouterPasswordMaskWatcher)
        wifiAuthPasswordPageCode.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    onLoginToWifiAction(wifiRouterPassword = viewModel.onFilterWifiPassword(wifiAuthPasswordPageCode.text.toString()))
                }
            }
           // Returning false leaves the Done action unconsumed, so the input method still performs
           // its default handling after the login attempt.
           return@setOnEditorActionListener false
        }
        wifiAuthPasswordPageActionButton.setOnClickListener {
            // Both branches send the same event and version, differing only in the previous_page
            // value.
            if (isCameByDeeplink == true) {
                viewModel.onSendAmplitudeEvent(
                    eventType = "AddRouter_SendWiFiKey_Click", mapOf(
                        "previous_page" to "deeplink",
                        "version" to "1"
                    )
                )
            } else {
                viewModel.onSendAmplitudeEvent(
                    eventType = "AddRouter_SendWiFiKey_Click", mapOf(
                        "previous_page" to "mainpage",
                        "version" to "1"
                    )
                )
            }
            // Uses the same filtering and validation path as the Done action, then clears focus
            // and hides the keyboard.
            onLoginToWifiAction(wifiRouterPassword = viewModel.onFilterWifiPassword(wifiAuthPasswordPageCode.text.toString()))
            closeKeyboardForPasswordCode()
        }
    }

    /**
     * Validates the filtered key and only then asks the view model to log in. A null phone number
     * is logged and thrown instead of being sent. Too short a key shows the wrong-key snackbar and
     * leaves wifiPassword unchanged.
     */
    private fun onLoginToWifiAction(wifiRouterPassword: String) {
        if (isPasswordLengthCorrect(wifiRouterPassword)) {
            viewModel.onLoginToWifi(
                msisdn = msisdnArg ?: throw Exception("msisdn of wifi router should not be null").also {
                    Timber.tag("TALREVIA_TIMBER_TAG").e(it)
                },
                wifiPassword = wifiRouterPassword,
                isUserAuthorizedArg = isUserAuthorizedArg
            )
            // Kept for the bind call in handleAuthWifiDataViewState, which needs the same key the
            // login used.
            wifiPassword = wifiRouterPassword
        } else {
            showErrorDialog(WifiPasswordPageError.PASSWORD_ERROR)
        }
    }

    private fun handleAuthWifiDataViewState(dataViewState: AuthWifiPasswordPageViewState) {
        when (dataViewState) {
            is AuthWifiPasswordPageViewState.OnLoginWifiDataFetched -> {
                // A login response with an empty access token is treated as a general failure
                // rather than a success.
                if(dataViewState.data.accessToken.isEmpty()) {
                    showErrorDialog(WifiPasswordPageError.GENERAL_ERROR)
                } else {
                    if (isUserAuthorizedArg) { // if wifi router needs to be added to main account
                        viewModel.onBindWifiRouterToPhone(
                            msisdn = msisdnArg ?: throw Exception("msisdn of wifi router should not be null").also {
                                Timber.tag("TALREVIA_TIMBER_TAG").e(it)
                            },
                            wifiPassword = this::wifiPassword.isInitialized.let {
                                if (it) wifiPassword else {
                                    throw Exception("lateinit password of wifi router should be Initialized").also { exception ->
                                        Timber.tag("TALREVIA_TIMBER_TAG").e(exception)
                                    }
                                }
                            }
                        )
                    } else {
                        // Users who are not signed in finish the flow through the coordinator,
                        // which goes to the PIN code step after login.
                        coordinator.navigateToPinCodeThenToAuthorizedAfterLogin()
                    }
                }
            }

            is AuthWifiPasswordPageViewState.OnBindWifiRouterToPhoneDataFetched -> {
                // The bind response supplies the title and message for the success dialog the
                // coordinator shows after navigating.
                coordinator.navigateToAuthorizedAfterBind(
                    dialogTitle = dataViewState.data.title,
                    dialogMessage = dataViewState.data.message
                )
            }
        }
    }

    private fun isPasswordLengthCorrect(wifiRouterPassword: String): Boolean {
        return wifiRouterPassword.length >= PASSWORD_LENGTH
    }

    private fun showProgressBar() {
        binding.wifiAuthPasswordPageProgressBar.root.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        binding.wifiAuthPasswordPageProgressBar.root.visibility = View.GONE
    }

    /**
     * Builds a new ImageLoader on each call. API 28 (P) and above decode through
     * ImageDecoderDecoder; older versions use GifDecoder, so the GIF drawable animates on both.
     */
    private fun loadRouterGifAnimation(imageView: ImageView, drawableId: Int) {
        val imageLoader = ImageLoader.Builder(imageView.context).components {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
               add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }.build()
        val request = ImageRequest.Builder(imageView.context).data(drawableId).target(imageView).build()
        imageLoader.enqueue(request)
    }

    /**
     * All three cases inflate the same error snackbar layout anchored from the toolbar; only the
     * title and message differ.
     */
    private fun showErrorDialog(
        errorType: WifiPasswordPageError,
        throwable: Throwable? = null
    ) {
        when (errorType) {
            WifiPasswordPageError.GENERAL_ERROR -> {
                showSnackbar(
                    title = getString(CoreR.string.common_error_alert_label),
                    message = getString(R.string.common_error_alert_message),
                    snackView = layoutInflater.inflate(CoreR.layout.custom_snackbar_error, null),
                    viewToFindParentFrom = binding.wifiAuthPasswordPageToolbar
                )
            }
            WifiPasswordPageError.API_ERROR -> {
                // The message falls back to an empty string when there is no throwable or it has
                // no message.
                showSnackbar(
                    title = getString(CoreR.string.common_error_alert_label),
                    message = throwable?.message ?: "",
                    snackView = layoutInflater.inflate(CoreR.layout.custom_snackbar_error, null),
                    viewToFindParentFrom = binding.wifiAuthPasswordPageToolbar
                )
            }

            WifiPasswordPageError.PASSWORD_ERROR -> {
                showSnackbar(
                    title = getString(R.string.wifi_router_wrong_key_error_title),
                    message = getString(R.string.wifi_router_wrong_key_error_message),
                    snackView = layoutInflater.inflate(CoreR.layout.custom_snackbar_error, null),
                    viewToFindParentFrom = binding.wifiAuthPasswordPageToolbar
                )
            }
        }
    }
    /**
     * Clears focus first, then hides the keyboard for the field's window. It returns
     * hideSoftInputFromWindow's result, or null when there is no input method manager; current
     * callers ignore the value.
     */
    private fun closeKeyboardForPasswordCode(): Boolean? {
        binding.wifiAuthPasswordPageCode.clearFocus()
        return inputMethodManager?.hideSoftInputFromWindow(binding.wifiAuthPasswordPageCode.windowToken, 0)
    }

}
