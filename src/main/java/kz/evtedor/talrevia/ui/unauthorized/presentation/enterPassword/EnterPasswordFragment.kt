/*
 * Shows the password step of phone sign-in: it reads the phone number and flags from its
 * arguments, sends the typed password to EnterPasswordViewModel, and reacts to the view model's
 * LiveData by opening an alert, another destination, the OTP flow or an authorized activity. The
 * eshop flag is given to the view model when the view is built, before any click can start a
 * request. Status and error observers are tied to the fragment, the others to the view lifecycle.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.enterPassword

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.belrevo.core_application.utils.extensions.showActivityAndClearBackStack
import com.belrevo.core_application.utils.extensions.showKeyboard
import com.belrevo.core_application.utils.extensions.hideKeyboard
import com.belrevo.core_application.utils.extensions.safeClickListener
import com.belrevo.core_application.utils.wrappers.EventObserver
import kz.talrevia.auth.api.common.navigation.AuthNavigator
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleEvent
import kz.evtedor.talrevia.databinding.FragmentPasswordEnterBinding
import kz.evtedor.talrevia.ui.authorized.presentation.AuthorizedActivity
import kz.evtedor.talrevia.ui.authorized.presentation.EshopAuthorizedActivity
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.evtedor.talrevia.utils.makeInFormatPhoneNumber
import kz.evtedor.talrevia.utils.ext.createStandardNoncancellableDialogWithBoldTitle
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class EnterPasswordFragment :
    BaseFragment<FragmentPasswordEnterBinding>(FragmentPasswordEnterBinding::inflate) {
    private val viewModel: EnterPasswordViewModel by viewModel()
    /**
     * Resolved lazily on first use, so findNavController runs only once the fragment is in use,
     * and the navigator is bound to this fragment's controller.
     */
    private val authNavigator: AuthNavigator by inject { parametersOf(findNavController()) }

    /**
     * Each argument getter reads the bundle on every access; a missing bundle or key yields an
     * empty string, or false for the eshop flag, rather than failing.
     */
    private val phoneNumber: String get() = arguments?.getString("ARG_PHONE_NUMBER") ?: ""
    private val loginTransition: String get() = arguments?.getString("ARG_EXTRA_LOGIN_TRANSITION") ?: ""
    private val isEshop: Boolean get() = arguments?.getBoolean("ARG_EXTRA_ESHOP", false) ?: false
    private val deepLinkValue: String get() = arguments?.getString("ARG_DEEPLINKS_JSON") ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.run {
            // Registered with the fragment as owner, so these observers outlive view recreation
            // and are added once per fragment instance, unlike those in observeViewModel.
            statusEventLiveData.observe(this@EnterPasswordFragment, statusObserver)
            errorLiveData.observe(this@EnterPasswordFragment, errorMessageObserver)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.onSetUserEshopValue(isEshop)
        setupView()
        observeViewModel()
    }

    override fun error(msg: String) {
        view?.let { showAlertErrorSnackBar(it, msg) }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back from another screen puts the keyboard up on the
        // password field again.
        context?.showKeyboard(viewBinding.passwordEv)
    }

    private fun setupView() = with(viewBinding) {
        sendAnalyticalSimpleEvent("signInByNumberEnterPass", javaClass.name)

        headerView.setTitle(makeInFormatPhoneNumber(phoneNumber))

        // The icon may be null, in which case no back handler is set.
        headerView.leftIcon
            ?.setOnClickListener { findNavController().popBackStack() }

        logInBv.setOnClickListener {
            context?.hideKeyboard(passwordEv)

            // The password goes out as typed, with no local checks; the eshop flag is passed again
            // alongside the value set in onViewCreated.
            viewModel.onMakeRequestAuth(
                phoneNumber = phoneNumber,
                password = passwordEv.text.toString(),
                loginTransition = loginTransition,
                isEshop = isEshop,
                deepLinkValue = deepLinkValue
            )

        }

        forgotPassword.safeClickListener {
            sendAnalyticalSimpleEvent("recoveryPasswordActionSheet", javaClass.name)
            viewModel.onForgotPassword(phoneNumber, deepLinkValue)
        }
    }


    private fun observeViewModel() {
        viewModel.run {

            // Any emission shows the same non-cancellable alert built from string resources;
            // confirming it dismisses the dialog and opens the web view destination with a help
            // label and URL.
            showAlert.observe(viewLifecycleOwner) { message ->
                context?.let { context ->
                    context.createStandardNoncancellableDialogWithBoldTitle(
                        getString(R.string.change_sim_alert_title),
                        getString(R.string.change_sim_alert_message),
                        getString(R.string.ok)
                    ) { dialog, listener ->
                        dialog.dismiss()
                        findNavController().navigate(
                            R.id.optionsWebViewFragment,
                            bundleOf(
                                "ARG_AUTH_OPTION_MENU_LABEL" to getString(R.string.authorization_help_first),
                                "ARG_AUTH_OPTION_MENU_URL" to "https://telecom.example/map/1"
                            )
                        )
                    }?.show()
                }
            }


            // True opens EshopAuthorizedActivity and false opens AuthorizedActivity, both through
            // showActivityAndClearBackStack.
            authorizationPassed.observe(viewLifecycleOwner) { isAuthorizationPassed ->
                if (isAuthorizationPassed) {
                    activity?.showActivityAndClearBackStack(EshopAuthorizedActivity())
                    return@observe
                }

                activity?.showActivityAndClearBackStack(AuthorizedActivity())
            }

            redirectEventFragment.observe(
                viewLifecycleOwner,
                EventObserver {
                    // The event carries a pair of destination id and argument bundle.
                    findNavController().navigate(it.first, it.second)
                }
            )

            // The launcher is passed on unchanged to the navigator built with this fragment's
            // NavController.
            navigateToOtp.observe(viewLifecycleOwner) { launcher ->
                authNavigator.navigateToOtp(launcher)
            }
        }
    }

}
