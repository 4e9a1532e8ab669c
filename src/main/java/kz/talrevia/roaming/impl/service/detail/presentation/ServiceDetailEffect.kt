/*
 * Lists the one-shot effects the service detail flow can ask its host to perform, which are going
 * back, opening the connection-confirm sheet, success or conditions pages, and the
 * replenish-balance error sheet.
 */
package kz.talrevia.roaming.impl.service.detail.presentation

import kz.talrevia.roaming.impl.service.detail.domain.models.ButtonSheet
import kz.talrevia.service.api.feature.service.domain.models.ServiceConnection

sealed interface ServiceDetailEffect {
    object BackToPreviousPage : ServiceDetailEffect
    class OpenServiceConnectionConfirmBottomSheet(val buttonSheet: ButtonSheet?) :
        ServiceDetailEffect

    class OpenSuccessPage(val data: ServiceConnection) : ServiceDetailEffect
    class OpenCondition(val url: String) : ServiceDetailEffect
    object OpenReplenishBalanceErrorBottomSheet : ServiceDetailEffect
}
