/*
 * Domain contract for loading roaming data, returning the core Response wrapper instead of
 * Retrofit types.
 */
package kz.talrevia.roaming.impl.root.domain

import kz.talrevia.roaming.impl.root.domain.models.details.RoamingMainPageDataModel
import kz.talrevia.roaming.impl.root.domain.models.user.profile.UserProfileDataModel
import kz.zalvafen.core.domain.Response

interface RoamingRepository {

    suspend fun getServicesDetails(countryCode: String): Response<RoamingMainPageDataModel>
    /**
     * Takes no msisdn, so implementations must supply the subscriber number themselves.
     */
    suspend fun getUserProfile(): Response<UserProfileDataModel>
}
