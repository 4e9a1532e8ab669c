/*
 * Declares the suspending operations that add, remove and list domains in a list chosen by its
 * listType string.
 */
package kz.talrevia.tumar.impl.domain.repository

import kz.talrevia.tumar.impl.domain.model.blacklist.TumarBlacklistDomains

interface TumarBlacklistRepository {

    suspend fun addDomain(
        listType: String,
        domain: String,
    ): String

    suspend fun deleteDomain(
        listType: String,
        domain: String,
    ): String

    suspend fun getDomains(
        listType: String,
    ): TumarBlacklistDomains
}
