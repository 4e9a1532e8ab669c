/*
 * Declares suspending calls that load TumarSecureDetails, switch subcategories on or off by id,
 * and suspend or activate the subscription.
 */
package kz.talrevia.tumar.impl.domain.repository

import kz.talrevia.tumar.impl.domain.model.TumarSecureDetails

interface TumarMainRepository {

    suspend fun getDetails(): TumarSecureDetails

    suspend fun switchCategory(
        subcategoryIds: List<Int>,
        enabled: Boolean,
    ): String

    suspend fun suspendSubscription(): String

    suspend fun activateSubscription(): String
}
