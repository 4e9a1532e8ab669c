/*
 * Supplies the payment list screen with its items and its navigation targets. onLaunch either
 * fetches categories and services for a non-empty code from the repository, or publishes the given
 * finance operations unchanged when the code is empty. Item clicks are dispatched by concrete type
 * to handlers that record category analytics where relevant and post a NextDestinationReady state.
 * List data, navigation and fetch failures all travel through one LiveData of Event-wrapped
 * ViewState values.
 */
package kz.zalvafen.finance.presentation.payment.regular.categories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.domain.util.Event
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.model.ViewState
import kz.zalvafen.finance.domain.analytics.MfsMainPageAnalytics
import kz.zalvafen.finance.domain.model.main.operations.FinanceOperationType
import kz.zalvafen.finance.domain.model.payment.regular.MfsCategory
import kz.zalvafen.finance.domain.model.payment.regular.MfsCategoryData
import kz.zalvafen.finance.domain.model.payment.regular.MfsPaymentService
import kz.zalvafen.finance.domain.model.payment.regular.PaymentListItem
import kz.zalvafen.finance.domain.repository.PaymentRepository
import kz.zalvafen.finance.presentation.model.main.operations.FinanceOperationUi
import kz.zalvafen.finance.presentation.model.payment.regular.PaymentServiceUi
import kz.zalvafen.finance.presentation.navigation.payment.regular.MfsPaymentNavigation

internal class PaymentListViewModel(
    private val paymentRepository: PaymentRepository,
    private val code: String,
    private val mfsMainPageAnalytics: MfsMainPageAnalytics
) : ViewModel() {

    /**
     * States are posted rather than set, so they may come from any thread. If several are posted
     * before the main thread dispatches, only the latest reaches observers.
     */
    private val _viewState = MutableLiveData<Event<ViewState<PaymentListViewState>>>()
    val viewState: LiveData<Event<ViewState<PaymentListViewState>>> = _viewState

    fun onLaunch(financeOperations: List<FinanceOperationUi>?) {
        // With an empty code, financeOperations must be non-null, otherwise the !! throws a
        // NullPointerException.
        if (code.isNotEmpty()) {
            getCategories(code)
        } else {
            val viewState = PaymentListViewState.OnLaunch(financeOperations!!)
            _viewState.postValue(Event(ViewState.Data(viewState)))
        }
    }

    fun onItemClick(item: PaymentListItem) {
        // Any other PaymentListItem subtype matches no branch, so nothing is posted.
        when (item) {
            is MfsPaymentService -> onPaymentServiceClick(item)
            is MfsCategory -> onCategoryClick(item.title, item.code)
            is FinanceOperationUi -> onFinanceOperationClick(item)
        }
    }

    private fun onFinanceOperationClick(item: FinanceOperationUi) {
        mfsMainPageAnalytics.onCategoryClick(item.code)

        // Analytics are recorded before this check. A type that is neither payment nor transfer is
        // still logged, then the method returns without posting. A payment category opens a list
        // page for its own title and code.
        val navigation = when (item.type) {
            FinanceOperationType.PAYMENT_CATEGORY -> MfsPaymentNavigation.ToPaymentListPage(item.title, item.code)
            FinanceOperationType.TRANSFER_CATEGORY -> MfsPaymentNavigation.ToPhoneTransferPage
            else -> return
        }
        _viewState.postValue(Event(ViewState.Data(PaymentListViewState.NextDestinationReady(navigation))))
    }

    private fun onPaymentServiceClick(item: MfsPaymentService) {
        // The service must carry a templateId, otherwise the !! throws before anything is posted.
        val navigation = MfsPaymentNavigation.ToPaymentPage(
            paymentServiceUi = PaymentServiceUi(
                code = item.code,
                title = item.title,
                templateId = item.templateId!!
            )
        )
        _viewState.postValue(Event(ViewState.Data(PaymentListViewState.NextDestinationReady(navigation))))
    }

    private fun onCategoryClick(title: String, code: String) {
        mfsMainPageAnalytics.onCategoryClick(code)

        val navigation = MfsPaymentNavigation.ToPaymentListPage(title, code)
        _viewState.postValue(Event(ViewState.Data(PaymentListViewState.NextDestinationReady(navigation))))
    }

    private fun getCategories(code: String) {
        // Failures handed to onError are posted as ViewState.Error, which the fragment routes to
        // showError.
        viewModelScope.launchSafe(onError = ::onError) {
            val categoryData = paymentRepository.getCategories(code)
            onCategoriesFetched(categoryData)
        }
    }

    private fun onCategoriesFetched(mfsCategoryData: MfsCategoryData) {
        // Missing lists count as empty. Categories come before services, so 2 categories and 3
        // services give 5 items with both categories first.
        val services = mfsCategoryData.services ?: emptyList()
        val categories = mfsCategoryData.categories ?: emptyList()

        val items: List<PaymentListItem> = categories + services
        _viewState.postValue(Event(ViewState.Data(PaymentListViewState.OnLaunch(items))))
    }

    private fun onError(throwable: Throwable) {
        _viewState.postValue(Event(ViewState.Error(throwable)))
    }
}
