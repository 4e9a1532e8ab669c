/*
 * Parcelable launch arguments: an action, a root destination resource ID, and a nullable second
 * action that defaults to null.
 */
package kz.zalvafen.ringtone.api.presentation.screen.main

import android.os.Parcelable
import androidx.annotation.IdRes
import kotlinx.parcelize.Parcelize

@Parcelize
class RingtonesLauncher(
    val action: String,
    @IdRes val rootDestinationId: Int,
    val myRingtoneAction: String? = null,
) : Parcelable
