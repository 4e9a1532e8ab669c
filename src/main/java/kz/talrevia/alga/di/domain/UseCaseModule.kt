package kz.talrevia.alga.di.domain

import kz.talrevia.alga.feature.banner.domain.usecase.GetAlgaBannerUseCase
import org.koin.dsl.module

/**
 * Модуль Koin для Domain-слоя.
 *
 * UseCase регистрируются как [factory] — создаются по требованию.
 */
val useCaseModule = module {
    // A new use case per request, but the banner repository it receives is the shared single.
    factory {
        GetAlgaBannerUseCase(
            algaBannerRepository = get(),
            stepCounterProvider = get(),
            sharedPrefRepository = get(),
        )
    }
}
