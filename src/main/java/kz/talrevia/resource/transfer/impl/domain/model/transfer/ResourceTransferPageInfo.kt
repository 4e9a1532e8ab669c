/*
 * Carries a resource transfer page's content as immutable data: an availability state, optional
 * texts, input and resources, the page buttons, and an optional confirmation sheet.
 */
package kz.talrevia.resource.transfer.impl.domain.model.transfer

import kz.zalvafen.core.domain.model.button.Button

data class ResourceTransferPageInfo(
    val state: ResourceTransferType,
    val title: String?,
    val subtitle: String?,
    val infoIcon: String?,
    val input: Input?,
    val resources: PageInfoResources?,
    val buttons: List<Button>,
    val confirmationBottomSheet: ConfirmationBottomSheet?,
) {
    /**
     * Code that branches on state must also handle UNKNOWN, not just the two availability values.
     */
    enum class ResourceTransferType {
        TRANSFER_AVAILABLE,
        TRANSFER_NOT_AVAILABLE,
        UNKNOWN,
    }

    data class Input(
        val title: String?,
        val placeholder: String?,
        val trailingIconUrl: String?,
        val emptyText: String?,
    )

    /**
     * Title and subtitle are non-null here, unlike the page's, so a sheet cannot be built without
     * both.
     */
    data class ConfirmationBottomSheet(
        val icon: String?,
        val title: String,
        val subtitle: String,
        val description: String?,
        val buttons: List<Button>,
    )
}
