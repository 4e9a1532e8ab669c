/*
 * Parcelable arguments that open the artist screen and are forwarded to its view model.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.artist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class RingtoneArtistLauncher(
    val rootDestinationId: Int,
    val action: String,
    val artistId: String,
) : Parcelable
