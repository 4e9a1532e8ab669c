/*
 * Declares the tariff data source the domain layer depends on: four suspending calls for tariff
 * info, packages, resources and reactivation, each wrapping its result in Response so callers
 * handle every outcome through one type.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffInfoDataModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffPackagesDataModel
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffResourcesDataModel
import kz.zalvafen.core.domain.Response

interface MyTariffRepository {
    suspend fun getMyTariffInfo() : Response<MyTariffInfoDataModel>
    suspend fun getTariffPackages() : Response<MyTariffPackagesDataModel>
    suspend fun getTariffResources() : Response<MyTariffResourcesDataModel>
    suspend fun reactivateTariff() : Response<String>

}
