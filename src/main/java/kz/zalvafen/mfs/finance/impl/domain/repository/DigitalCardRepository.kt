/*
 * Declares a module-internal suspending call that returns the list of digital cards.
 */
package kz.zalvafen.mfs.finance.impl.domain.repository

import kz.zalvafen.mfs.finance.impl.domain.model.card.DigitalCard

internal interface DigitalCardRepository {

    suspend fun getCards(): List<DigitalCard>
}
