/*
 * Turns the wrapped service detail response into a ServiceDetail that holds the service list, with
 * each service converted by ServiceApiModelMapper.
 */
package kz.talrevia.roaming.impl.service.detail.data.mapper

import kz.talrevia.roaming.impl.service.detail.data.models.ServiceDetailApiModel
import kz.talrevia.roaming.impl.service.detail.domain.models.ServiceDetail
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class ServiceDetailApiModelMapper(
    private val serviceApiModelMapper: ServiceApiModelMapper
) : Mapper<DataApiModel<ServiceDetailApiModel>, ServiceDetail>() {
    override fun map(from: DataApiModel<ServiceDetailApiModel>): ServiceDetail {
        // A null data or null items gives an empty services list. Null items are skipped and order
        // is kept, so [a, null, b] yields two services, a then b.
        return ServiceDetail(
            services = (from.data?.items ?: emptyList())
                .filterNotNull()
                .map { serviceApiModelMapper.map(it) }
        )
    }
}
