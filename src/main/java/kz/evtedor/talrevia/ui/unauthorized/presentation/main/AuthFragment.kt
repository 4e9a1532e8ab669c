/*
 * Runs the phone-number login screen: it gathers the number, hands it to AuthViewModel for
 * checking, and reacts to what the view model publishes by navigating or showing dialogs. Status,
 * error and success-message LiveData are observed in onCreate with the fragment as owner. All
 * other LiveData is observed per view in onViewCreated. Click listeners and observers are attached
 * before the view model is told the view exists, so any values it emits right away reach a ready
 * screen.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.main

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.belrevo.core_application.utils.extensions.safeClickListener
import com.belrevo.core_application.utils.wrappers.EventObserver
import kz.talrevia.auth.api.common.navigation.AuthNavigator
import kz.evtedor.talrevia.utils.isPhoneNumberCorrect
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.firebase.remoteConfig.RemoteConfig
import kz.evtedor.talrevia.databinding.FragmentAuthBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.ui.unauthorized.data.models.AlertDTO
import kz.evtedor.talrevia.utils.ext.createStandardDialogWithBoldTitle
import kz.evtedor.talrevia.utils.ext.fromHtml
import kz.zalvafen.core.domain.util.fastLazy
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AuthFragment : BaseFragment<FragmentAuthBinding>(FragmentAuthBinding::inflate) {

    internal val viewModel by viewModel<AuthViewModel>()

    /**
     * Read once when the fragment is built, so the flag stays fixed for this instance; setupView
     * uses it to show or hide issueNumberView.
     */
    private var isRegisterNumberButtonEnabled: Boolean =
        RemoteConfig().isRegisterNumberButtonEnabledConfig()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the fragment as owner these subscriptions are made once per instance and outlive
        // view recreation, unlike those in observeViewModel.
        viewModel.also {
            it.statusLiveData.observe(this, statusObserver)
            it.errorLiveData.observe(this, errorMessageObserver)
            it.successMessageLiveData.observe(this, successMessageObserver)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        observeViewModel()

        showErrorRedirectPinCode()

        viewModel.onViewCreated()
        // An absent router-number argument becomes an empty string rather than null.
        viewModel.onHandleRouterNumberFromAuthWifiMsisdnPage(arguments?.getString("WIFI_ROUTER_MSISDN_NUMBER") ?: "")

        // Passes the launching intent's data URI, or an empty string when there is none.
        viewModel.onHandleDeepLink(requireActivity().intent.dataString.orEmpty())
    }

    private fun setupView() {

        viewBinding.continueBv.setOnClickListener {
            makeLogin(false)

        }
        viewBinding.officeAndMapView.setOnClickListener {
            viewModel.redirectToOptionsFragment(
                viewBinding.officesTextView.text.toString(), "https://operator.example/map/1"
            )
        }
        viewBinding.languageView.setOnClickListener {
            findNavController().navigate(R.id.action_authFragment_to_languageFragment)
        }

        // Returning false leaves the Done action unconsumed, so the keyboard's default handling
        // still runs after the login attempt.
        viewBinding.phoneNumberEv.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE)
                makeLogin(false)
            false
        }

        viewBinding.phoneNumberEv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Recomputed after every edit, including the programmatic setText from setPhoneNumber,
            // so the password button shows only while the raw text passes isPhoneNumberCorrect.
            override fun afterTextChanged(s: Editable?) {
                viewBinding.enterByPassword.isVisible =
                    viewBinding.phoneNumberEv.rawText.isPhoneNumberCorrect()
            }
        })

        viewBinding.helpView.setOnClickListener {
            findNavController().navigate(AuthFragmentDirections.toHelp())
        }

        viewBinding.shopView.setOnClickListener {
            // The view model is notified before the navigation happens.
            viewModel.onEshopNumbersClicked()
            findNavController().navigate(R.id.toEshopNumbers)
        }

        viewBinding.buyDeviceView.safeClickListener {
            findNavController().navigate(R.id.toEshopDevices)
        }
        viewBinding.issueNumberView.isVisible = isRegisterNumberButtonEnabled
        viewBinding.issueNumberView.setOnClickListener {
            findNavController().navigate(R.id.action_to_registerNumberFragment)
        }

        viewBinding.enterByPassword.safeClickListener {
            makeLogin(true)
        }
    }

    /**
     * The code button, the keyboard Done action and the password button all send the same raw
     * number and deep link; only the password flag differs.
     */
    private fun makeLogin(isEnterByPassword: Boolean) = viewModel.makeVerifyNumberBelongsToOperator(
        phoneNumber = viewBinding.phoneNumberEv.rawText,
        deepLinkValue = deepLinkValue,
        isEnterByPassword = isEnterByPassword
    )

    private fun observeViewModel() {
        viewModel.also {
            it.initLanguageData.observe(viewLifecycleOwner) { language ->
                viewBinding.languageTv.text = language
            }
            it.setPhoneNumber.observe(viewLifecycleOwner) { phoneNumber ->
                viewBinding.phoneNumberEv.setText(phoneNumber)
            }
            // The pair gives the destination first and its arguments second.
            it.redirectEventFragment.observe(viewLifecycleOwner, EventObserver { pair ->
                findNavController().navigate(pair.first, pair.second)
            })
            it.alert.observe(viewLifecycleOwner) { model ->
                showAlert(model)
            }

            // A null phone number or null mbbModel is replaced with an empty string before
            // navigating into the wifi auth graph.
            it.wifiMsisdnVerificationData.observe(viewLifecycleOwner) { model ->
                findNavController().navigate(
                    AuthFragmentDirections.actionAuthFragmentToWifiAuthNavGraph(
                        viewBinding.phoneNumberEv.rawText ?: "",
                        model.mbbModel ?: ""
                    )
                )
            }
            it.navigateToOtp.observe(viewLifecycleOwner) { data ->
                authNavigator.navigateToOtp(data)

            }
        }
    }

    private fun showErrorRedirectPinCode() {
        // Acts only when the ARG_REDIRECT argument was supplied.
        if (msgPinCoreRedirect != null) {
            error(msgPinCoreRedirect ?: "")
        }
    }

    private fun showAlert(dto: AlertDTO) {
        // With no context (fragment detached) no dialog is built or shown.
        context?.let {
            it.createStandardDialogWithBoldTitle(
                titleText = dto.title.fromHtml(),
                messageText = dto.description.fromHtml(),
                positiveButtonText = dto.button?.title ?: "",
                negativeButtonText = R.string.cancel,
                positiveActionInterface = { dialog, _ ->
                    dialog.cancel()
                    viewModel.doAction(dto.button?.action ?: "")
                },
                negativeActionInterface = null

            )
        }?.show()
    }

    /**
     * Computed on the first login attempt and cached, so the intent's data is read only once per
     * fragment instance.
     */
    private val deepLinkValue by fastLazy { requireActivity().intent.dataString ?: "" }

    /**
     * Re-read from the arguments bundle on every access.
     */
    private val msgPinCoreRedirect: String?
        get() = arguments?.getString("ARG_REDIRECT")

    /**
     * Resolved lazily, so findNavController runs at first use inside the navigateToOtp observer,
     * when the fragment already has a view.
     */
    private val authNavigator: AuthNavigator by inject { parametersOf(findNavController()) }
}
