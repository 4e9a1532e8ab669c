/*
 * Fetches alert content for a page code from the network data source and maps the response body to
 * a domain Alert, returning null when no body comes back.
 */
package kz.talrevia.alert.impl.data.repository

import kz.talrevia.alert.api.domain.model.Alert
import kz.talrevia.alert.impl.data.mapper.AlertApiModelMapper
import kz.talrevia.alert.impl.data.source.remote.AlertNetworkDataSource
import kz.talrevia.alert.impl.domain.repository.AlertRepository
import kz.zalvafen.core.api.extension.getBodyNullOrThrow

internal class DefaultAlertRepository(
    private val alertNetworkDataSource: AlertNetworkDataSource,
    private val alertApiModelMapper: AlertApiModelMapper,
) : AlertRepository {

    override suspend fun getAlertContent(pageCode: String): Alert? {
        val response = alertNetworkDataSource.getAlertContent(pageCode = pageCode)
        // A null body ends the call with null, so the mapper only ever receives a non-null body.
        val body = response.getBodyNullOrThrow() ?: return null
        return alertApiModelMapper.map(body)
    }
}
