/*
 * Loads one page of a multistep payment flow and offers its options for selection. The page is
 * fetched from the repository using the parameters held by the launcher. The first list-select
 * item on the page supplies the title and options, and only warning banners are kept. The page
 * loads once at construction and again on each retry. The UI state moves to Loading and then to
 * Content or Error. A successful load records the select item's code, which an option click needs
 * before it builds the next launcher and emits a navigation effect.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.list

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.mfs.finance.impl.domain.model.payment.multistep.PaymentStepItem
import kz.zalvafen.mfs.finance.impl.domain.model.payment.multistep.PaymentStepPage
import kz.zalvafen.mfs.finance.impl.domain.repository.PaymentStepRepository
import kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.PaymentStepLauncher

internal class PaymentStepListViewModel(
    private val launcher: PaymentStepLauncher,
    private val paymentStepRepository: PaymentStepRepository,
    private val dispatcherIo: CoroutineDispatcher = Dispatchers.IO,
) : ReplyViewModel<PaymentStepListAction, PaymentStepListUiState, PaymentStepListEffect>(
    initialUiState = PaymentStepListUiState(),
) {

    /**
     * Stays null until a page loads successfully, so any option click before that is ignored.
     */
    private var selectCode: String? = null

    init {
        loadPage()
    }

    override fun action(action: PaymentStepListAction) {
        when (action) {
            PaymentStepListAction.OnRetryClicked -> loadPage()
            is PaymentStepListAction.OnOptionClicked -> onOptionClicked(action.option)
        }
    }

    private fun loadPage() {
        viewModelScope.launchSafe(dispatcherIo, onError = {
            setState(uiState.value.copy(LCEState.Error(it)))
        }) {
            // Loading is set inside the launched block, so on a retry the screen leaves Error only
            // once the coroutine starts.
            setState(uiState.value.copy(LCEState.Loading))
            val page = paymentStepRepository.getStepPage(
                serviceCode = launcher.serviceCode,
                pageId = launcher.pageId,
                account = launcher.account,
                pumpId = launcher.pumpId,
                fuelId = launcher.fuelId,
            )
            // `first()` throws NoSuchElementException when the page has no ListSelect item, and
            // later ListSelect items are never shown.
            val select = page.items.filterIsInstance<PaymentStepItem.ListSelect>().first()
            selectCode = select.code

            setState(
                uiState.value.copy(
                    lceState = LCEState.Content,
                    toolbarTitle = page.title,
                    warningBanners = ImmutableList(page.banners.filter { it.type == PaymentStepPage.Banner.Type.WARNING }),
                    title = select.title,
                    options = ImmutableList(select.options),
                )
            )
        }
    }

    private fun onOptionClicked(option: PaymentStepItem.ListSelect.Option) {
        // The local value shadows the field, which gives a non-null code for the pairs below.
        val selectCode = selectCode ?: return
        // The next page's launcher adds one pair to each selection collection, keyed by this
        // page's select code. For example, from pageId 2 the new pageId is 3, which opens the
        // amount step; from pageId 1 it is 2, which opens another list step.
        val nextLauncher = launcher.copy(
            pageId = launcher.pageId + 1,
            selectedValues = launcher.selectedValues + (selectCode to option.code),
            selectedTitles = launcher.selectedTitles + (selectCode to option.title),
        )
        // Page 3 is followed by the amount step; earlier pages open another list step.
        setEffectSafely(
            if (nextLauncher.pageId == 3) {
                PaymentStepListEffect.OpenAmountStep(nextLauncher)
            } else {
                PaymentStepListEffect.OpenListStep(nextLauncher)
            }
        )
    }

}
