/*
 * Runs the SMS code confirmation screen. It reads a launcher from the navigation arguments, hands
 * it to the view model, and sends OnLaunch once the view exists. Complete codes and resend taps go
 * to the view model as actions. States come back through handleViewState, which shows progress or
 * errors, runs the resend countdown, or navigates to a result or success page. The countdown timer
 * and the isStartTimer flag are shared by onOtpInitiated, the timer callbacks and onDestroyView,
 * which cancels and resets both so a recreated view can start a new timer.
 */
package kz.zalvafen.mfs.finance.impl.presentation.sms

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import kz.zalvafen.core.domain.util.EventObserver
import kz.zalvafen.core.ui.extension.setOnPinEnteredListener
import kz.zalvafen.core.ui.model.ViewState
import kz.zalvafen.core.ui.view.BaseSnackbar
import kz.zalvafen.mfs.common.presentation.ext.toPhoneFormat
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.databinding.FragmentCodeValidationBinding
import kz.zalvafen.mfs.finance.impl.presentation.binding.base.BaseMfsFragment
import kz.zalvafen.mfs.finance.impl.presentation.extensions.convertMillisToMMSS
import kz.zalvafen.mfs.finance.impl.presentation.navigation.sms.CodeValidationNavigator
import kz.zalvafen.mfs.finance.impl.presentation.sms.CodeValidationAction.OnLaunch
import kz.zalvafen.mfs.finance.impl.presentation.sms.CodeValidationAction.PinEntered
import kz.zalvafen.mfs.finance.impl.presentation.sms.CodeValidationAction.ResendSms
import kz.zalvafen.mfs.finance.impl.presentation.sms.CodeValidationViewState.OpenSuccessPage
import kz.zalvafen.mfs.finance.impl.presentation.sms.CodeValidationViewState.OtpInitiated
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class CodeValidationFragment :
    BaseMfsFragment<FragmentCodeValidationBinding>(
        FragmentCodeValidationBinding::inflate,
        R.layout.fragment_code_validation
    ) {

    private val args: CodeValidationFragmentArgs by navArgs()
    private val launcher: CodeValidationLauncher
        get() = args.launcher

    /**
     * The view model is built with the launcher as a parameter, so the navigation arguments must
     * be readable when viewModel is first used, which happens in onViewCreated.
     */
    private val viewModel: CodeValidationViewModel by viewModel { parametersOf(launcher) }
    private val navigator: CodeValidationNavigator by inject()

    private var countDownTimer: CountDownTimer? = null
    private var snackbar: Snackbar? = null

    private var isStartTimer = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar()
        initCodeInput()
        initResendBtn()
        startObserving()
        // This is sent on every view creation, including when the screen returns from the back
        // stack, so the view model sees a launch each time the view is rebuilt.
        viewModel.onAction(OnLaunch(launcher.operation))
    }

    private fun initToolBar() {
        binding.codeValidationTitle.text = getString(
            R.string.mfs_code_validation_title, launcher.operation.fromPhone.toPhoneFormat()
        )
        binding.codeValidationToolbar.title = launcher.operationTitle
        binding.codeValidationToolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun initCodeInput() {
        binding.codeValidationInput.setOnPinEnteredListener { pin ->
            // Only a complete code is sent for validation
            if (pin.length == PIN_LENGTH) {
                viewModel.onAction(PinEntered(otpCode = pin.toString()))
            }
        }
    }

    private fun initResendBtn() {
        binding.codeValidationResend.setOnClickListener {
            // Clearing the input before resending drops any code typed for the previous SMS.
            binding.codeValidationInput.setText("")
            viewModel.onAction(ResendSms)
        }
    }

    private fun startObserving() {
        // Observation is tied to the view lifecycle, so state updates stop reaching the binding
        // once the view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner, EventObserver { handleViewState(it) })
    }

    private fun handleViewState(state: ViewState<CodeValidationViewState>) {
        when (state) {
            is ViewState.Data -> handleCodeValidationViewState(state.data)
            is ViewState.Error -> handleError(state.error)
            is ViewState.Loading -> onLoading()
        }
    }

    private fun handleCodeValidationViewState(state: CodeValidationViewState) {
        // Any data state ends loading, so the progress bar is hidden before the branch-specific
        // handling runs.
        binding.codeValidationProgress.visibility = View.GONE
        when (state) {
            is OtpInitiated -> {
                onOtpInitiated(state.sendAgainAvailableInMillis)
            }
            is CodeValidationViewState.OpenResultPage -> {
                navigator.toResultPage(state.resultLauncher)
            }
            is OpenSuccessPage -> {
                navigator.toSuccessPage(state.successLauncher)
            }
        }
    }

    private fun onOtpInitiated(timerTimeInMillis: Long) {
        // The timer ticks every 100 ms. For example, a delay of 60000 ms keeps the resend button
        // disabled with a shrinking remaining time for about 60 seconds, then re-enables it.
        countDownTimer = object : CountDownTimer(timerTimeInMillis, 100) {
            override fun onFinish() {
                stopTimerTextViewBehavior()
                isStartTimer = false
            }

            override fun onTick(millisUntilFinished: Long) {
                startTimerTextViewBehavior(millisUntilFinished)
                isStartTimer = true
            }
        }
        // isStartTimer becomes true only on the first tick and false on finish or view teardown. A timer created
        // while another is still ticking is not started.
        if (isStartTimer.not()) countDownTimer?.start()
    }

    /**
     * Once the countdown ends, the resend button becomes clickable again and shows its default
     * text.
     */
    private fun stopTimerTextViewBehavior() {
        binding.codeValidationResend.apply {
            isClickable = true
            isFocusable = true
            text = getString(R.string.mfs_resend_code_default)
        }
    }

    /**
     * On each tick, the resend button stays disabled and its text shows the time left before a new
     * SMS can be requested.
     */
    private fun startTimerTextViewBehavior(millisUntilFinished: Long) {
        binding.codeValidationResend.apply {
            isClickable = false
            isFocusable = false
            text = getString(R.string.mfs_resend_code, millisUntilFinished.convertMillisToMMSS())
        }
    }

    /**
     * An error hides the progress bar and marks the code input as wrong. The message is shown for
     * 3 seconds, and a null message gives empty snackbar text.
     */
    private fun handleError(error: Throwable) {
        binding.codeValidationProgress.isVisible = false
        binding.codeValidationInput.setError(true)
        BaseSnackbar(requireView(), error.message.orEmpty(), SNACKBAR_DURATION_IN_MILLIS).show()
    }

    private fun onLoading() {
        binding.codeValidationProgress.isVisible = true
    }

    /**
     * Cancelling here stops ticks from writing to a binding that is being torn down. Resetting
     * isStartTimer lets the next view's OtpInitiated start a fresh timer.
     */
    override fun onDestroyView() {
        countDownTimer?.cancel()
        countDownTimer = null
        isStartTimer = false
        snackbar?.dismiss()
        super.onDestroyView()
    }
}

/**
 * The code is sent to the view model only when the input reaches this length.
 */
private const val PIN_LENGTH = 6

private const val SNACKBAR_DURATION_IN_MILLIS = 3000
