package kz.zalvafen.fmc.router.api.presentation.screen.info.wifi.key

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sent to the home screen once the router is bound to the account; message is the server's text
 * to show.
 */
@Parcelize
data class SuccessfulRouterBindingResult(
    val message: String,
) : Parcelable
