/*
 * Domain contract for the feature; its methods take no number, so implementations must supply it.
 */
package kz.talrevia.internet.secure.impl.root.domain.repository

import kz.talrevia.internet.secure.impl.root.domain.model.InternetSecureDetails

interface InternetSecureRepository {

    suspend fun getDetails(): InternetSecureDetails

    suspend fun activateSubscription(): String

    suspend fun suspendSubscription(): String
}
