/*
 * One suspending call gets international-calls data for the discount flag, or null.
 */
package kz.zalvafen.international.calls.impl.domain.repository

import kz.zalvafen.international.calls.impl.domain.model.IntCalls

interface IntCallsRepository {
    suspend fun getIntCallsCountries(isDiscounted: Boolean): IntCalls?
}
