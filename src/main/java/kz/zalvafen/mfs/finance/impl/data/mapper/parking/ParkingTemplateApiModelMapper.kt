/*
 * Builds the domain Template for a parking service from its API model. Codes are copied with
 * empty-string defaults, and the service name is delegated to TextApiModelMapper.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.parking

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.mapper.text.TextApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.model.parking.TemplateApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.parking.Template

internal class ParkingTemplateApiModelMapper(
    private val textApiModelMapper: TextApiModelMapper,
    private val itemApiModelMapper: ItemApiModelMapper,
) : Mapper<TemplateApiModel, Template>() {

    override fun map(from: TemplateApiModel?): Template {
        // Only the first page supplies items and later pages are ignored. A null or empty pages
        // list passes null to ItemApiModelMapper, which returns an empty list.
        return Template(
            serviceCode = from?.serviceCode.orEmpty(),
            serviceName = textApiModelMapper.map(from?.serviceName),
            providerCode = from?.providerCode.orEmpty(),
            providerServiceCode = from?.providerServiceCode.orEmpty(),
            items = itemApiModelMapper.map(from?.pages?.firstOrNull()),
        )
    }
}
