/*
 * Turns a failure into an LCEState.Status, the image, title, description and buttons shown on an
 * error screen. The Throwable extension checks the cases in order: timeout, then no connection,
 * then an ApiError that carries a server-built screen, and otherwise a generic error. The LCEState
 * extension passes an existing Status through unchanged and sends an Error's throwable through the
 * same mapping with the default button labels.
 */
package kz.zalvafen.core.ui.compose.widget.lce

import androidx.compose.ui.graphics.ColorFilter
import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.error.DataConnectionError
import kz.zalvafen.core.domain.error.DataConnectionErrorCode
import kz.zalvafen.core.domain.error.ErrorState
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.R
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme

/**
 * Each parameter sets the button label for one case, and all three default to the same string
 * resource; the ApiError screen takes its labels from the server data instead.
 */
fun Throwable.getLCEStateStatus(
    noConnectionActionText: ResourceText = ResourceText.Res(R.string.result_error_default_button),
    timeoutActionText: ResourceText = ResourceText.Res(R.string.result_error_default_button),
    commonActionText: ResourceText = ResourceText.Res(R.string.result_error_default_button),
): LCEState.Status {
    when {
        // Timeout is checked first, and its button action is the enum name, so a click handler can
        // tell which connection case produced the button.
        this is DataConnectionError && this.code == DataConnectionErrorCode.TIMEOUT -> {
            return LCEState.Status(
                image = ResourceImage.Res(R.drawable.ic_cloud_off_outlined),
                title = ResourceText.Res(R.string.result_error_3_title),
                description = ResourceText.Res(R.string.result_error_3_description),
                buttons = immutableListOf(
                    LCEState.Status.Button(
                        text = timeoutActionText,
                        action = this.code.name
                    )
                ),
                tint = { ColorFilter.tint(LocalAppTheme.colors.colorIconSecondary) }
            )
        }

        // isNoInternetError is true only for a DataConnectionError, so the cast in the button
        // action below cannot fail.
        isNoInternetError() -> {
            return LCEState.Status(
                image = ResourceImage.Res(R.drawable.ic_mobile_data_low),
                title = ResourceText.Res(R.string.result_error_2_title),
                description = ResourceText.Res(R.string.result_error_2_description),
                buttons = immutableListOf(
                    LCEState.Status.Button(
                        text = noConnectionActionText,
                        action = (this as DataConnectionError).code.name
                    )
                ),
                tint = { ColorFilter.tint(LocalAppTheme.colors.colorIconSecondary) }
            )
        }

        this is ApiError -> {
            // The property is copied into a local so that the `is` check below can smart-cast it.
            val errorState = errorState

            // Only the Screen form builds a status from server data; any other ApiError falls
            // through to the generic status at the end. A missing title becomes an empty string,
            // and missing buttons give a null list.
            if (errorState is ErrorState.Screen) {
                return LCEState.Status(
                    image = errorState.iconUrl?.let { ResourceImage.Url(it) },
                    title = errorState.title?.let { ResourceText.String(it) } ?: ResourceText.String(String.empty),
                    description = errorState.subtitle?.let { ResourceText.String(it) },
                    buttons = errorState.buttons?.map {
                        LCEState.Status.Button(
                            text = ResourceText.String(it.title),
                            type = it.type,
                            actionType = it.actionType,
                            enabled = it.enabled,
                            action = it.action,
                            code = it.code,
                        )
                    }?.let { immutableListOf(it) }
                )
            }
        }
    }

    // Reached by every other throwable, including DataConnectionError codes other than TIMEOUT and
    // NO_CONNECTION, and ApiError without a Screen state. This button sets only its text.
    return LCEState.Status(
        image = ResourceImage.Res(R.drawable.ic_autorenew),
        title = ResourceText.Res(R.string.result_error_1_title),
        description = ResourceText.Res(R.string.result_error_1_description),
        buttons = immutableListOf(
            LCEState.Status.Button(
                text = commonActionText
            )
        ),
        tint = { ColorFilter.tint(LocalAppTheme.colors.colorIconSecondary) }
    )
}

/**
 * True only for the NO_CONNECTION code; a timeout returns false.
 */
fun Throwable.isNoInternetError(): Boolean {
    return this is DataConnectionError && this.code == DataConnectionErrorCode.NO_CONNECTION
}

/**
 * A Status returns itself, an Error is converted with default labels, and any other state gives
 * null, so callers can treat null as "nothing to show".
 */
fun LCEState.getLCEStateStatus(): LCEState.Status? {
    return when (this) {
        is LCEState.Status -> {
            this
        }

        is LCEState.Error -> {
            throwable.getLCEStateStatus()
        }

        else -> {
            null
        }
    }
}
