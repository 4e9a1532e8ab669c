/*
 * Drives the insurance order form. On creation it loads an existing order or creates one, then
 * asks the user to confirm the policy holder; after that it turns UI actions into one-off effects,
 * such as navigation and snackbars, or into repository calls. Results from the opened screens
 * arrive through onNavigationResult, and each holder or period change goes to InsuranceRepository
 * via performRequest, followed by a reload of the whole order. The order id and the
 * holder-confirmed flag are kept in SavedStateHandle, so a recreated ViewModel continues the same
 * order. Every outcome is also reported to analytics, either as "success" or as an error code.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.form

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.formatter.DecimalFormatter
import kz.zalvafen.core.ui.viewmodel.ChannelViewModel
import kz.zalvafen.mfs.common.R as CommonR
import kz.zalvafen.mfs.common.util.atomic
import kz.zalvafen.mfs.edit.person.api.domain.model.Person
import kz.zalvafen.mfs.edit.person.api.presentation.model.PersonDvo
import kz.zalvafen.mfs.edit.person.api.presentation.screen.edit.EditPersonLauncher
import kz.zalvafen.mfs.edit.person.api.presentation.screen.edit.EditPersonResult
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.model.insurance.OrderForm
import kz.zalvafen.mfs.finance.impl.domain.repository.InsuranceRepository
import kz.zalvafen.mfs.finance.impl.presentation.analytics.insurance.OrderFormAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.calendar.OrderCalendarLauncher
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.fee.OrderFeeLauncher
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.edit.EditHolderLauncher
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.edit.EditHolderMode
import kz.zalvafen.mfs.finance.impl.presentation.insurance.order.holder.operations.HolderOperationsLauncher
import kz.zalvafen.mfs.finance.impl.presentation.mapper.insurance.HolderUiMapper
import kz.zalvafen.mfs.finance.impl.presentation.mapper.insurance.OrderFeeUiMapper
import kz.zalvafen.mfs.finance.impl.presentation.model.insurance.HolderUi
import kz.zalvafen.mfs.finance.impl.presentation.model.insurance.OrderFormRequest

/**
 * Keys under which the order id and the holder-confirmation flag are stored in SavedStateHandle.
 */
private const val KEY_ORDER_ID = "KEY_ORDER_ID"

private const val KEY_IS_CONFIRMED = "KEY_IS_CONFIRMED"

