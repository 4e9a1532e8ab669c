/*
 * Parcelable launch argument whose optional rootDestinationId defaults to null.
 */
package kz.zalvafen.calllogs.api.presentation.screen.call.logs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CallLogsLauncher(
    val rootDestinationId: Int? = null,
) : Parcelable
