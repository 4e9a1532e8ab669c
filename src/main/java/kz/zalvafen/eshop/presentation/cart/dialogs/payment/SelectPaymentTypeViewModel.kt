/*
 * Holds the user's pending payment-type choice for the selection dialog and reports it through one
 * LiveData of ViewState. Launch seeds the choice and posts the list with the selected id. Each
 * change only updates the field. Saving logs the choice to analytics when one exists, then posts a
 * close state carrying it.
 */
package kz.zalvafen.eshop.presentation.cart.dialogs.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kz.zalvafen.eshop.domain.analytics.EshopAnalytics
import kz.zalvafen.eshop.domain.models.ViewState
import kz.zalvafen.eshop.presentation.cart.models.PaymentTypeUiModel

class SelectPaymentTypeViewModel(
    private val eshopAnalytics: EshopAnalytics,
) : ViewModel() {

    /**
     * Stays null until launch or a change supplies a value; while null, saving skips analytics and
     * closes with a null type.
     */
    private var selectedPaymentType: PaymentTypeUiModel? = null

    private val _viewState = MutableLiveData<ViewState<SelectPaymentTypeViewState>>()
    val viewState: LiveData<ViewState<SelectPaymentTypeViewState>> = _viewState

    fun onSelectPaymentTypeDialogLaunched(list: List<PaymentTypeUiModel>, selectedPaymentType: PaymentTypeUiModel?) {
        this.selectedPaymentType = selectedPaymentType
        onPaymentTypeListFetched(list)
    }

    fun onSelectedPaymentTypeChanged(paymentType: PaymentTypeUiModel) {
        selectedPaymentType = paymentType
    }

    fun onSaveSelectPaymentType() {
        selectedPaymentType?.let { paymentType ->
            eshopAnalytics.onPaymentPeriodChanged(
                paymentType.code,
                paymentType.period
            )
        }
        onCloseSelectPaymentTypeDialog()
    }

    private fun onPaymentTypeListFetched(list: List<PaymentTypeUiModel>) {
        // postValue allows calls off the main thread; the id comes from the field, so launch
        // assigns the selection before posting the list.
        _viewState.postValue(
            ViewState.Data(SelectPaymentTypeViewState.PaymentTypesFetched(list, selectedPaymentType?.id))
        )
    }

    private fun onCloseSelectPaymentTypeDialog() {
        _viewState.postValue(
            ViewState.Data(SelectPaymentTypeViewState.SelectPaymentTypeDialogClose(selectedPaymentType))
        )
    }
}