internal class OrderFormViewModel(
    private val launcher: OrderFormLauncher,
    private val savedStateHandle: SavedStateHandle,
    private val insuranceRepository: InsuranceRepository,
    private val holderUiMapper: HolderUiMapper,
    private val personDvoMapper: Mapper<Person, PersonDvo>,
    private val orderFeeUiMapper: OrderFeeUiMapper,
    private val decimalFormatter: DecimalFormatter,
    private val analytics: OrderFormAnalytics,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ChannelViewModel<OrderFormAction, OrderFormUiState, OrderFormEffect>(OrderFormUiState()) {

    /**
     * Starts from the saved id, or "" when none was saved; in that case loadOrder creates a new
     * order form. It is overwritten with the server id after every successful load.
     */
    private var orderId by atomic(savedStateHandle.get<String>(KEY_ORDER_ID) ?: "")
    /**
     * True once the policy holder has been confirmed on the edit-person screen. Only
     * handleEditPersonDismissedResult reads it, to decide whether dismissing closes the form.
     */
    private var isConfirmed by atomic(savedStateHandle.get<Boolean>(KEY_IS_CONFIRMED) ?: false)

    init {
        // Loading starts as soon as the ViewModel is created: it shows the full-screen loading
        // state and then opens the edit-person screen.
        loadOrder(isInitialLoad = true)
    }

    override fun action(action: OrderFormAction) {
        when (action) {
            is OrderFormAction.OnBackButtonClicked -> onBackButtonClicked()
            is OrderFormAction.OnBackToFinancesButtonClicked -> onBackToFinancesButtonClicked()
            is OrderFormAction.OnAddChildButtonClicked -> onAddChildButtonClicked()
            is OrderFormAction.OnRegisterButtonClicked -> onRegisterButtonClicked()
            is OrderFormAction.OnPeriodClicked -> onPeriodClicked()
            is OrderFormAction.OnEditPolicyHolderClicked -> onEditPolicyHolderClicked()
            is OrderFormAction.OnChildHolderIconClicked -> onChildHolderIconClicked(action.holder)
            is OrderFormAction.OnNavigationResult -> onNavigationResult(action.result)
        }
    }

    private fun onBackButtonClicked() {
        setEffectSafely(OrderFormEffect.CloseScreen)
    }

    private fun onBackToFinancesButtonClicked() {
        setEffectSafely(OrderFormEffect.CloseInsuranceFlow)
    }

    private fun onAddChildButtonClicked() {
        analytics.onAddChildButtonClicked()
        // Every screen opened from this ViewModel gets the same resultKey, which is this class's
        // fully qualified name.
        setEffectSafely(
            OrderFormEffect.OpenEditHolderScreen(
                launcher = EditHolderLauncher(
                    resultKey = OrderFormViewModel::class.java.name,
                    mode = EditHolderMode.AddChild
                )
            )
        )
    }

    /**
     * Asks the repository for the fee of the current order and, on success, opens the fee screen
     * with the mapped fee plus the product and order ids. The error lambda shows the throwable's
     * message in an error snackbar, or the generic error string when the message is null or blank,
     * and logs the error code. The onFinally lambda clears the isLoading flag that block set
     * before the request.
     */
    private fun onRegisterButtonClicked() {
        viewModelScope.launchSafe(
            onError = { throwable ->
                setEffectSafely(
                    OrderFormEffect.ShowSnackbar(
                        message = throwable.message.let { message ->
                            if (!message.isNullOrBlank()) {
                                ResourceText.String(message)
                            } else {
                                ResourceText.Res(CommonR.string.mfs_result_error_snackbar)
                            }
                        },
                        snackbarType = SnackbarType.Error,
                    )
                )
                analytics.onCalculateFee(throwable.getErrorCodeOrDefault())
            },
            onFinally = {
                setState(
                    uiState.value.copy(isLoading = false)
                )
            },
            block = {
                setState(
                    uiState.value.copy(isLoading = true)
                )
                val fee = insuranceRepository.calculateFee(
                    productId = launcher.productId,
                    orderId = orderId,
                )
                val orderFeeLauncher = OrderFeeLauncher(
                    productId = launcher.productId,
                    orderId = orderId,
                    productTitle = launcher.productTitle,
                    orderFee = orderFeeUiMapper.map(fee),
                )
                analytics.onCalculateFee("success")
                setEffectSafely(
                    OrderFormEffect.OpenOrderFeeScreen(
                        launcher = orderFeeLauncher
                    )
                )
            },
        )
    }

    /**
     * The calendar launcher carries the product id and the current orderId, which stays "" until
     * the first load has finished.
     */
    private fun onPeriodClicked() {
        analytics.onPeriodClicked()
        setEffectSafely(
            OrderFormEffect.OpenOrderCalendarScreen(
                launcher = OrderCalendarLauncher(
                    resultKey = OrderFormViewModel::class.java.name,
                    productId = launcher.productId,
                    orderId = orderId,
                )
            )
        )
    }

    /**
     * Unlike the automatic open after the first load, this passes shouldEdit = true.
     */
    private fun onEditPolicyHolderClicked() {
        analytics.onEditPolicyHolderClicked()
        openEditPersonScreen(shouldEdit = true)
    }

    /**
     * Passes the tapped child holder to the operations screen unchanged.
     */
    private fun onChildHolderIconClicked(holder: HolderUi) {
        setEffectSafely(
            OrderFormEffect.OpenHolderOperationsScreen(
                launcher = HolderOperationsLauncher(
                    resultKey = OrderFormViewModel::class.java.name,
                    holder = holder,
                )
            )
        )
    }

    /**
     * Dispatches results by their type. Holder and period requests go to the repository,
     * edit-person results update the confirmation flag, and results of any other type are ignored.
     */
    private fun onNavigationResult(result: Any) {
        when (result) {
            is OrderFormRequest.AddHolder -> handleAddHolderResult(result)
            is OrderFormRequest.EditHolder -> handleEditHolderResult(result)
            is OrderFormRequest.DeleteHolder -> handleDeleteHolderResult(result)
            is OrderFormRequest.UpdatePeriod -> handleUpdatePeriodResult(result)
            is EditPersonResult.Confirmed -> handleEditPersonConfirmedResult(result.person)
            is EditPersonResult.Dismissed -> handleEditPersonDismissedResult()
        }
    }

    /**
     * Fetches the order, or creates it when orderId is blank, and replaces the form state with it.
     * isInitialLoad picks the progress style: the first load uses the full-screen
     * LCEState.Loading, while later reloads only set isLoading so the form stays visible. Any
     * failure, including a null form from getOrderForm, replaces the state with the error layout,
     * which offers a way back to finances.
     */
    private fun loadOrder(isInitialLoad: Boolean) {
        viewModelScope.launchSafe(
            onError = {
                setState(
                    uiState.value.copy(
                        isLoading = false,
                        state = LCEState.Status(
                            title = ResourceText.Res(R.string.mfs_something_went_wrong),
                            description = ResourceText.Res(R.string.mfs_try_again_later),
                            buttons = immutableListOf(
                                LCEState.Status.Button(
                                    ResourceText.Res(R.string.mfs_back_to_finances)
                                )
                            ),
                        ),
                    )
                )
            },
            block = {
                when (isInitialLoad) {
                    true -> setState(
                        uiState.value.copy(
                            state = LCEState.Loading,
                        )
                    )

                    else -> setState(uiState.value.copy(isLoading = true))
                }
                // An empty order id means no order exists yet, so a new one is created
                val orderForm = when (orderId.isNotBlank()) {
                    // requireNotNull throws IllegalArgumentException on a null form, so a missing
                    // order ends in the error layout rather than in an empty form.
                    true -> requireNotNull(
                        insuranceRepository.getOrderForm(
                            productId = launcher.productId,
                            orderId = orderId,
                        )
                    )

                    else -> insuranceRepository.createOrderForm(
                        productId = launcher.productId,
                    )
                }
                val children = withContext(defaultDispatcher) {
                    // Holder mapping runs on defaultDispatcher, which is Dispatchers.Default
                    // unless another is injected. The result is then used back in the launching
                    // context.
                    orderForm.children.map { holder -> holderUiMapper.map(holder) }
                }
                savedStateHandle[KEY_ORDER_ID] = orderForm.id
                orderId = orderForm.id
                setState(
                    uiState.value.copy(
                        state = LCEState.Content,
                        isLoading = false,
                        policyHolder = personDvoMapper.map(orderForm.policyHolder),
                        children = ImmutableList(children),
                        balanceFormatted = decimalFormatter.format(launcher.balance),
                        periodFormatted = getFormattedPeriod(orderForm),
                    )
                )
                when (isInitialLoad) {
                    // Only the first load opens the edit-person screen. It does so after setState,
                    // because openEditPersonScreen reads policyHolder from uiState and the orderId
                    // just stored. The id was also written to SavedStateHandle, so a recreated
                    // ViewModel fetches this order instead of creating another.
                    true -> openEditPersonScreen(shouldEdit = false)
                    else -> Unit
                }
            },
        )
    }

    /**
     * Adds a child holder with the IIN and full name from the result, and reports the outcome to
     * analytics.
     */
    private fun handleAddHolderResult(
        result: OrderFormRequest.AddHolder,
    ) {
        performRequest(
            request = {
                insuranceRepository.addHolder(
                    productId = launcher.productId,
                    orderId = orderId,
                    iin = result.iin,
                    fullName = result.fullName,
                )
            },
            onSuccess = {
                analytics.onAddHolder("success")
            },
            onError = { throwable ->
                analytics.onAddHolder(throwable.getErrorCodeOrDefault())
            }
        )
    }

    /**
     * Converts the returned HolderUi to the domain OrderForm.Holder, keeping only id, iin and
     * fullName, before sending it.
     */
    private fun handleEditHolderResult(
        result: OrderFormRequest.EditHolder,
    ) {
        performRequest(
            request = {
                insuranceRepository.editHolder(
                    productId = launcher.productId,
                    orderId = orderId,
                    holder = result.holder.let { holder ->
                        OrderForm.Holder(
                            id = holder.id,
                            iin = holder.iin,
                            fullName = holder.fullName,
                        )
                    }
                )
            },
            onSuccess = {
                analytics.onEditHolder("success")
            },
            onError = { throwable ->
                analytics.onEditHolder(throwable.getErrorCodeOrDefault())
            }
        )
    }

    /**
     * Removes the holder with the returned id from the current order.
     */
    private fun handleDeleteHolderResult(
        result: OrderFormRequest.DeleteHolder,
    ) {
        performRequest(
            request = {
                insuranceRepository.deleteHolder(
                    productId = launcher.productId,
                    orderId = orderId,
                    holderId = result.holderId,
                )
            },
            onSuccess = {
                analytics.onDeleteHolder("success")
            },
            onError = { throwable ->
                analytics.onDeleteHolder(throwable.getErrorCodeOrDefault())
            }
        )
    }

    /**
     * Sends the chosen start and end dates. The period length in days is reported to analytics on
     * both success and failure.
     */
    private fun handleUpdatePeriodResult(
        result: OrderFormRequest.UpdatePeriod,
    ) {
        performRequest(
            request = {
                insuranceRepository.updateOrderPeriod(
                    productId = launcher.productId,
                    orderId = orderId,
                    startDate = result.startDate,
                    endDate = result.endDate,
                )
            },
            onSuccess = {
                analytics.onUpdatePeriod(status = "success", days = result.days)
            },
            onError = { throwable ->
                analytics.onUpdatePeriod(
                    status = throwable.getErrorCodeOrDefault(),
                    days = result.days
                )
            }
        )
    }

    /**
     * Shared path for changes to the order. block sets isLoading, runs request, reports success,
     * then calls loadOrder(false) to refetch the whole form instead of patching the state locally.
     * isLoading is not cleared on success here, because the reload sets it again and clears it
     * when it finishes. On failure the snackbar is shown, the caller's onError logs the error
     * code, and isLoading is reset, leaving the current form content as it was.
     */
    private fun performRequest(
        request: suspend () -> Unit,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        viewModelScope.launchSafe(
            onError = { throwable ->
                setEffectSafely(
                    OrderFormEffect.ShowSnackbar(
                        message = throwable.message.let { message ->
                            if (!message.isNullOrBlank()) {
                                ResourceText.String(message)
                            } else {
                                ResourceText.Res(CommonR.string.mfs_result_error_snackbar)
                            }
                        },
                        snackbarType = SnackbarType.Error,
                    )
                )
                onError.invoke(throwable)
                setState(uiState.value.copy(isLoading = false))
            },
            block = {
                setState(uiState.value.copy(isLoading = true))
                request()
                onSuccess()
                loadOrder(isInitialLoad = false)
            }
        )
    }

    /**
     * isConfirmed is restored from SavedStateHandle, so after recreation a form whose holder was
     * confirmed still stays open on dismiss.
     */
    private fun handleEditPersonDismissedResult() {
        // Dismissing before the policy holder was ever confirmed leaves the form
        when (isConfirmed) {
            true -> Unit
            else -> setEffectSafely(OrderFormEffect.CloseScreen)
        }
    }

    private fun handleEditPersonConfirmedResult(
        policyHolder: PersonDvo,
    ) {
        // The flag is written both to SavedStateHandle and to the field, so the live ViewModel and
        // a recreated one both treat the holder as confirmed.
        savedStateHandle[KEY_IS_CONFIRMED] = true
        isConfirmed = true
        // The order is reloaded only when the returned person differs, by equals, from the one
        // shown. Confirming an unchanged holder triggers no request.
        if (policyHolder != uiState.value.policyHolder) {
            loadOrder(isInitialLoad = false)
        }
    }

    /**
     * Opens the edit-person screen with the product id, the current orderId and the policy holder
     * currently in uiState. shouldEdit is false for the automatic open after the first load and
     * true when the user taps edit.
     */
    private fun openEditPersonScreen(
        shouldEdit: Boolean,
    ) {
        setEffectSafely(
            OrderFormEffect.OpenEditPersonScreen(
                launcher = EditPersonLauncher(
                    true,
                    resultKey = OrderFormViewModel::class.java.name,
                    behavior = OrderFormEditPersonBehavior(
                        productId = launcher.productId,
                        orderId = orderId,
                        person = uiState.value.policyHolder,
                        shouldEdit = shouldEdit,
                    )
                )
            )
        )
    }

    /**
     * Returns "start — end" when both dates are non-blank; if either is blank, the period shows as
     * String.empty.
     */
    private fun getFormattedPeriod(
        orderForm: OrderForm,
    ): String {
        return when {
            orderForm.startDate.isNotBlank() && orderForm.endDate.isNotBlank()
                -> "${orderForm.startDate} — ${orderForm.endDate}"

            else -> String.empty
        }
    }

    /**
     * Maps a failure to its analytics status. An ApiError's non-blank backendErrorCode is passed
     * as is. Anything else becomes "error", for example an ApiError with a null or blank code, or
     * any other exception.
     */
    private fun Throwable.getErrorCodeOrDefault(): String {
        return when (val throwable = this) {
            is ApiError -> throwable.backendErrorCode?.takeIf { it.isNotBlank() } ?: "error"
            else -> "error"
        }
    }

    private companion object {
        const val KEY_ORDER_ID = "KEY_ORDER_ID"
        const val KEY_IS_CONFIRMED = "KEY_IS_CONFIRMED"
    }
}
