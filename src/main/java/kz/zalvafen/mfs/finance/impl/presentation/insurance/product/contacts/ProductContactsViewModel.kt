/*
 * Drives the insurance product contacts screen. On creation it fetches the contacts for the
 * launcher's order product from InsuranceRepository, and moves the UI state through loading to
 * either content or error. User actions arrive through action and are routed either to a one-off
 * effect (close the screen or open a link) or to a fresh load. The fill button's link comes from
 * the latest successful fetch and is kept outside the UI state.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.product.contacts

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.mfs.common.util.atomic
import kz.zalvafen.mfs.finance.impl.domain.repository.InsuranceRepository

internal class ProductContactsViewModel(
    private val launcher: ProductContactsLauncher,
    private val insuranceRepository: InsuranceRepository,
) : DefaultViewModel<ProductContactsAction, ProductContactsUiState, ProductContactsEffect>(
    ProductContactsUiState(
        title = launcher.order.title,
        subTitle = launcher.order.period,
    ),
) {
    /**
     * Set only after a successful fetch; before that, or if every fetch fails, the fill button
     * opens String.empty.
     */
    private var fillButtonLink by atomic(String.empty)

    init {
        loadContacts()
    }

    override fun action(action: ProductContactsAction) {
        when (action) {
            is ProductContactsAction.OnCancelButtonClicked -> onCancelButtonClicked()
            is ProductContactsAction.OnRetryButtonClicked -> onRetryButtonClicked()
            is ProductContactsAction.OnFillButtonClicked -> onFillButtonClicked()
            is ProductContactsAction.OnContactClicked -> onContactClicked(action.link)
        }
    }

    private fun onCancelButtonClicked() {
        setEffectSafely(ProductContactsEffect.CloseScreen)
    }

    private fun onRetryButtonClicked() {
        loadContacts()
    }

    private fun onFillButtonClicked() {
        setEffectSafely(ProductContactsEffect.OpenLink(fillButtonLink))
    }

    private fun onContactClicked(link: String) {
        setEffectSafely(ProductContactsEffect.OpenLink(link))
    }

    /**
     * Each update copies the current uiState.value, so the title and subtitle survive. On failure,
     * the previous contacts and fill link stay as they were.
     */
    private fun loadContacts() {
        viewModelScope.launchSafe(
            onError = { throwable ->
                setState(uiState.value.copy(state = LCEState.Error(throwable)))
            },
            block = {
                setState(uiState.value.copy(state = LCEState.Loading))

                val productId = launcher.order.productId
                val contacts = insuranceRepository.getProductContacts(productId)

                fillButtonLink = contacts.buttonLink

                setState(
                    uiState.value.copy(
                        state = LCEState.Content,
                        contacts = ImmutableList(contacts.items),
                    ),
                )
            },
        )
    }

}
