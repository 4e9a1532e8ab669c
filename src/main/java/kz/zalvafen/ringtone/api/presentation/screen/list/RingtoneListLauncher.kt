/*
 * Parcelable launch arguments: a root destination resource ID, an action string and a nullable
 * genre ID.
 */
package kz.zalvafen.ringtone.api.presentation.screen.list

import android.os.Parcelable
import androidx.annotation.IdRes
import kotlinx.parcelize.Parcelize

@Parcelize
class RingtoneListLauncher(
    @IdRes val rootDestinationId: Int,
    val action: String,
    val genreId: String?,
) : Parcelable
