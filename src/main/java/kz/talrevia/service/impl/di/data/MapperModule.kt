/*
 * Declares Koin factories for two API model mappers, each built fresh per request.
 */
package kz.talrevia.service.impl.di.data

import kz.talrevia.service.impl.feature.service.data.mapper.ServiceApiModelMapper
import kz.talrevia.service.impl.feature.service.data.mapper.ServiceButtonsApiModelMapper
import org.koin.dsl.module

val mapperModule = module {
    factory { ServiceButtonsApiModelMapper() }
    // get() resolves the one constructor argument by type from the loaded modules.
    factory { ServiceApiModelMapper(get()) }
}
