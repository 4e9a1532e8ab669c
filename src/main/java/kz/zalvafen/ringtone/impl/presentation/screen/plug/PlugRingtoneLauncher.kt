/*
 * Parcelable launch arguments carrying two destination ids, a link and a service string.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.plug

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal class PlugRingtoneLauncher(
    val rootDestinationId: Int,
    val destinationIdAfterBalanceRefilling: Int,
    val link: String,
    val service: String,
) : Parcelable
