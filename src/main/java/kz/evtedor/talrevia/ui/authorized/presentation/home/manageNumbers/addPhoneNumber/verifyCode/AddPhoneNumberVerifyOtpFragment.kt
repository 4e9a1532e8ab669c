/*
 * Runs the code-entry screen for adding a phone number. A completed pin goes to the view model,
 * and its LiveData drives three things: navigation to the naming step, an info text, and the
 * resend countdown. Each block interval it emits replaces the current CountDownTimerObservable.
 * That timer's tick and finish states switch the resend label between a disabled countdown and a
 * clickable prompt.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.manageNumbers.addPhoneNumber.verifyCode

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.belrevo.core_application.utils.extensions.textColor
import com.belrevo.core_application.utils.os.convertMillisecondToMinute
import com.belrevo.core_application.utils.os.convertMillisecondToSecond
import kotlinx.coroutines.flow.onEach
import kz.talrevia.core.ui.timer.CountDownTimerObservable
import kz.talrevia.core.ui.timer.CountDownTimerState
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.databinding.FragmentAddPhoneNumberVerifyOtpBinding
import kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers.addPhoneNumber.verifyOtp.AddPhoneNumberVerifyOtpViewModel
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseFragment
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddPhoneNumberVerifyOtpFragment : BaseFragment<FragmentAddPhoneNumberVerifyOtpBinding>(
    FragmentAddPhoneNumberVerifyOtpBinding::inflate
) {

    private val viewModel: AddPhoneNumberVerifyOtpViewModel by viewModel()
    private var countDownTimer: CountDownTimerObservable? = null
    /**
     * Set true on each tick and false on finish or when a new timer is built; setupTimer checks it
     * before calling start().
     */
    private var isStartTimer = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.run {
            // These observers use the fragment itself as owner, so they persist across view
            // recreation, unlike the viewLifecycleOwner observers in observeViewModel.
            statusLiveData.observe(this@AddPhoneNumberVerifyOtpFragment, statusObserver)
            errorLiveData.observe(this@AddPhoneNumberVerifyOtpFragment, errorMessageObserver)
            successMessageLiveData.observe(this@AddPhoneNumberVerifyOtpFragment, successMessageObserver)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and observers are attached before the view model receives the arguments in
        // initViewModel.
        setupView()
        observeViewModel()
        initViewModel()
    }

    private fun setupView() {
        with(viewBinding) {
            closeIv.setOnClickListener { activity?.finish() }

            verificationCodeEv.setOnPinEnteredListener { pinCode ->
                viewModel.verifyPinCode(pinCode = pinCode.toString())
            }

            resend.setOnClickListener {
                // The label turns gray as soon as it is tapped; only stopTimerTextViewBehavior
                // sets it back to the accent color.
                resend.textColor(R.color.colorGrayDark)
                viewModel.sendCode()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.apply {
            // Every emitted interval shows the resend label and restarts the countdown; the value
            // must be non-null because of the !! below.
            blockInterval.observe(viewLifecycleOwner) {
                setResendVisibility(isVisible = true)
                setupTimer(blockInterval = it!!)
            }

            verifyCode.observe(viewLifecycleOwner) {
                findNavController().navigate(
                    R.id.action_addPhoneNumberVerifyOtpFragment_to_addPhoneNumberSetNameFragment,
                    it
                )
                viewBinding.verificationCodeEv.setText("")
            }

            verificationCodeInfo.observe(viewLifecycleOwner) {
                viewBinding.verificationCodeInfoEv.setText(it)
            }
        }
    }

    private fun initViewModel() {
        viewModel.onViewCreated(
            arguments = arguments
        )
    }

    private fun setupTimer(blockInterval: Long) {
        countDownTimer?.cancel()
        isStartTimer = false
        // The interval is multiplied by 1000 and the step is 1000, so an interval of 90 gives
        // 90000 and one state per 1000 step.
        countDownTimer = CountDownTimerObservable(blockInterval * 1000, 1000).apply {
            // State collection is tied to viewLifecycleOwner, so it ends with the view, while the
            // timer itself is cancelled in onDestroy or by the next setupTimer call.
            observeState()?.onEach { state ->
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
            // Any earlier countdown was cancelled and the flag reset above, so start() runs for
            // each new interval.
            if (!isStartTimer) {
                start()
            }
        }
    }

    private fun stopTimerTextViewBehavior() {
        with(viewBinding.resend) {
            isClickable = true
            isFocusable = true
            text = getString(R.string.registration_resend_code)
            textColor(R.color.colorAccent)
        }
    }

    private fun startTimerTextViewBehavior(millisecond: Long) {
        val minute = millisecond.convertMillisecondToMinute()
        val second = millisecond.convertMillisecondToSecond()
        // Seconds are padded to two digits, so minute 1 and second 5 display as 1:05.
        val formattedTime = "$minute:${second.toString().padStart(2, '0')}"
        with(viewBinding.resend) {
            // The label cannot be clicked or focused while the countdown runs;
            // stopTimerTextViewBehavior restores both.
            isClickable = false
            isFocusable = false
            text = getString(R.string.registration_resend_code_after, formattedTime)
        }
    }

    private fun setResendVisibility(isVisible: Boolean) {
        viewBinding.resend.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        // The reference is cleared after cancelling, so a later setupTimer call finds no old timer
        // to cancel.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }
}
