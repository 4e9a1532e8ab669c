/*
 * Registers the tariff feature's balance and tariff-card classes in a Koin module, binding the api
 * interfaces to their Default implementations. Data moves from a Retrofit network source through
 * an api-model mapper into a repository. Network sources and repositories are singles, built once
 * on first request; mappers and widget wrappers are factories, built anew on every request.
 */
package kz.talrevia.tariff.impl.common.di

import kz.talrevia.tariff.api.balance.domain.repository.ExternalBalanceRepository
import kz.talrevia.tariff.api.balance.presentation.widget.BalanceContainerWidgetWrapper
import kz.talrevia.tariff.api.card.domain.repository.ExternalTariffCardRepository
import kz.talrevia.tariff.api.card.presentation.widget.TariffCardsContainerWidgetWrapper
import kz.talrevia.tariff.impl.balance.data.mapper.BalanceApiModelMapper
import kz.talrevia.tariff.impl.balance.data.repository.DefaultBalanceRepository
import kz.talrevia.tariff.impl.balance.data.source.BalanceNetworkDataSource
import kz.talrevia.tariff.impl.balance.presentation.widget.DefaultBalanceContainerWidgetWrapper
import kz.talrevia.tariff.impl.card.data.mapper.TariffCardApiModelMapper
import kz.talrevia.tariff.impl.card.data.mapper.TariffResourceApiModelMapper
import kz.talrevia.tariff.impl.card.data.repository.DefaultTariffCardRepository
import kz.talrevia.tariff.impl.card.data.source.TariffCardNetworkDataSource
import kz.talrevia.tariff.impl.card.presentation.widget.DefaultTariffCardsContainerWidgetWrapper
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit

val tariffModule: Module = module {
    // Retrofit is resolved from the same Koin graph, so a Retrofit definition must be loaded with
    // this module before the first lookup.
    single<BalanceNetworkDataSource> {
        get<Retrofit>().create(BalanceNetworkDataSource::class.java)
    }

    single<TariffCardNetworkDataSource> {
        get<Retrofit>().create(TariffCardNetworkDataSource::class.java)
    }

    factory<BalanceApiModelMapper> { BalanceApiModelMapper() }

    factory<TariffResourceApiModelMapper> { TariffResourceApiModelMapper() }

    // Both mappers are factories, so each new card mapper receives its own fresh resource mapper.
    factory<TariffCardApiModelMapper> {
        TariffCardApiModelMapper(get<TariffResourceApiModelMapper>())
    }

    // As a single, this repository resolves its mapper once and reuses that instance afterwards.
    single<ExternalBalanceRepository> {
        DefaultBalanceRepository(
            get<BalanceNetworkDataSource>(),
            get<BalanceApiModelMapper>()
        )
    }

    single<ExternalTariffCardRepository> {
        DefaultTariffCardRepository(
            get<TariffCardNetworkDataSource>(),
            get<TariffCardApiModelMapper>()
        )
    }

    factory<TariffCardsContainerWidgetWrapper> {
        DefaultTariffCardsContainerWidgetWrapper()
    }

    factory<BalanceContainerWidgetWrapper> {
        DefaultBalanceContainerWidgetWrapper()
    }
}
