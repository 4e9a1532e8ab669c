/*
 * Parcelable argument carrying the service id that a detail screen is opened with.
 */
package kz.zalvafen.roaming.api.presentation.screen.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ServiceDetailLauncher(
    val serviceId: String
): Parcelable
