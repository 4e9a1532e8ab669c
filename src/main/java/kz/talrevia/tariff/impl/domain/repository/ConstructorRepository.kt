/*
 * Suspending lookup of constructor page content for one tariff id.
 */
package kz.talrevia.tariff.impl.domain.repository

import kz.talrevia.tariff.impl.domain.model.ConstructorPage

interface ConstructorRepository {
    suspend fun getConstructorContent(tariffId: String): ConstructorPage
}
