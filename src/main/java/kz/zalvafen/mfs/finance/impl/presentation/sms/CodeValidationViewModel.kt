/*
 * Drives an SMS one-time-code confirmation screen for a payment or a balance refill. The screen
 * sends actions to onAction, which first posts a loading state and then dispatches. Launch stores
 * the operation and requests a code, pin entry confirms with that code, and resend requests a new
 * code. Shared state is the launched operation and an immutable OperationConfirmation that is
 * replaced by copies. Results come back as posted events: code sent, success page, result page or
 * error.
 */
package kz.zalvafen.mfs.finance.impl.presentation.sms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.domain.util.Event
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.model.LoadingType
import kz.zalvafen.core.ui.model.ViewState
import kz.zalvafen.mfs.common.domain.model.otp.MfsOtp
import kz.zalvafen.mfs.common.domain.model.success.SuccessData
import kz.zalvafen.mfs.finance.api.presentation.analytics.refill.RefillBalanceAnalytics
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.model.MfsOperationType
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.PaymentException
import kz.zalvafen.mfs.finance.impl.domain.model.refill.balance.ServiceException
import kz.zalvafen.mfs.finance.impl.domain.model.transfer.OperationConfirmation
import kz.zalvafen.mfs.finance.impl.domain.repository.FrequentAccountRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.PaymentRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.RefillBalanceRepository
import kz.zalvafen.mfs.finance.impl.presentation.analytics.payment.MfsDefaultPaymentAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.model.Operation
import kz.zalvafen.mfs.finance.impl.presentation.navigation.result.ResultNavigation
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.PaymentSuccessScreenBehavior
import kz.zalvafen.mfs.finance.impl.presentation.refill.balance.RefillBalanceSuccessScreenBehavior
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultBtn
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher
import kz.zalvafen.mfs.finance.impl.presentation.sms.CodeValidationViewState.OpenResultPage
import kz.zalvafen.mfs.finance.impl.presentation.sms.CodeValidationViewState.OpenSuccessPage
import kz.zalvafen.mfs.finance.impl.presentation.sms.CodeValidationViewState.OtpInitiated
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher
import kz.zalvafen.success.api.presentation.screen.success.mapper.BottomSheetDvoMapper
import kz.zalvafen.success.api.presentation.screen.success.mapper.ExtraActionDvoMapper
import kz.zalvafen.success.api.presentation.screen.success.mapper.ScreenDvoMapper

