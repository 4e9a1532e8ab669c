/*
 * Runs the screen where the user enters a one-time code for a phone number being added, and counts
 * down until the code can be resent. Clicks and the entered pin go to the view model as actions.
 * Its UI state drives the progress dialog and the info text. Its one-off effects close the screen,
 * show a snackbar, open the name step or start the timer. A StartTimer effect shows the resend
 * label and builds a countdown: each tick locks the label behind a minutes:seconds text, and the
 * finish unlocks it. The timer is kept in a field so onDestroy can cancel it.
 */
package kz.talrevia.account.management.impl.presentation.screen.add.verifyCode

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.onEach
import kz.talrevia.account.management.impl.R
import kz.talrevia.account.management.impl.databinding.FragmentAddPhoneNumberVerifyOtpBinding
import kz.talrevia.account.management.impl.presentation.navigation.AddPhoneNumberVerifyOtpNavigator
import kz.talrevia.core.ui.timer.CountDownTimerObservable
import kz.talrevia.core.ui.timer.CountDownTimerState
import kz.talrevia.legacy.core.ui.base.LegacyBaseFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.compose.widget.lce.toStringValue
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

private const val ONE_SECOND = 1000L
private const val SIXTY_MINUTES = 60L

internal class AddPhoneNumberVerifyOtpFragment : LegacyBaseFragment<FragmentAddPhoneNumberVerifyOtpBinding>(
    inflatedMethod = FragmentAddPhoneNumberVerifyOtpBinding::inflate,
    contentLayoutId = R.layout.fragment_add_phone_number_verify_otp
)
{

    private val args by navArgs<AddPhoneNumberVerifyOtpFragmentArgs>()
    /**
     * The view model receives args.launcher as its parameter, so the navigation arguments are read
     * the first time viewModel is touched, which here is in onViewCreated.
     */
    private val viewModel by viewModel<AddPhoneNumberVerifyOtpViewModel> {
        parametersOf(
            args.launcher
        )
    }
    private val navigator by inject<AddPhoneNumberVerifyOtpNavigator>()

    /**
     * Holds the most recently built timer. Each setupTimer call replaces it, and onDestroy cancels
     * it and clears the field.
     */
    private var countDownTimer: CountDownTimerObservable? = null
    /**
     * Set true on every tick and false on finish, so it reads true only while a countdown is
     * between its first tick and its finish.
     */
    private var isStartTimer = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // State and effects are subscribed before setupView installs the listeners, so any action
        // a listener sends already has collectors in place.
        viewModel.uiState
            .onEach(::handleUiState)
            .launchWithLifecycle(viewLifecycleOwner)

        observeEffect(viewModel.effect, ::handleEffect)

        setupView()
    }

    override fun onDestroy() {
        // Cancelling happens in onDestroy rather than with the view, so a timer can outlive one
        // view instance; its state collection is tied to viewLifecycleOwner.
        countDownTimer?.cancel()
        countDownTimer = null

        super.onDestroy()
    }

    private fun handleUiState(uiState: AddPhoneNumberVerifyOtpUiState) {
        if (uiState.isProgressVisible) {
            showLoadingProgressDialog()
        } else {
            dismissLoadingProgressDialog()
        }

        binding.verificationCodeInfoEv.text = uiState.info?.toStringValue(resources)
    }

    private fun handleEffect(effect: AddPhoneNumberVerifyOtpEffect) {
        when (effect) {
            is AddPhoneNumberVerifyOtpEffect.CloseScreen -> {
                navigator.closeScreen()
            }
            is AddPhoneNumberVerifyOtpEffect.ShowSnackbar -> {
                showSnackbar(
                    msg = effect.message.toStringValue(resources),
                    snackbarType = effect.snackbarType
                )
            }
            is AddPhoneNumberVerifyOtpEffect.OpenSetName -> {
                navigator.openSetName(launcher = effect.launcher)
            }
            is AddPhoneNumberVerifyOtpEffect.StartTimer -> {
                startTimer(time = effect.time)
            }
        }
    }

    private fun startTimer(time: Long) {
        setResendVisibility(isVisible = true)
        setupTimer(time = time)
    }

    private fun setupView() {
        with(binding) {
            closeIv.setOnClickListener {
                viewModel.action(AddPhoneNumberVerifyOtpAction.OnCloseClick)
            }

            verificationCodeEv.setOnPinEnteredListener {
                viewModel.action(AddPhoneNumberVerifyOtpAction.OnPinEntered(otp = it.toString()))
            }

            resend.setOnClickListener {
                // Greys the label at once on click, before the view model answers. The accent
                // colour comes back only when a countdown finishes.
                textColor(resend, R.color.colorGrayDark)
                viewModel.action(AddPhoneNumberVerifyOtpAction.OnResendCodeClick)
            }
        }
    }

    private fun setResendVisibility(isVisible: Boolean) {
        binding.resend.isVisible = isVisible
    }

    private fun setupTimer(time: Long) {
        // time is in seconds. For example, time 90 gives 90000 ms in total, ticking every 1000 ms.
        CountDownTimerObservable(
            millisInFuture = TimeUnit.SECONDS.toMillis(time),
            countDownInterval = TimeUnit.SECONDS.toMillis(1)
        )
            .also { timerObservable -> countDownTimer = timerObservable }
            .observeState()
            ?.onEach { state: CountDownTimerState ->
                when (state) {
                    is CountDownTimerState.OnTick -> {
                        startTimerTextViewBehavior(time = state.millisecond)
                        isStartTimer = true
                    }
                    is CountDownTimerState.OnFinish -> {
                        stopTimerTextViewBehavior()
                        isStartTimer = false
                    }
                }
            }
            ?.launchWithLifecycle(viewLifecycleOwner)

        // A new timer is started only when no countdown is between tick and finish. While one is
        // running, the new timer is stored in countDownTimer but not started.
        if (!isStartTimer) {
            countDownTimer?.start()
        }
    }

    private fun stopTimerTextViewBehavior() {
        binding.resend.run {
            // Clickable and focusable are restored here because every tick turns them off.
            isClickable = true
            isFocusable = true
            text = getString(R.string.registration_resend_code)
            textColor(binding.resend, R.color.colorAccent)
        }
    }

    private fun startTimerTextViewBehavior(time: Long) {
        // For 59000 ms this gives minute 0 and second 59, so the label reads "0:59".
        val minute = convertMillisecondToMinute(time = time)
        val second = convertMillisecondToSecond(time = time)

        binding.resend.run {
            isClickable = false
            isFocusable = false
            text = getString(
                R.string.registration_resend_code_after, "$minute:${second.toString().padStart(2, '0')}"
            )
        }
    }

    private fun textColor(textView: TextView?, resId: Int) {
        // If the view or its context is null, the colour is left unchanged.
        textView?.context?.let { context ->
            textView.setTextColor(ContextCompat.getColor(context, resId))
        }
    }

    /**
     * Truncates to whole minutes, so 119999 ms gives 1. Minutes are not capped, so 3600000 ms
     * would show "60:00".
     */
    private fun convertMillisecondToMinute(time: Long): Long =
        TimeUnit.MILLISECONDS.toMinutes(time)

    /**
     * Only the seconds left within the current minute. For 125000 ms, minutes are 2 and seconds 5,
     * and the resend text pads the seconds to two digits, showing "2:05".
     */
    private fun convertMillisecondToSecond(time: Long): Long =
        TimeUnit.MILLISECONDS.toSeconds(time).rem(60)

}
