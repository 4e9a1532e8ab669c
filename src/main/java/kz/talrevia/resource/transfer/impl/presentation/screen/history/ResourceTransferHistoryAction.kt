/*
 * Each user input the history screen reports is one case of a sealed type, so a when over it must
 * cover every case; inputs without data are singletons, the rest carry their filter, item or
 * navigation result.
 */
package kz.talrevia.resource.transfer.impl.presentation.screen.history

import kz.talrevia.resource.transfer.impl.domain.model.history.ResourceTransferHistory
import kz.talrevia.resource.transfer.impl.presentation.model.history.ResourceTransferHistoryFilterDvo

sealed interface ResourceTransferHistoryAction {
  data object OnBackClick : ResourceTransferHistoryAction

  data object OnResetButtonClick : ResourceTransferHistoryAction

  data object OnRefreshButtonClick : ResourceTransferHistoryAction

  class OnFilterItemClick(val item: ResourceTransferHistoryFilterDvo) : ResourceTransferHistoryAction

  class OnRepeatHistoryItemClick(val item: ResourceTransferHistory.History.HistoryItem) : ResourceTransferHistoryAction

  /**
   * result is typed Any, so the receiver must check its type before use.
   */
  class OnInterceptionNavigationResult(val result: Any) : ResourceTransferHistoryAction
}
