/*
 * Declares suspending loads of the user profile and of the roaming main page, whose country code
 * may be null.
 */
package kz.zalvafen.roaming.impl.domain.repository

import kz.zalvafen.roaming.impl.domain.model.user.profile.UserProfile
import kz.zalvafen.roaming.impl.domain.model.user.roaming.RoamingMainPage

interface UserRoamingRepository {
    suspend fun getUserProfile(): UserProfile
    suspend fun getServicesDetails(countryCode: String?): RoamingMainPage
}
