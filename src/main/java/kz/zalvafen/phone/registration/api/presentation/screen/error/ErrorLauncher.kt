/*
 * Parcelable error settings: Int icon and text values, a status string, and two navigation flags
 * that default to false.
 */
package kz.zalvafen.phone.registration.api.presentation.screen.error

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ErrorLauncher(
    val icon: Int,
    val title: Int,
    val description: Int,
    val buttonText: Int,
    val isToBack: Boolean = false,
    val isToScanScreen: Boolean = false,
    val statusType: String
) : Parcelable
