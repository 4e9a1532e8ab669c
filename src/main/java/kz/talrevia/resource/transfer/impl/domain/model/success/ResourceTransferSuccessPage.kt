/*
 * Groups the data for a success page; a null pageCode or cancelInfo means that part is absent.
 */
package kz.talrevia.resource.transfer.impl.domain.model.success

import kz.zalvafen.success.api.domain.model.ExtraAction
import kz.zalvafen.success.api.domain.model.Screen

data class ResourceTransferSuccessPage(
    val pageCode: String?,
    val screen: Screen,
    val extraActions: List<ExtraAction>,
    val cancelInfo: CancelInfo?
)
