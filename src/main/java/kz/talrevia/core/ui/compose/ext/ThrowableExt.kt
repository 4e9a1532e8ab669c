package kz.talrevia.core.ui.compose.ext

import kz.talrevia.core.ui.R
import kz.talrevia.core.ui.compose.widget.error.ErrorInfo
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.lce.isNoInternetError

/**
 * The error screen for this error: a no-connection screen when the device is offline, the generic
 * one for anything else. Both offer a retry button.
 */
fun Throwable.getErrorInfo(): ErrorInfo =
    if (isNoInternetError()) {
        ErrorInfo(
            image = ResourceImage.Res(R.drawable.ic_mobile_data_low),
            title = ResourceText.Res(R.string.result_error_2_title),
            description = ResourceText.Res(R.string.result_error_2_description),
            actionButtonText = ResourceText.Res(R.string.result_error_default_button),
            throwable = this,
        )
    } else {
        ErrorInfo(
            image = ResourceImage.Res(R.drawable.ic_autorenew),
            title = ResourceText.Res(R.string.result_error_1_title),
            description = ResourceText.Res(R.string.result_error_1_description),
            actionButtonText = ResourceText.Res(R.string.result_error_default_button),
            throwable = this,
        )
    }
