/*
 * Declares one suspending call that loads the identification FAQ model.
 */
package kz.zalvafen.identification.impl.domain.repository

import kz.zalvafen.identification.impl.domain.model.IdentificationFaq

interface IdentificationFaqRepository {

    suspend fun getIdentificationFaq(): IdentificationFaq
}
