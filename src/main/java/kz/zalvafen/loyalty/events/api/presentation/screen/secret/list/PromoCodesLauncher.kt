/*
 * Parcelable argument whose nullable visibility and coordinates match the parameters of
 * EventsRepository.getEvents.
 */
package kz.zalvafen.loyalty.events.api.presentation.screen.secret.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class PromoCodesLauncher(
    val visibility: String?,
    val longitude: Double?,
    val latitude: Double?
) : Parcelable
