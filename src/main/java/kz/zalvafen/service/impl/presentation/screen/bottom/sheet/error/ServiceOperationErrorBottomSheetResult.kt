package kz.zalvafen.service.impl.presentation.screen.bottom.sheet.error

/**
 * What the error sheet sends back when one of its buttons is pressed: the button's action and the
 * error's link.
 */
internal data class ServiceOperationErrorBottomSheetResult(
    val action: String,
    val url: String,
)
