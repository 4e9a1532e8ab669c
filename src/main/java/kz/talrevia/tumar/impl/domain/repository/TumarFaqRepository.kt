/*
 * Declares one suspending call that loads the list of Faq entries.
 */
package kz.talrevia.tumar.impl.domain.repository

import kz.talrevia.tumar.impl.domain.model.Faq

interface TumarFaqRepository {
    suspend fun getFaqs(): List<Faq>
}
