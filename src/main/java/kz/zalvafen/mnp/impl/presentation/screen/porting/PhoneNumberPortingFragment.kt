/*
 * Screen where the user enters a phone number to port and then goes on to the porting cart. Each
 * edit of the masked field goes to the view model through onPhoneNumberChanged. The continue
 * button and the keyboard Done action both raise isStateCart and call onSavePortingPhoneNumber.
 * The observed view state then shows a field error, an error snackbar or the loading overlay. A
 * valid state opens the cart only while isStateCart is raised. The flag is saved and restored
 * across recreation so a pending request survives it.
 */
package kz.zalvafen.mnp.impl.presentation.screen.porting

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import kotlin.LazyThreadSafetyMode
import kz.zalvafen.content.api.presentation.screen.pdf.PdfViewerLauncher
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.setOnSafeClickListener
import kz.zalvafen.core.ui.model.ViewState
import kz.zalvafen.libraries.common.presentation.extension.makePrimary
import kz.zalvafen.libraries.common.presentation.theme.EshopBaseFragment
import kz.zalvafen.mnp.impl.R
import kz.zalvafen.mnp.impl.databinding.FragmentPhoneNumberPortingBinding
import kz.zalvafen.mnp.impl.presentation.extensions.getThemeColor
import kz.zalvafen.mnp.impl.presentation.navigation.PhoneNumberPortingPageNavigator
import kz.zalvafen.mnp.impl.presentation.screen.cart.MnpCartLauncher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class PhoneNumberPortingFragment :
    EshopBaseFragment<FragmentPhoneNumberPortingBinding>(
        inflatedMethod = FragmentPhoneNumberPortingBinding::inflate,
        contentLayoutId = R.layout.fragment_phone_number_porting
    ) {

    private val viewModel by viewModel<PhoneNumberPortingViewModel>()

    private val navigator: PhoneNumberPortingPageNavigator by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val navArgs: PhoneNumberPortingFragmentArgs by navArgs()

    /**
     * true - кнопка продолжить была нажата, при валидном номере выполняется переход в корзину.
     * false - перехода не ожидается. Значение сохраняется при пересоздании фрагмента.
     * */
    private var isStateCart: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the fragment as lifecycle owner ties the callback to this fragment, so system
        // back goes through the navigator only while the screen is active.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            navigator.navigate(PhoneNumberPortingPageNavigateOption.NavigateBack)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(IS_STATE_CART_KEY, isStateCart)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initPhoneNumberInputField()
        startObserving()
        // The observer set up above receives values only once the view lifecycle is started, so
        // the restored flag is in place before the first state arrives.
        isStateCart = savedInstanceState?.getBoolean(IS_STATE_CART_KEY) ?: false
    }

    private fun initView() {
        binding.fragmentPhoneNumberPortingTopAppBar.setNavigationOnClickListener {
            navigator.navigate(PhoneNumberPortingPageNavigateOption.NavigateBack)
        }

        binding.fragmentPhoneNumberPortingContinueButton.makePrimary()
        binding.fragmentPhoneNumberPortingContinueButton.setOnSafeClickListener {
            // The flag is raised before the save call, so a valid state produced in response leads
            // to the cart.
            isStateCart = true
            viewModel.onSavePortingPhoneNumber()
        }

        binding.fragmentPhoneNumberPortingConfidentialityAgreement.setOnSafeClickListener {
            openConfidentialityAgreement()
        }
        // The text is built as the continue text, a space, then the conditions text in the theme
        // link colour. If the first string has 10 characters, the span runs from index 11 to the
        // end. With INCLUSIVE_EXCLUSIVE, text later inserted at the span start would take the
        // colour, and text appended at its end would not.
        binding.fragmentPhoneNumberPortingConfidentialityAgreement.text = SpannedString(
            SpannableStringBuilder().apply {
                append(getString(R.string.fragment_phone_validation_confidentiality_agreement_text_continue))
                append(" ")
                val color = requireContext().getThemeColor(android.R.attr.textColorLink)
                val colorSpan = ForegroundColorSpan(color)
                val spanStart = length
                append(getString(R.string.fragment_phone_validation_confidentiality_agreement_text_conditions))
                setSpan(colorSpan, spanStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        )
    }

    private fun initPhoneNumberInputField() {
        binding.fragmentPhoneNumberPortingPhoneNumberInputField.setLabel(getString(R.string.eshop_phone_input_field_hint))
        binding.fragmentPhoneNumberPortingPhoneNumberInputField.setAvailableDigits(PHONE_INPUT_ALLOWED_DIGITS)
        binding.fragmentPhoneNumberPortingPhoneNumberInputField.setImeAction(EditorInfo.IME_ACTION_DONE) {
            isStateCart = true
            viewModel.onSavePortingPhoneNumber()
        }
        // The error is cleared on every edit, so an earlier invalid message disappears as soon as
        // typing resumes. Only the extracted value, not the masked display text, reaches the view
        // model.
        binding.fragmentPhoneNumberPortingPhoneNumberInputField.setMaskWatcher("+7 ([000]) [000] [00] [00]") { extractedValue, _ ->
            binding.fragmentPhoneNumberPortingPhoneNumberInputField.setErrorText(null)
            viewModel.onPhoneNumberChanged(extractedValue)
        }
    }

    private fun startObserving() {
        // Loading only shows the overlay. The Data and Error branches both hide it again through
        // onStopLoading.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Data -> handlePhoneNumberPortingViewState(state.data)
                is ViewState.Error -> onError(state.error)
                is ViewState.Loading -> onLoading()
            }
        }
    }

    private fun handlePhoneNumberPortingViewState(state: PhoneNumberPortingViewState) {
        when(state) {
            PhoneNumberPortingViewState.PhoneNumberNotValid -> onPhoneNumberNotValid()
            is PhoneNumberPortingViewState.PhoneNumberValid -> onPhoneNumberValid(phoneNumber = state.phoneNumber)
        }
    }

    private fun onPhoneNumberNotValid() {
        onStopLoading()
        // isStateCart is left raised here, so any later PhoneNumberValid state still navigates
        // without another press.
        binding.fragmentPhoneNumberPortingPhoneNumberInputField.setErrorText(
            text = getString(R.string.phone_error_text)
        )
    }

    private fun onPhoneNumberValid(phoneNumber: String) {
        // Valid states that arrive without a pending request are ignored, including the last value
        // LiveData redelivers to a new observer. The flag is cleared before navigating, so coming
        // back to this screen does not reopen the cart.
        if (!isStateCart) return
        isStateCart = false
        onStopLoading()
        navigator.navigate(
            PhoneNumberPortingPageNavigateOption.NavigateToMnpCartPage(
                launcher = MnpCartLauncher(
                    phoneNumber = phoneNumber,
                    campaignId = navArgs.launcher.campaignId
                )
            )
        )
    }

    private fun onError(throwable: Throwable) {
        onStopLoading()
        // A null or empty message falls back to the generic warning. For example, an exception
        // with message "" shows the generic text instead of a blank snackbar.
        val errorMessage = throwable.message.takeIf {
            it.isNullOrEmpty().not()
        } ?: getString(R.string.eshop_something_went_wrong_warning)
        showColoredSnackBar(errorMessage)
    }

    private fun onLoading() {
        binding.fragmentPhoneNumberPortingLoading.root.isVisible = true
    }

    private fun onStopLoading() {
        binding.fragmentPhoneNumberPortingLoading.root.isVisible = false
    }

    private fun openConfidentialityAgreement() {
        // Any exception thrown while building the launcher or navigating becomes an error snackbar
        // instead of leaving the screen.
        try {
            val launcher = PdfViewerLauncher("https://shop.example/images/eshop/sales_terms.pdf")
            navigator.navigate(
                PhoneNumberPortingPageNavigateOption.NavigateToConfidentialityAgreement(launcher)
            )
        } catch (e: Exception) {
            showColoredSnackBar(
                message = getString(R.string.eshop_something_went_wrong_warning),
                snackBarType = SnackbarType.Error
            )
        }
    }
}

/**
 * Bundle key under which onSaveInstanceState stores isStateCart and onViewCreated reads it back.
 */
private const val IS_STATE_CART_KEY = "PhoneNumberPortingFragmentKey"

/**
 * Digits plus the plus sign, dash, brackets and space are the characters the input field accepts.
 */
internal const val PHONE_INPUT_ALLOWED_DIGITS = "1234567890+-() "
