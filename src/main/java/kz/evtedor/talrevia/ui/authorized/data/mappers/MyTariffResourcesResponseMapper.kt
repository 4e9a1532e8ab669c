/*
 * Turns the tariff-resources API response into presentation models. It accepts a null response and
 * still returns a full model, with empty strings and lists throughout. Each resource entry becomes
 * a typed wrapper around its detail, and each detail carries a nested list of out-resource rows
 * that are mapped the same way. The four service fields pass straight through with empty defaults,
 * so nothing inside them is changed.
 */
package kz.evtedor.talrevia.ui.authorized.data.mappers

import kz.evtedor.talrevia.ui.authorized.data.models.tariff.MyTariffResourceApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.tariff.MyTariffResourceDataApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.tariff.MyTariffResourcesApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.tariff.OutResourceApiModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffResourceDataModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffResourceModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffResourcesDataModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.OutResourceDataModel
import kz.evtedor.talrevia.utils.ext.orZero
import kz.zalvafen.core.domain.formatter.Mapper

class MyTariffResourcesResponseMapper :
    Mapper<MyTariffResourcesApiModel?, MyTariffResourcesDataModel>() {

    /**
     * A null response makes every field below empty and yields an empty resources list.
     */
    override fun map(from: MyTariffResourcesApiModel?): MyTariffResourcesDataModel {
        return MyTariffResourcesDataModel(
            title = from?.title.orEmpty(),
            resourcesType = from?.resourcesType.orEmpty(),
            resources = mapResourcesList(from?.resources.orEmpty()),
            unlimitedServices = from?.unlimitedServices.orEmpty(),
            unlimitedServicesIcons = from?.unlimitedServicesIcons.orEmpty(),
            additionalServices = from?.additionalServices.orEmpty(),
            additionalServicesIcons = from?.additionalServicesIcons.orEmpty()
        )
    }

    /**
     * Keeps the response order, so the wrapper for the first entry stays first. Each element is
     * non-null, but its data may be null.
     */
    private fun mapResourcesList(list: List<MyTariffResourceDataApiModel>): List<MyTariffResourceDataModel> {
        return list.map { data ->
            MyTariffResourceDataModel(
                type = data.type.orEmpty(),
                data = mapResource(data.data)
            )
        }
    }

    /**
     * A null resource still yields a model. Its outResources defaults to an empty list before
     * mapping, and remainPercent goes through orZero rather than orEmpty.
     */
    private fun mapResource(resource: MyTariffResourceApiModel?): MyTariffResourceModel {
        return MyTariffResourceModel(
            remaining = resource?.remaining.orEmpty(),
            remainResource = resource?.remainResource.orEmpty(),
            total = resource?.total.orEmpty(),
            resourceName = resource?.resourceName.orEmpty(),
            remainPercent = resource?.remainPercent.orZero(),
            type = resource?.type.orEmpty(),
            outResources = mapOutResourcesList(resource?.outResources.orEmpty())
        )
    }

    /**
     * Copies only the title and price text of each row, replacing null with an empty string.
     */
    private fun mapOutResourcesList(list: List<OutResourceApiModel>): List<OutResourceDataModel> {
        return list.map { data ->
            OutResourceDataModel(
                title = data.title.orEmpty(),
                textPrice = data.textPrice.orEmpty()
            )
        }
    }

}
