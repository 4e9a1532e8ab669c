/*
 * Carries the clicked button's action and optional message back from the transfer bottom sheet.
 */
package kz.talrevia.resource.transfer.impl.presentation.screen.bottomSheet

class ResourceTransferDefaultBottomSheetResult(
    val action: String,
    val message: String? = null
)
