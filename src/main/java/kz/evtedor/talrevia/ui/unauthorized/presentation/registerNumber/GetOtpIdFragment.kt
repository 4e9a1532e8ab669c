/*
 * Runs the one-time code screen: reads the phone number, message and block interval from the host
 * activity's intent, sends each entered code to GetOtpIdViewModel, and finishes with RESULT_OK on
 * successful auth or RESULT_CANCELED on system back. A countdown of blockInterval seconds keeps
 * the resend label disabled while it ticks. When the view model emits a new interval after a
 * resend, that countdown restarts.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.registerNumber

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.belrevo.core_application.utils.extensions.doOnBackPresed
import com.belrevo.core_application.utils.extensions.hideKeyboard
import com.belrevo.core_application.utils.extensions.showKeyboard
import com.belrevo.core_application.utils.extensions.textColor
import com.belrevo.core_application.utils.os.convertMillisecondToMinute
import com.belrevo.core_application.utils.os.convertMillisecondToSecond
import kotlinx.coroutines.flow.onEach
import kz.talrevia.core.ui.timer.CountDownTimerObservable
import kz.talrevia.core.ui.timer.CountDownTimerState
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.FragmentVerificationCodeBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import org.koin.androidx.viewmodel.ext.android.viewModel

class GetOtpIdFragment :
    BaseFragment<FragmentVerificationCodeBinding>(FragmentVerificationCodeBinding::inflate) {

    private val viewModel by viewModel<GetOtpIdViewModel>()

    private var otpId = ""
    private var message = ""
    private var phoneNumber = ""
    private var blockInterval = 0L
    private var isStartTimer = false
    private var countDownTimer: CountDownTimerObservable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewModel) {
            // These observers use the fragment itself as lifecycle owner, so they outlive view
            // recreation, unlike the ones in observeViewModel that use viewLifecycleOwner.
            statusLiveData.observe(this@GetOtpIdFragment, statusObserver)
            successMessageLiveData.observe(this@GetOtpIdFragment, successMessageObserver)
            errorLiveData.observe(this@GetOtpIdFragment, errorMessageObserver)
        }
    }

    private fun getDataFromIntent() {
        // With no extras, every field falls back to an empty string or 0, so the timer starts with
        // zero length.
        with(activity?.intent?.extras) {
            otpId = this?.getString("ARG_OTP_ID").orEmpty()
            message = this?.getString("EXTRA_MESSAGE").orEmpty()
            phoneNumber = this?.getString("ARG_PHONE_NUMBER").orEmpty()
            blockInterval = this?.getLong("ARG_BLOCK_INTERVAL") ?: 0L
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupView, which reads message and blockInterval.
        getDataFromIntent()
        setListeners()
        observeViewModel()
        setupView()
    }

    private fun setListeners() {
        activity?.doOnBackPresed {
            activity?.setResult(Activity.RESULT_CANCELED)
            activity?.finish()
        }
    }

    private fun observeViewModel() {
        // A new interval arrives after a resend and replaces the running countdown.
        viewModel.getBlockInterval().observe(viewLifecycleOwner) { blockInterval ->
            setupTimer(blockInterval)
        }
        viewModel.getSuccessAuth().observe(viewLifecycleOwner) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    private fun setupView() {
        with(viewBinding) {
            verificationCodeInfo.text = message
            verificationCode.setOnPinEnteredListener {
                // The email comes from the fragment arguments, while the phone number comes from
                // the activity intent.
                viewModel.verifyPinCode(phoneNumber, email, it.toString())
            }
            resend.setOnClickListener {
                // The label turns gray as soon as it is clicked, before any response arrives.
                resend.textColor(R.color.colorGrayDark)
                viewModel.resend(phoneNumber, email)
            }
            // The header icon finishes without calling setResult, unlike the system back handler.
            // It also cancels the countdown first.
            headerView.leftIcon?.setOnClickListener {
                countDownTimer?.cancel()
                countDownTimer = null
                activity?.finish()
            }
        }
        setupTimer(blockInterval)
    }

    // blockInterval is given in seconds
    private fun setupTimer(blockInterval: Long) {
        countDownTimer?.cancel()
        isStartTimer = false
        // The interval is given in seconds and converted to milliseconds, ticking once per second:
        // 90 becomes 90000 ms, or about 90 ticks.
        countDownTimer = CountDownTimerObservable(blockInterval * 1000, 1000)
        // Tick states keep resend disabled and show the remaining time; the finish state
        // re-enables it.
        countDownTimer?.observeState()?.onEach { state ->
            when (state) {
                is CountDownTimerState.OnTick -> {
                    startTimerTextViewBehavior(state.millisecond)
                    isStartTimer = true
                }
                is CountDownTimerState.OnFinish -> {
                    stopTimerTextViewBehavior()
                    isStartTimer = false
                }
            }
        }?.launchWithLifecycle(viewLifecycleOwner)
        // Any earlier countdown was cancelled and the flag reset above, so each new interval
        // starts.
        if (!isStartTimer) countDownTimer?.start()
    }

    private fun stopTimerTextViewBehavior() {
        viewBinding.resend?.isClickable = true
        viewBinding.resend?.isFocusable = true
        viewBinding.resend?.text = getString(R.string.registration_resend_code)
        viewBinding.resend?.textColor(R.color.colorAccent)
    }

    private fun startTimerTextViewBehavior(millisecond: Long) {
        val minute = millisecond.convertMillisecondToMinute()
        val second = millisecond.convertMillisecondToSecond()
        viewBinding.resend?.isClickable = false
        viewBinding.resend?.isFocusable = false
        viewBinding.resend?.text =
            getString(R.string.registration_resend_code_after, "$minute:${second.toString().padStart(2, '0')}")
    }

    override fun onPause() {
        super.onPause()
        context?.hideKeyboard(viewBinding.verificationCode)
    }

    override fun onResume() {
        super.onResume()
        context?.showKeyboard(viewBinding.verificationCode)
    }

    override fun error(msg: String) {
        super.error(msg)
        // Clears the entered digits after an error so the user can type the code again.
        viewBinding.verificationCode.setText("")
    }

    private val email: String
        get() = arguments?.getString("ARG_EXTRA_EMAIL").orEmpty()

    private fun getLoginTransition() = arguments?.getString("ARG_EXTRA_LOGIN_TRANSITION").orEmpty()
}
