/*
 * Builds the constructor page for one tariff by passing its id to the remote source and mapping
 * the response into a ConstructorPage.
 */
package kz.talrevia.tariff.impl.data.repository

import kz.talrevia.tariff.impl.data.mapper.ConstructorApiModelMapper
import kz.talrevia.tariff.impl.data.source.remote.ConstructorNetworkDataSource
import kz.talrevia.tariff.impl.domain.model.ConstructorPage
import kz.talrevia.tariff.impl.domain.repository.ConstructorRepository

internal class DefaultConstructorRepository(
    private val constructorNetworkDataSource: ConstructorNetworkDataSource,
    private val constructorApiModelMapper: ConstructorApiModelMapper
) : ConstructorRepository {
    override suspend fun getConstructorContent(tariffId: String): ConstructorPage {
        // The id is forwarded exactly as given, because no check for blank or unknown ids happens
        // in this method.
        val response = constructorNetworkDataSource.getConstructorContent(tariffId)
        return constructorApiModelMapper.map(response)
    }
}
