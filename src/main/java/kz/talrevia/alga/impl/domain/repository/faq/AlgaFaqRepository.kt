/*
 * Declares the suspending source of FAQ content as an AlgaFaq.
 */
package kz.talrevia.alga.impl.domain.repository.faq

import kz.talrevia.alga.impl.domain.model.faq.AlgaFaq

interface AlgaFaqRepository {

    suspend fun getFaq(): AlgaFaq
}
