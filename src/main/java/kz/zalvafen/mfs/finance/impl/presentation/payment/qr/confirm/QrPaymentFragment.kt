/*
 * Runs the confirmation screen for a QR payment: the payment fields, the pay amount, the user's
 * phone and balance, and a countdown for paying. onViewCreated sets up the views, subscribes to
 * the view model's state and then calls onLaunch, so the first state arrives after the views are
 * ready. The OnLaunch state fills the fields and either starts the countdown or switches to refill
 * mode when the balance is short. Other states and errors become QrPaymentNavigation commands sent
 * through the injected navigator. The countdown deadline is kept on the fragment instance, so a
 * recreated view counts toward the same deadline.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.qr.confirm

import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.InputType
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.util.EventObserver
import kz.zalvafen.core.ui.extension.setOnSafeClickListener
import kz.zalvafen.core.ui.formatter.DecimalFormatter
import kz.zalvafen.core.ui.model.ViewState
import kz.zalvafen.mfs.common.presentation.ext.toPhoneFormat
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.databinding.FragmentQrPaymentBinding
import kz.zalvafen.mfs.finance.impl.presentation.binding.base.BaseMfsFragment
import kz.zalvafen.mfs.finance.impl.presentation.extensions.convertMillisToMMSS
import kz.zalvafen.mfs.finance.impl.presentation.extensions.makePrimary
import kz.zalvafen.mfs.finance.impl.presentation.model.payment.qr.QrUi
import kz.zalvafen.mfs.finance.impl.presentation.navigation.payment.qr.QrPaymentNavigation
import kz.zalvafen.mfs.finance.impl.presentation.navigation.payment.qr.QrPaymentNavigator
import kz.zalvafen.mfs.finance.impl.presentation.navigation.result.ResultNavigation
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultBtn
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class QrPaymentFragment :
    BaseMfsFragment<FragmentQrPaymentBinding>(FragmentQrPaymentBinding::inflate, R.layout.fragment_qr_payment) {

    // Timer
    private var countDownTimer: CountDownTimer? = null
    /**
     * Absolute deadline on the elapsedRealtime clock, set once by initTimer; onDestroyView does
     * not clear it, so it outlives the view.
     */
    private var timerDeadlineMillis: Long? = null
    /**
     * Set on each tick and cleared on finish or view destruction; initTimer starts a new timer
     * only while it is false.
     */
    private var isStartTimer = false

    // Fields
    private val fieldAdapter = QrFieldAdapter()

    // Inject
    private val decimalFormatter by inject<DecimalFormatter>()
    private val userSessionRepository by inject<UserSessionRepository>()

    // Args
    private val args by navArgs<QrPaymentFragmentArgs>()

    // Vm
    private val viewModel by viewModel<QrPaymentViewModel> { parametersOf(args.qr) }

    // Navigator
    private val navigator by inject<QrPaymentNavigator>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initPhone()
        initClickListeners()
        startObserving()
        viewModel.onLaunch()
    }

    /**
     * Cancelling here stops a running timer from calling onTick or onFinish after the binding is
     * gone; resetting the flag lets the next view start its own timer.
     */
    override fun onDestroyView() {
        countDownTimer?.cancel()
        countDownTimer = null
        isStartTimer = false
        super.onDestroyView()
    }

    private fun initView() {
        binding.qrPaymentPayBtn.makePrimary()
    }

    private fun startObserving() {
        // Loading only shows the progress bar, and Error leaves the screen through onError.
        viewModel.viewState.observe(viewLifecycleOwner, EventObserver { viewState ->
            when (viewState) {
                is ViewState.Data -> handleStateChanged(viewState.data)
                is ViewState.Loading -> showLoader()
                is ViewState.Error -> onError(viewState.error)
            }
        })
    }

    private fun initClickListeners() {
        binding.qrPaymentToolbar.setNavigationOnClickListener {
            navigator.navigate(QrPaymentNavigation.Back)
        }

        binding.qrPaymentPayBtn.setOnSafeClickListener {
            // Blocking further taps and cancelling the countdown first means an expiry during the
            // request cannot open the "time is up" result page.
            binding.qrPaymentPayBtn.isClickable = false
            countDownTimer?.cancel()
            viewModel.onPaymentBtnClick()
        }

        binding.qrPaymentRefillBalanceBtn.setOnSafeClickListener {
            viewModel.onRefillBtnClicked()
        }
    }

    private fun handleStateChanged(viewState: QrPaymentViewState) {
        when (viewState) {
            is QrPaymentViewState.OnLaunch -> {
                with(viewState) { onLaunch(fields, isEnoughMoney, amount) }
            }

            is QrPaymentViewState.OnPaymentConfirmed ->
                navigator.navigate(QrPaymentNavigation.ToSuccessPage(viewState.successLauncher))
            is QrPaymentViewState.NavigateToRefillPage -> navigator.navigate(QrPaymentNavigation.ToRefillBalancePage)
            is QrPaymentViewState.OpenRefillChooseScreen ->
                navigator.navigate(
                    QrPaymentNavigation.ToRefillChoosePage(viewState.launcher)
                )

        }
    }

    private fun onLaunch(fields: List<QrUi.QrFieldUi>, isEnoughMoney: Boolean, amount: String) {
        initFields(fields)
        initPayBtn(amount)
        // The countdown runs only when the balance covers the amount; otherwise the screen shows
        // the refill state and no deadline is set.
        if (isEnoughMoney) {
            initTimer(args.qr.timeToPayInMillis)
        } else {
            onMoneyNotEnough()
        }
    }

    private fun initFields(fields: List<QrUi.QrFieldUi>) {
        binding.qrPaymentFields.adapter = fieldAdapter
        fieldAdapter.submitList(fields)
    }

    private fun initPayBtn(amount: String) {
        binding.qrPaymentPayBtn.text = getString(R.string.mfs_qr_payment_pay_btn, amount)
    }

    private fun onMoneyNotEnough() {
        // The same formatted balance as the helper text in initPhone, reused here inside the error
        // message.
        val money = decimalFormatter.formatText(userSessionRepository.getBalance().toString())
        binding.qrPaymentPhone.setErrorText(getString(R.string.mfs_qr_payment_refill_balance_first, money))
        binding.qrPaymentTimerGroup.isVisible = false
        binding.qrPaymentPayBtn.isEnabled = false
        binding.qrPaymentRefillBalanceBtn.isVisible = true
    }

    private fun initPhone() {
        with(binding.qrPaymentPhone) {
            setInputType(InputType.TYPE_CLASS_NUMBER)
            // Only digits, plus, minus, brackets and space can be typed, which matches a formatted
            // phone number.
            setAvailableDigits("1234567890+-() ")
            setText(userSessionRepository.getMsisdnNumber().toPhoneFormat(), false)

            val balance = decimalFormatter.formatText(userSessionRepository.getBalance().toString())
            setHelperText(getString(R.string.mfs_phone_balance, balance))
            setLabel(getString(R.string.mfs_phone))
        }
    }

    /**
     * On the first call, with elapsedRealtime at 1,000,000 and 60,000 ms to pay, the deadline
     * becomes 1,060,000. A view recreated at 1,020,000 reuses it, so the timer runs for 40,000 ms.
     * Ticks come every 100 ms.
     */
    private fun initTimer(timerTimeInMillis: Long) {
        val deadline = timerDeadlineMillis
            ?: (SystemClock.elapsedRealtime() + timerTimeInMillis).also { timerDeadlineMillis = it }
        // If the deadline has already passed, the duration is zero or negative and CountDownTimer
        // goes straight to onFinish when started.
        countDownTimer = object : CountDownTimer(deadline - SystemClock.elapsedRealtime(), 100) {
            override fun onTick(time: Long) {
                startTimerTextViewBehavior(time)
                isStartTimer = true
            }

            override fun onFinish() {
                stopTimerTextViewBehavior()
                isStartTimer = false
            }
        }
        if (!isStartTimer) {
            countDownTimer?.start()
        }
    }

    /**
     * Runs only from onFinish, so reaching it means the pay time ran out. The user is sent to an
     * error result offering a rescan or a return to main.
     */
    private fun stopTimerTextViewBehavior() {
        binding.qrPaymentTimer.isClickable = true
        binding.qrPaymentTimer.isFocusable = true

        // In the second button, the Custom target refers to this flow's own navigation graph with
        // a true flag.
        navigateToResultPage(
            ResultLauncher.Failure.Error(
                firstBtn = ResultBtn(getString(R.string.mfs_qr_rescan), ResultNavigation.ToScanQrPage),
                secondBtn = ResultBtn(
                    getString(R.string.mfs_result_return_to_main),
                    ResultNavigation.Custom(R.id.mfs_qr_payment_nav_graph, true)
                ),
                title = getString(R.string.mfs_time_is_up)
            )
        )
    }

    private fun startTimerTextViewBehavior(time: Long) {
        binding.qrPaymentTimer.isClickable = false
        binding.qrPaymentTimer.isFocusable = false
        // Each 100 ms tick rewrites the remaining time in minutes and seconds.
        binding.qrPaymentTimer.text = time.convertMillisToMMSS()
    }

    private fun navigateToResultPage(resultLauncher: ResultLauncher) {
        navigator.navigate(QrPaymentNavigation.ToResultPage(resultLauncher))
    }

    private fun showLoader() {
        binding.qrPaymentProgress.isVisible = true
    }

    /**
     * The error itself is not shown; every failure leads to the same service-error result with the
     * rescan and return-to-main buttons used on timeout.
     */
    private fun onError(error: Throwable) {
        navigator.navigate(
            QrPaymentNavigation.ToResultPage(
                ResultLauncher.Failure.ServiceError(
                    firstBtn = ResultBtn(getString(R.string.mfs_qr_rescan), ResultNavigation.ToScanQrPage),
                    secondBtn = ResultBtn(
                        getString(R.string.mfs_result_return_to_main),
                        ResultNavigation.Custom(R.id.mfs_qr_payment_nav_graph, true)
                    )
                )
            )
        )
    }
}
