/*
 * Suspending highlights data access: load highlights, take a gift, fetch sharing bytes by code.
 */
package kz.talrevia.highlights.impl.domain.repository

import kz.talrevia.highlights.impl.domain.model.Highlights

internal interface HighlightsRepository {

    suspend fun getHighlights(): Highlights

    suspend fun takeGift()

    suspend fun getSharingResource(code: String): ByteArray
}
