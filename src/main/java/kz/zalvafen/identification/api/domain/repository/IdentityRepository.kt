package kz.zalvafen.identification.api.domain.repository

import kz.zalvafen.identification.api.domain.model.Identity

interface IdentityRepository {

    /**
     * Suspending identification lookup by provider code that may return null.
     */
    suspend fun identify(providerCode: String): Identity?
}
