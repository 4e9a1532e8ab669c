/*
 * Parcelable action and title pair that can be passed between screens as a navigation result.
 */
package kz.zalvafen.roaming.api.presentation.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class RoamingAnnouncementNavigationResult(
    val action: String,
    val title: String,
) : Parcelable
