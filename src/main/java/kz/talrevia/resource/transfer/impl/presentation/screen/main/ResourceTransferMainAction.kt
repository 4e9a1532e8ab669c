/*
 * Lists every event the main transfer screen sends to its handler as one sealed type, so a when
 * over it can be exhaustive. Events with no data are singleton objects, and events that carry
 * input are classes holding the raw value.
 */
package kz.talrevia.resource.transfer.impl.presentation.screen.main

import kz.talrevia.resource.transfer.api.domain.model.resource.ResourceType
import kz.talrevia.resource.transfer.impl.domain.model.success.CancelInfo

sealed interface ResourceTransferMainAction {
    data object OnShowPermissionRequest : ResourceTransferMainAction
    data object OnContactsReadPermissionGranted : ResourceTransferMainAction
    data object OnBackClick : ResourceTransferMainAction
    data object OnHistoryActionClick : ResourceTransferMainAction
    data object OnConditionsActionClick : ResourceTransferMainAction
    /**
     * The name is nullable, so a contact may arrive with only a phone.
     */
    class OnContactChanged(val phone: String, val name: String?) : ResourceTransferMainAction
    class OnResourceValueChanged(val value: String) : ResourceTransferMainAction
    class OnLceActionClick(val action: String?) : ResourceTransferMainAction
    class OnResourceTypeCardClick(val type: ResourceType) : ResourceTransferMainAction
    class OnBottomBarButtonClick(val action: String) : ResourceTransferMainAction
    class OnCancelInfoButtonClick(val button: CancelInfo.Button) : ResourceTransferMainAction
    /**
     * The result is typed as Any, so the handler must check its runtime type.
     */
    class OnInterceptionNavigationResult(val result: Any) : ResourceTransferMainAction
}
