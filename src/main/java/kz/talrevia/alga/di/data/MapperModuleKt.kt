/*
 * Registers the four Alga mappers as Koin factories, so each injection gets a new instance and
 * consumers share no state.
 */
@file:JvmName("MapperModuleKt")

package kz.talrevia.alga.di.data

import kz.talrevia.alga.feature.banner.data.mapper.AlgaBannerModelMapper
import kz.talrevia.alga.feature.connect.data.mapper.AlgaConnectModelMapper
import kz.talrevia.alga.feature.detail.data.mapper.AlgaDetailModelMapper
import kz.talrevia.alga.feature.detail.data.mapper.AlgaHistoryModelMapper
import org.koin.dsl.module

val mapperModule = module {
    factory { AlgaBannerModelMapper() }
    factory { AlgaDetailModelMapper() }
    factory { AlgaConnectModelMapper() }
    factory { AlgaHistoryModelMapper() }
}
