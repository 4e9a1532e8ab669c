/*
 * Drives the device-registration screen. Two radio buttons switch between an IIN field and a
 * document-number field. An agreement checkbox gates the send button, which passes both trimmed
 * field texts to RegisterDeviceViewModel. The view model sends back a phone number to display, a
 * navigate-back event, and status, error and success messages. The agreement text holds a
 * clickable span that opens a locale-chosen PDF on another screen.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.registerDevice

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.belrevo.core_application.utils.extensions.hideKeyboard
import com.belrevo.core_application.utils.extensions.safeClickListener
import com.belrevo.core_application.utils.extensions.setStateEnable
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.FragmentRegisterDeviceBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * The agreement string marks its linked part with these two characters; initView strips them and
 * uses their positions as the span bounds.
 */
private const val FIRST_CHARACTERS_INDEX = "["
private const val LAST_CHARACTERS_INDEX = "]"

class RegisterDeviceFragment :
    BaseFragment<FragmentRegisterDeviceBinding>(FragmentRegisterDeviceBinding::inflate), CompoundButton.OnCheckedChangeListener {

    private val viewModel: RegisterDeviceViewModel by viewModel()

    private val LOCALE_KK = "kk"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed against the fragment lifecycle, not the view lifecycle, so these three stay
        // subscribed across view recreation.
        viewModel.statusLiveData.observe(this, statusObserver)
        viewModel.errorLiveData.observe(this, errorMessageObserver)
        viewModel.successMessageLiveData.observe(this, successMessageObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setListeners must run before initView. initView checks the IIN radio button, and only
        // with the listener attached does that show the IIN field and inform the view model.
        setListeners()
        setObserves()
        initView()
        viewModel.onViewCreated()
    }

    override fun onDestroyView() {
        // Runs before super while the binding is still usable.
        context?.hideKeyboard(viewBinding.phoneNumberEditText)
        super.onDestroyView()
    }

    /**
     * Keeps the two radio buttons mutually exclusive by setting the other one to the opposite
     * state. That assignment fires this listener again for the other button, so one tap can run
     * both branches.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.iinRadioButton -> {
                viewBinding.docNumberRadioButton.isChecked = !isChecked
                isVisibleIINView(true)
                viewModel.isIINViewVisible(true)
            }

            R.id.docNumberRadioButton -> {
                viewBinding.iinRadioButton.isChecked = !isChecked
                isVisibleIINView(false)
                viewModel.isIINViewVisible(false)
            }

            else -> Unit
        }
    }

    private fun setListeners() = with(viewBinding) {
        headerView.leftIcon?.safeClickListener { findNavController().navigateUp() }

        headerView.rightIcon?.safeClickListener {
            findNavController().navigate(R.id.action_registerDeviceFragment_to_deviceRegistrationMoreDetailFragment)
        }

        sendOfferBv.setOnClickListener {
            viewModel.controlValuesForRegisterDevice(
                iinEditText.text.toString().trim(),
                docNumberEditText.text.toString().trim()
            )
        }

        // The send button is enabled only while the agreement is ticked; toggling the checkbox
        // also closes the keyboard for either field.
        agreementCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            sendOfferBv.setStateEnable(isChecked)
            context.hideKeyboard(docNumberEditText)
            context.hideKeyboard(iinEditText)
        }

        iinRadioButton.setOnCheckedChangeListener(this@RegisterDeviceFragment)
        docNumberRadioButton.setOnCheckedChangeListener(this@RegisterDeviceFragment)

        // On Done, the keyboard is hidden and returning true consumes the action; other actions
        // return false for default handling.
        docNumberEditText.setOnEditorActionListener { view, id, event ->
            if (id == EditorInfo.IME_ACTION_DONE) {
                context.hideKeyboard(docNumberEditText)
                return@setOnEditorActionListener true
            }
            false
        }

        iinEditText.setOnEditorActionListener { view, id, event ->
            if (id == EditorInfo.IME_ACTION_DONE) {
                context.hideKeyboard(iinEditText)
                return@setOnEditorActionListener true
            }
            false
        }
    }

    private fun setObserves() {
        // Registered on viewLifecycleOwner, so these detach when the view is destroyed.
        viewModel.navigateBack.observe(viewLifecycleOwner) { findNavController().popBackStack() }

        viewModel.setPhoneNumber.observe(viewLifecycleOwner) { phoneNumber ->
            viewBinding.phoneNumberEditText.setText(phoneNumber)
        }
    }

    private fun initView() {
        val fullString = getString(R.string.settings_my_devices_register_agreement)
        // For example, "Accept [terms] now" has '[' at 7 and ']' at 13. The stripped "Accept terms
        // now" gets the span from 7 to 12, exactly "terms", because removing '[' shifts later
        // characters left by one.
        val textWithoutMarkers = fullString
            .replace(FIRST_CHARACTERS_INDEX, "")
            .replace(LAST_CHARACTERS_INDEX, "")

        val spannableString = SpannableString(textWithoutMarkers)

        val agreementLinkSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                // The Kazakh locale gets its own document; every other language gets the second
                // one.
                val url = if (Locale.getDefault().language == LOCALE_KK) {
                    "https://operator.example//uploads/2021/2/26/640f92d356323dd1e3ac39af3fe4d27f_original.81512.pdf"
                } else {
                    "https://operator.example//uploads/2021/2/26/8a209befd4e7cd1fe9ae81a3e730a88a_original.83671.pdf"
                }

                findNavController().navigate(
                    R.id.action_registerDeviceFragment_to_pdfDeviceBrowserFragment,
                    bundleOf(Pair("ARG_URL", url))
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The colour is applied only while the fragment has a context; the underline is
                // always removed.
                context?.let { ds.color = ContextCompat.getColor(it, R.color.colorAccent) }
                ds.isUnderlineText = false
            }
        }

        // Indices come from the marked string; the markers are removed from the displayed text.
        spannableString.setSpan(
            agreementLinkSpan,
            fullString.indexOf(FIRST_CHARACTERS_INDEX),
            fullString.indexOf(LAST_CHARACTERS_INDEX) - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        viewBinding.agreementTv.text = spannableString
        // Without LinkMovementMethod, taps would not reach the span's onClick.
        viewBinding.agreementTv.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.iinRadioButton.isChecked = true
    }


    /**
     * Shows exactly one of the two input layouts and moves focus into the visible field, returning
     * requestFocus's result.
     */
    private fun isVisibleIINView(isVisibleIIN: Boolean): Boolean = with(viewBinding) {
        iinTextInputView.isVisible = isVisibleIIN
        docNumberTextInputView.isVisible = !isVisibleIIN

        return if (isVisibleIIN) {
            iinEditText.requestFocus()
        } else {
            docNumberEditText.requestFocus()
        }
    }
}
