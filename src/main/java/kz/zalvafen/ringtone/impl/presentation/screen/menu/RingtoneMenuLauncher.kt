/*
 * Parcelable navigation argument carrying the root destination, action and artist identifier for
 * the ringtone menu.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.menu

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class RingtoneMenuLauncher(
    val rootDestinationId: Int,
    val action: String,
    val artistId: String
): Parcelable
