/*
 * Suspending contract that loads the data for promocode entry and activates a promocode given as a
 * string.
 */
package kz.talrevia.qazyna.impl.domain.repository.promocode

import kz.talrevia.qazyna.impl.domain.model.promocode.ActivatePromocode
import kz.talrevia.qazyna.impl.domain.model.promocode.EnterPromocode

interface PromocodeRepository {

    suspend fun getEnterPromocode(): EnterPromocode

    /**
     * The promocode is passed as raw text, and the outcome comes back as ActivatePromocode.
     */
    suspend fun activatePromocode(promocode: String): ActivatePromocode
}