internal class CodeValidationViewModel(
    private val paymentRepository: PaymentRepository,
    private val refillBalanceRepository: RefillBalanceRepository,
    private val resourceManager: ResourceManager,
    private val mfsDefaultPaymentAnalytics: MfsDefaultPaymentAnalytics,
    private val refillBalanceAnalytics: RefillBalanceAnalytics,
    private val launcher: CodeValidationLauncher,
    private val frequentAccountRepository: FrequentAccountRepository,
    private val screenDvoMapper: ScreenDvoMapper,
    private val bottomSheetDvoMapper: BottomSheetDvoMapper,
    private val extraActionDvoMapper: ExtraActionDvoMapper
) : ViewModel() {

    /**
     * Set only by onLaunch, so OnLaunch must arrive before PinEntered or ResendSms; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var operation: Operation

    /**
     * Each emission is wrapped in Event. Background results use postValue, while the loading state
     * in onAction is set directly.
     */
    private val _viewState = MutableLiveData<Event<ViewState<CodeValidationViewState>>>()
    val viewState: LiveData<Event<ViewState<CodeValidationViewState>>>
        get() = _viewState

    /**
     * Holds the operation id from onLaunch and the code from onPinEntered; each is written through
     * copy, so the other field is kept.
     */
    private var operationConfirmation = OperationConfirmation()

    fun onAction(action: CodeValidationAction) {
        // Posted synchronously before any request starts, so every action shows progress until a
        // coroutine posts a result.
        _viewState.value = Event(ViewState.Loading(LoadingType.Progress))
        when (action) {
            is CodeValidationAction.OnLaunch -> onLaunch(action.operation)
            is CodeValidationAction.PinEntered -> onPinEntered(action.otpCode)
            CodeValidationAction.ResendSms -> onResendSms()
        }
    }

    private fun onLaunch(operation: Operation) {
        this.operation = operation
        // The id stays fixed for later resends and confirmations; only otpCode changes afterwards.
        operationConfirmation = operationConfirmation.copy(operationId = operation.id)
        getOtp()
    }

    private fun onPinEntered(otpCode: String) {
        operationConfirmation = operationConfirmation.copy(otpCode = otpCode)
        confirmOperation()
    }

    private fun onResendSms() {
        getOtp()
    }

    /**
     * Branches on operation type inside a coroutine and then starts a second coroutine in the
     * chosen helper. For SIM_TO_CARD_TRANSFER nothing further is posted after the loading state.
     */
    private fun confirmOperation() = viewModelScope.launchSafe {
        when (this@CodeValidationViewModel.operation.operationType) {
            MfsOperationType.PAYMENT -> confirmPayment()
            MfsOperationType.SIM_TO_CARD_TRANSFER -> {}
            MfsOperationType.REFILL_BALANCE -> confirmRefillBalance()
        }
    }

    private fun confirmPayment() {
        // Failures go to onConfirmPaymentError, so analytics records the failed confirmation
        // before the error is shown.
        viewModelScope.launchSafe(
            onError = {
                onConfirmPaymentError(it)
            },
            block = {
                val data = paymentRepository.confirmPaymentOld(operationConfirmation)
                onPaymentConfirmed(data)
            }
        )
    }

    private fun onConfirmPaymentError(error: Throwable) {
        mfsDefaultPaymentAnalytics.onPaymentConfirmed(
            isOk = false,
            serviceCode = operation.serviceCode,
            byOtp = true,
            paymentMethodType = operation.paymentMethodType
        )
        // A service-side payment failure opens a dedicated result page instead of the generic
        // error state.
        if (error is PaymentException.ServiceException) {
            navigateToServiceErrorPage(MfsOperationType.PAYMENT)
            return
        }
        onError(error)
    }

    private fun onPaymentConfirmed(result: SuccessData) {
        mfsDefaultPaymentAnalytics.onPaymentConfirmed(
            isOk = true,
            serviceCode = operation.serviceCode,
            byOtp = true,
            paymentMethodType = operation.paymentMethodType
        )
        // Saving the frequent account runs in its own coroutine and is not awaited, so the success
        // page is posted whether or not the save finishes. It reads the operation from the
        // launcher argument, not from the stored operation.
        viewModelScope.launchSafe {
            frequentAccountRepository.saveAccount(
                serviceCode = launcher.operation.serviceCode,
                account = launcher.operation.toAccount
            )
        }
        val actions = result.extraActions.map { extraActionDvoMapper.map(it) }
        // If an extra action named "favourites" exists, its switcher starts in the
        // existInFavorites state. For example, with existInFavorites = true the map is
        // {favouritesDvo: true}. With no such action the map is empty.
        val action = actions.find { it.action == "favourites" }?.let {
            mapOf(it to result.existInFavorites)
        }.orEmpty()
        // Gets the operation id from operationConfirmation, which onLaunch filled.
        val behavior = PaymentSuccessScreenBehavior(
            existInFavorites = result.existInFavorites,
            operationId = operationConfirmation.operationId,
            serviceCode = operation.serviceCode
        )
        val successLauncher = SuccessLauncher(
            behavior = behavior,
            pageCode = result.pageCode,
            screen = result.screen.let(screenDvoMapper::map),
            extraActions = actions,
            switcherStates = action,
            bottomSheet = result.bottomSheet?.let { bottomSheetDvoMapper.map(it) }
        )
        _viewState.postValue(
            Event(ViewState.Data(OpenSuccessPage(successLauncher)))
        )
    }

    private fun confirmRefillBalance() {
        // Analytics is reported with isOk = false on any failure. A ServiceException opens a
        // custom failure page, and any other error becomes the generic error state.
        viewModelScope.launchSafe(
            onError = {
                refillBalanceAnalytics.onNavigateToResultPage(isOk = false)
                if (it is ServiceException) {
                    onRefillBalanceServiceException()
                } else {
                    onError(it)
                }
            },
            block = {
                val result = refillBalanceRepository.confirmOtp(
                    otp = operationConfirmation.otpCode.orEmpty(),
                    paymentId = operationConfirmation.operationId
                )
                refillBalanceAnalytics.onNavigateToResultPage(isOk = true)
                val actions = result.extraActions.map { extraActionDvoMapper.map(it) }
                val action = actions.find { it.action == "saveCard" }?.let {
                    // Unlike the payment flow, the "saveCard" switcher always starts on, whatever
                    // the server returned.
                    mapOf(it to true)
                }.orEmpty()
                val behavior = RefillBalanceSuccessScreenBehavior(
                    shouldSendResult = launcher.shouldSendResult
                )
                val successLauncher = SuccessLauncher(
                    behavior = behavior,
                    pageCode = result.pageCode,
                    screen = result.screen.let(screenDvoMapper::map),
                    extraActions = actions,
                    switcherStates = action,
                    bottomSheet = result.bottomSheet?.let { bottomSheetDvoMapper.map(it) }
                )
                _viewState.postValue(Event(ViewState.Data(OpenSuccessPage(successLauncher))))
            }
        )
    }

    /**
     * Builds a failure page whose button returns to a destination taken from the launcher
     * argument, unlike the payment service error, which goes to the main page.
     */
    private fun onRefillBalanceServiceException() {
        val title = resourceManager.getString(R.string.mfs_refill_balance_service_exception_title)
        val subtitle = resourceManager.getString(R.string.mfs_refill_balance_service_exception_sub_title)
        // The local val named launcher is declared after this button, so launcher.destinationId
        // here still refers to the constructor's CodeValidationLauncher.
        val returnBtn = ResultBtn(
            title = resourceManager.getString(R.string.mfs_result_return_to_main),
            navigation = ResultNavigation.Custom(
                destinationId = launcher.destinationId
            )
        )
        // This local shadows the constructor property for the rest of the method.
        val launcher = ResultLauncher.Failure.Error(
            firstBtn = returnBtn,
            title = title,
            subTitle = subtitle
        )
        _viewState.postValue(Event(ViewState.Data(OpenResultPage(launcher))))
    }

    /**
     * Used both on launch and on resend, with the same operation id each time. Its type branches
     * match confirmOperation.
     */
    private fun getOtp() = viewModelScope.launchSafe {
        when (this@CodeValidationViewModel.operation.operationType) {
            MfsOperationType.PAYMENT -> getOtpForPayment()
            MfsOperationType.SIM_TO_CARD_TRANSFER -> {}
            MfsOperationType.REFILL_BALANCE -> getOtpForRefillBalance()
        }
    }

    private fun getOtpForPayment() {
        // Any failure to request the code becomes the generic error state.
        viewModelScope.launchSafe(
            onError = { onError(it) },
            block = {
                val otp = paymentRepository.getPaymentOtpOld(operationConfirmation.operationId)
                onOtpInitiated(otp)
            }
        )
    }

    private fun getOtpForRefillBalance() {
        viewModelScope.launchSafe(
            onError = { onError(it) },
            block = {
                val refillBalance =
                    refillBalanceRepository.getPaymentOtp(operationConfirmation.operationId)
                onOtpInitiated(refillBalance.otp)
            }
        )
    }

    /**
     * Only the resend delay is forwarded, so the screen can time when resending is allowed again.
     */
    private fun onOtpInitiated(otp: MfsOtp) {
        _viewState.postValue(
            Event(
                ViewState.Data(
                    OtpInitiated(otp.sendAgainAvailableInMillis)
                )
            )
        )
    }

    private fun navigateToServiceErrorPage(operationType: MfsOperationType) {
        val returnBtn = ResultBtn(
            title = resourceManager.getString(R.string.mfs_result_return_to_main),
            navigation = ResultNavigation.ToMainPage
        )
        // The operation type goes into the launcher, so the result page receives which flow
        // failed; here it is always PAYMENT.
        val launcher = ResultLauncher.Failure.ServiceError(
            firstBtn = returnBtn,
            type = operationType
        )
        _viewState.postValue(
            Event(
                ViewState.Data(OpenResultPage(launcher))
            )
        )
    }

    /**
     * Shared by all flows as the fallback for failures without a dedicated page.
     */
    private fun onError(throwable: Throwable) {
        _viewState.postValue(Event(ViewState.Error(throwable)))
    }

}
