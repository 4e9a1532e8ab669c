/*
 * Converts the tariff-packages API response into presentation models, swapping every null string
 * or list for an empty one, so callers get a fully non-null tree. The public map wraps the
 * container; the private helpers go one level down each, from the items block to each package
 * entry to that entry's detail. A missing level is not skipped: it still yields a model, with
 * empty values in every field.
 */
package kz.evtedor.talrevia.ui.authorized.data.mappers

import kz.evtedor.talrevia.ui.authorized.data.models.tariff.MyTariffPackageApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.tariff.MyTariffPackageDataApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.tariff.MyTariffPackagesDataApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.tariff.MyTariffPackagesItemsApiModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffPackageDataModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffPackageModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffPackagesDataModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffPackagesItemsModel
import kz.evtedor.talrevia.utils.ext.orZero
import kz.zalvafen.core.domain.formatter.Mapper

class MyTariffPackagesResponseMapper :
    Mapper<MyTariffPackagesDataApiModel, MyTariffPackagesDataModel>() {

    /**
     * The result always holds an items model, even when the response carries no data block.
     */
    override fun map(from: MyTariffPackagesDataApiModel): MyTariffPackagesDataModel {
        return MyTariffPackagesDataModel(
            data = mapPackagesItemsApiModel(from.data)
        )
    }

    /**
     * A null block gives an empty title and an empty list. The list goes through orEmpty before
     * mapping, so mapPackagesApiModel never receives null.
     */
    private fun mapPackagesItemsApiModel(packagesItems: MyTariffPackagesItemsApiModel?): MyTariffPackagesItemsModel {
        return MyTariffPackagesItemsModel(
            title = packagesItems?.title.orEmpty(),
            items = mapPackagesApiModel(packagesItems?.items.orEmpty())
        )
    }

    /**
     * Keeps the order and count of the response list: three entries in give three models out.
     */
    private fun mapPackagesApiModel(packagesResponse: List<MyTariffPackageDataApiModel>): List<MyTariffPackageDataModel> {
        return packagesResponse.map { mapPackageDataApiModel(it) }
    }

    /**
     * Only the nested detail can be null here. The entry itself is non-null because it comes from
     * the list.
     */
    private fun mapPackageDataApiModel(packageDataResponse: MyTariffPackageDataApiModel): MyTariffPackageDataModel {
        return MyTariffPackageDataModel(
            type = packageDataResponse.type.orEmpty(),
            resourceType = packageDataResponse.resourceType.orEmpty(),
            trafficType = packageDataResponse.trafficType.orEmpty(),
            data = mapPackageApiModel(packageDataResponse.data)
        )
    }

    /**
     * Every field except remainPercent defaults through orEmpty. remainPercent goes through orZero
     * because it is not a string.
     */
    private fun mapPackageApiModel(packageResponse: MyTariffPackageApiModel?): MyTariffPackageModel {
        return MyTariffPackageModel(
            id = packageResponse?.id.orEmpty(),
            title = packageResponse?.title.orEmpty(),
            action = packageResponse?.action.orEmpty(),
            total = packageResponse?.total.orEmpty(),
            remaining = packageResponse?.remaining.orEmpty(),
            remainPercent = packageResponse?.remainPercent.orZero(),
            remainText = packageResponse?.remainText.orEmpty(),
            expiredText = packageResponse?.expiredText.orEmpty(),
            notice = packageResponse?.notice.orEmpty()
        )
    }

}
