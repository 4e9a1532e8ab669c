/*
 * Base screen for entering a verification code: it reads the OTP id, message, contact data and
 * block interval from fragment arguments, wires the code field, resend button and close icon, and
 * runs a resend countdown. Subclasses supply onPinEntered and onResendClicked. setupTimer builds
 * the countdown and collects its state flow with the view lifecycle: ticks disable resend and show
 * the remaining time, and finish re-enables it. countDownTimer and isStartTimer are shared by
 * setupTimer and onDestroyView, so a timer started for one view is cancelled and the flag reset
 * before a new view can start another.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.changeEmail.authVerification

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.belrevo.core_application.utils.extensions.hideKeyboard
import com.belrevo.core_application.utils.extensions.showKeyboard
import com.belrevo.core_application.utils.extensions.textColor
import com.belrevo.core_application.utils.os.convertMillisecondToMinute
import com.belrevo.core_application.utils.os.convertMillisecondToSecond
import kotlinx.coroutines.flow.onEach
import kz.talrevia.core.ui.timer.CountDownTimerObservable
import kz.talrevia.core.ui.timer.CountDownTimerState
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.FragmentVerifyCodeBinding
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle

abstract class BaseVerificationCodeFragment :
    BaseFragment<FragmentVerifyCodeBinding>(FragmentVerifyCodeBinding::inflate) {

    // The getters always read the fragment arguments; assigned values are only kept in the backing fields.
    protected var otpId: String = ""
        get() = arguments?.getString("ARG_OTP_ID") ?: ""

    protected var message: String = ""
        get() = arguments?.getString("EXTRA_MESSAGE") ?: ""

    protected var phoneNumber: String = ""
        get() = arguments?.getString("ARG_PHONE_NUMBER") ?: ""

    protected val email: String
        get() = arguments?.getString("ARG_EXTRA_EMAIL") ?: ""

    /**
     * Read as seconds, since setupTimer multiplies it by 1000; a missing argument gives 0.
     */
    protected var blockInterval: Long = 0L
        get() = arguments?.getLong("ARG_BLOCK_INTERVAL") ?: 0L

    protected val loginTransition: String
        get() = arguments?.getString("ARG_EXTRA_LOGIN_TRANSITION") ?: ""

    private var countDownTimer: CountDownTimerObservable? = null
    /**
     * Set on the first tick and cleared on finish or view destruction; while true, setupTimer
     * ignores new calls.
     */
    private var isStartTimer = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
    }

    override fun onPause() {
        super.onPause()

        context?.let { it.hideKeyboard(viewBinding.verificationCode) }
    }

    override fun onResume() {
        super.onResume()

        // The keyboard is hidden while paused and shown again on resume, so the code field is
        // ready for input.
        context?.let { it.showKeyboard(viewBinding.verificationCode) }
    }

    override fun onDestroyView() {
        countDownTimer?.cancel()
        countDownTimer = null
        isStartTimer = false
        super.onDestroyView()
    }

    override fun error(msg: String) {
        super.error(msg)

        // Clears the entered code after an error so the user can type it again.
        viewBinding.verificationCode.setText("")
    }

    private fun setupView() {
        viewBinding.apply {
            verificationCodeInfo.text = message

            verificationCode.setOnPinEnteredListener { this@BaseVerificationCodeFragment.onPinEntered(it.toString()) }

            resend.setOnClickListener {
                // Resend is grayed at once on tap; only the timer's finish turns it back to the
                // accent color.
                resend.textColor(R.color.colorGrayDark)
                this@BaseVerificationCodeFragment.onResendClicked()
            }

            headerView.rightIcon?.setOnClickListener {
                findNavController().popBackStack()
                countDownTimer?.cancel()
                countDownTimer = null
            }
        }

        setupTimer(blockInterval)
    }

    protected fun setupTimer(time: Long) {
        // A running countdown is kept, so a new interval arriving mid-count is dropped until the
        // current one finishes.
        if (isStartTimer) return
        countDownTimer?.cancel()
        // Example: time 90 gives a 90000 ms countdown that ticks every 1000 ms.
        countDownTimer = CountDownTimerObservable(time * 1000, 1000L)

        countDownTimer?.run {
            observeState()?.onEach {
                when (it) {
                    is CountDownTimerState.OnTick -> {
                        startTimerTextViewBehavior(it.millisecond)
                        isStartTimer = true
                    }
                    is CountDownTimerState.OnFinish -> {
                        stopTimerTextViewBehavior()
                        isStartTimer = false
                    }
                }
            }?.launchWithLifecycle(viewLifecycleOwner)
        }

        // The start is skipped if a tick has already marked the timer running.
        if (!isStartTimer) {
            countDownTimer?.start()
        }
    }

    abstract fun onPinEntered(code: String)

    abstract fun onResendClicked()

    private fun stopTimerTextViewBehavior() {
        viewBinding.apply {
            resend?.isClickable = true
            resend?.isFocusable = true
            resend?.text = getString(R.string.registration_resend_code)
            resend?.textColor(R.color.colorAccent)
        }
    }

    private fun startTimerTextViewBehavior(time: Long) {
        viewBinding.apply {
            val minute = time.convertMillisecondToMinute()
            val second = time.convertMillisecondToSecond()

            resend?.isClickable = false
            resend?.isFocusable = false

            // Seconds are padded to two digits, so 5 seconds shows as 05 after the minute.
            resend?.text =
                getString(R.string.registration_resend_code_after, "$minute:${second.toString().padStart(2, '0')}")
        }
    }
}
