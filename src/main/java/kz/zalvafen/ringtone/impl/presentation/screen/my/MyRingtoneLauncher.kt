/*
 * Parcelable navigation argument carrying the action and service type for the view model.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.my

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal class MyRingtoneLauncher(
    val action: String,
    val serviceType: String
) : Parcelable
