/*
 * Parcelable holder of a root destination id, code and action, storable in a Bundle.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class RingtoneSearchLauncher(
    val rootDestinationId: Int,
    val code: String,
    val action: String,
) : Parcelable
