/*
 * Shows a screen where the user picks departure and arrival zones for a scanned QR payment, while
 * a countdown runs to the payment deadline. The QR from the navigation arguments is passed to the
 * view model. Zone taps in either list go back to it, and it publishes the two zone lists, the
 * continue button's enabled state, and a QR once the chosen zones are valid, which opens the
 * payment page. If the countdown runs out first, the screen navigates to a time-is-up failure page
 * instead. Pressing continue cancels the countdown.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.qr.regional

import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.View
import androidx.navigation.fragment.navArgs
import kz.zalvafen.core.domain.util.EventObserver
import kz.zalvafen.core.ui.extension.setOnSafeClickListener
import kz.zalvafen.core.ui.model.ViewState
import kz.zalvafen.core.ui.view.BaseSnackbar
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.databinding.FragmentRouteChooseBinding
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

class RouteChooseFragment :
    BaseMfsFragment<FragmentRouteChooseBinding>(
        inflatedMethod = FragmentRouteChooseBinding::inflate,
        contentLayoutId = R.layout.fragment_route_choose,
    ) {

    private val args: RouteChooseFragmentArgs by navArgs()

    /**
     * The factory reads args.qr lazily, so the arguments are resolved on first use of the view
     * model, in onViewCreated.
     */
    private val viewModel: RouteChooseViewModel by viewModel {
        parametersOf(args.qr)
    }

    private val navigator: QrPaymentNavigator by inject()

    private var countDownTimer: CountDownTimer? = null
    /**
     * Absolute deadline on the elapsedRealtime clock, fixed the first time initTimer runs for this
     * fragment instance. A recreated view then resumes the remaining time instead of restarting
     * the full duration.
     */
    private var timerDeadlineMillis: Long? = null
    /**
     * Set true on each tick and false on finish.
     */
    internal var isStartTimer: Boolean = false

    /**
     * Each adapter forwards the tapped zone to the view model, which decides selection and
     * republishes the lists.
     */
    private val departureZoneAdapter = ZoneAdapter { viewModel.onDepartureZoneClick(it) }
    private val arrivalZoneAdapter = ZoneAdapter { viewModel.onArrivalZoneClick(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initClickListeners()
        // The duration comes from the QR's time to pay and is converted into a deadline only once.
        initTimer(args.qr.timeToPayInMillis)
        startObserving()
        viewModel.onLaunch()
    }

    override fun onDestroyView() {
        // Cancelling stops onFinish from touching the binding or navigating after the view is
        // gone. Detaching the adapters lets the lists drop them before the binding is released.
        countDownTimer?.cancel()
        countDownTimer = null
        binding.routeChooseArrivalZoneList.adapter = null
        binding.routeChooseDepartureZoneList.adapter = null
        super.onDestroyView()
    }

    private fun initView() {
        binding.routeChooseContinueBtn.makePrimary()
    }

    private fun startObserving() {
        with(viewModel) {
            // Loading only shows the progress bar, and errors are shown in a snackbar.
            viewState.observe(
                viewLifecycleOwner,
                EventObserver { viewState ->
                    when (viewState) {
                        is ViewState.Data -> onStateChanged(viewState.data)
                        is ViewState.Error -> onError(viewState.error)
                        is ViewState.Loading -> showLoader()
                    }
                }
            )
            // Every emission rebinds and resubmits the whole list.
            arrivalZonesLiveData.observe(viewLifecycleOwner) { arrivalZones ->
                initArrivalZones(arrivalZones)
            }

            departureZonesLiveData.observe(viewLifecycleOwner) { departureZones ->
                initDepartureZones(departureZones)
            }
        }
    }

    private fun onStateChanged(viewState: RouteChooseViewState) {
        when (viewState) {
            is RouteChooseViewState.OnBtnStateChanged -> {
                onBtnStateChanged(viewState.isEnabled)
            }
            is RouteChooseViewState.OnZonesChosenCorrect -> {
                onZonesChosenCorrect(viewState.qr)
            }
        }
    }

    private fun onZonesChosenCorrect(qr: QrUi) {
        navigator.navigate(QrPaymentNavigation.ToPaymentPage(qr))
    }

    private fun onBtnStateChanged(isEnable: Boolean) {
        binding.routeChooseContinueBtn.isEnabled = isEnable
    }

    private fun initClickListeners() {
        with(binding) {
            routeChooseToolbar.setNavigationOnClickListener {
                navigator.navigate(QrPaymentNavigation.Back)
            }
            routeChooseContinueBtn.setOnSafeClickListener {
                // Cancelling first keeps onFinish from opening the time-is-up page after the user
                // has already continued.
                countDownTimer?.cancel()
                viewModel.onContinueBtnClick()
            }
        }
    }

    private fun initArrivalZones(arrivalZones: List<Zone>) = with(binding) {
        routeChooseArrivalZoneList.adapter = arrivalZoneAdapter
        arrivalZoneAdapter.submitList(arrivalZones)
        // Redraws every row, beyond whatever submitList itself updates, so selection changes
        // appear even for an unchanged list.
        arrivalZoneAdapter.notifyDataSetChanged()
    }

    private fun initDepartureZones(departureZones: List<Zone>) = with(binding) {
        routeChooseDepartureZoneList.adapter = departureZoneAdapter
        departureZoneAdapter.submitList(departureZones)
        departureZoneAdapter.notifyDataSetChanged()
    }

    // Counts down the time left to pay, ticking every 100 ms
    private fun initTimer(timerTimeInMillis: Long) {
        isStartTimer = false
        val deadline = timerDeadlineMillis
            ?: (SystemClock.elapsedRealtime() + timerTimeInMillis).also { timerDeadlineMillis = it }
        // Example: with a time to pay of 60000 and the clock at 1000000, the deadline is 1060000.
        // A view recreated at 1020000 counts 40000 ms. If the deadline has passed, the duration is
        // zero or negative, and CountDownTimer.start calls onFinish at once, so the user goes
        // straight to the result page.
        countDownTimer = object : CountDownTimer(deadline - SystemClock.elapsedRealtime(), 100L) {
            override fun onTick(time: Long) {
                startTimerTextViewBehavior(time)
                isStartTimer = true
            }

            override fun onFinish() {
                stopTimerTextViewBehavior()
                isStartTimer = false
            }
        }.also {
            if (!isStartTimer) {
                it.start()
            }
        }
    }

    /**
     * Runs from onFinish. It re-enables interaction on the timer text and opens a failure result
     * offering a rescan or a return to the main page.
     */
    internal fun stopTimerTextViewBehavior() {
        binding.routeChooseTimer.apply {
            isClickable = true
            isFocusable = true
        }
        val resultLaunch = ResultLauncher.Failure.Error(
            firstBtn = ResultBtn(
                title = getString(R.string.mfs_qr_rescan),
                navigation = ResultNavigation.ToScanQrPage
            ),
            secondBtn = ResultBtn(
                title = getString(R.string.mfs_result_return_to_main),
                navigation = ResultNavigation.ToMainPage
            ),
            title = getString(R.string.mfs_time_is_up)
        )
        navigator.navigate(QrPaymentNavigation.ToResultPage(resultLauncher = resultLaunch))
    }

    internal fun startTimerTextViewBehavior(time: Long) {
        binding.routeChooseTimer.apply {
            isClickable = false
            isFocusable = false
            // Ticks arrive every 100 ms, so the MM:SS text changes close to each second boundary.
            text = time.convertMillisToMMSS()
        }
    }

    private fun showLoader() {
        binding.routeChooseProgressBar.visibility = View.VISIBLE
    }

    private fun onError(error: Throwable) {
        // Shown for 3000 ms, with empty text when the error has no message, and anchored to the
        // continue button so it does not cover it.
        BaseSnackbar(requireView(), error.message ?: "", 3000).apply {
            addAnchorView(binding.routeChooseContinueBtn)
            show()
        }
    }
}
