/*
 * Drives the resource-transfer conditions screen: it loads the conditions from the repository when
 * created and on refresh, and shows them through the LCE state as loading, error or content.
 * Screen actions come in through action and lead to a reload, a one-off effect that goes back, or
 * a change to which FAQ entry is open. Every state change copies the current uiState, so fields a
 * step does not set keep their earlier values.
 */
package kz.talrevia.resource.transfer.impl.presentation.screen.conditions

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kz.talrevia.resource.transfer.impl.domain.model.conditions.ResourceTransferConditions
import kz.talrevia.resource.transfer.impl.domain.repository.conditions.ResourceTransferConditionsRepository
import kz.talrevia.resource.transfer.impl.presentation.model.conditions.ResourceTransferConditionsFaqDvo
import kz.zalvafen.core.ui.compose.list.toImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

internal class ResourceTransferConditionsViewModel(
    private val resourceTransferConditionsRepository: ResourceTransferConditionsRepository,
) : ReplyViewModel<
    ResourceTransferConditionsAction, ResourceTransferConditionsUiState, ResourceTransferConditionsEffect
    >(
    initialUiState = ResourceTransferConditionsUiState(),
) {

    // Loading starts as soon as the view model is created, so the first fetch needs no action from
    // the screen.
    init {
        getConditions()
    }

    override fun action(action: ResourceTransferConditionsAction) {
        when (action) {
            is ResourceTransferConditionsAction.OnBackClick -> openPreviousScreen()
            is ResourceTransferConditionsAction.OnRefreshButtonClick -> getConditions()
            is ResourceTransferConditionsAction.OnFaqItemClick -> handleFaqItemClick(action.faqItem)
        }
    }

    private fun openPreviousScreen() {
        setEffectSafely(ResourceTransferConditionsEffect.OpenPreviousScreen)
    }

    // Sets Loading before the fetch, then checks that options is non-empty and that text and faq
    // are both present. If any check fails, require throws IllegalArgumentException with the given
    // message and the content state is never set. The onError handler puts the exception into
    // LCEState.Error and keeps the other fields from the last state.
    private fun getConditions() {
        viewModelScope.launchSafe(
            onError = { exception ->
                setState(uiState.value.copy(lceState = LCEState.Error(exception)))
            },
            block = {
                setState(uiState.value.copy(lceState = LCEState.Loading))

                val conditions = resourceTransferConditionsRepository.getConditions()

                require(
                    value = conditions.options.isNotEmpty()
                        && conditions.text != null
                        && conditions.faq != null
                ) {
                    "ResourceTransferConditions has invalid data"
                }

                showConditionsContent(
                    conditions = conditions,
                )
            },
        )
    }

    // The FAQ title and items are read from faq, which getConditions has already checked is
    // non-null. Every item starts collapsed, so a refresh also closes any open entry.
    private fun showConditionsContent(
        conditions: ResourceTransferConditions,
    ) {
        setState(
            uiState.value.copy(
                lceState = LCEState.Content,
                options = conditions.options.toImmutableList(),
                additionalInfo = conditions.text,
                faqTitle = conditions.faq!!.title,
                faq = conditions.faq.items.map { conditionsItem ->
                    ResourceTransferConditionsFaqDvo(
                        question = conditionsItem.question,
                        answer = conditionsItem.answer,
                        isExpanded = false,
                    )
                }.toImmutableList(),
            )
        )
    }

    // Matches the clicked item by equality against the current list, so it must equal the entry in
    // state, including isExpanded. Example: with A expanded and B collapsed, clicking B collapses
    // A and expands B, while clicking A collapses both.
    private fun handleFaqItemClick(
        faqItem: ResourceTransferConditionsFaqDvo,
    ) {
        viewModelScope.launchSafe(
            context = Dispatchers.Main,
            block = {
                // Toggle the clicked item and collapse all others
                val updatedFaqLis = uiState.value.faq.map { item ->
                    if (faqItem == item) {
                        item.copy(isExpanded = !item.isExpanded)
                    } else {
                        item.copy(isExpanded = false)
                    }
                }.toImmutableList()

                setState(uiState.value.copy(faq = updatedFaqLis))
            },
        )
    }

}
