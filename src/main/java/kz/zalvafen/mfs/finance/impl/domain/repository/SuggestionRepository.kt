/*
 * Declares a suspending fetch of suggested sums as one Suggestion.
 */
package kz.zalvafen.mfs.finance.impl.domain.repository

import kz.zalvafen.mfs.finance.impl.domain.model.transfer.Suggestion

interface SuggestionRepository {

    suspend fun getSuggestedSums(): Suggestion
}
