/*
 * Registers the page feature's Koin bindings. Mappers are created fresh on each injection, while
 * the network source and the repository are singletons. The network source is built from a
 * Retrofit instance, which this module does not declare, so Retrofit must be resolvable from
 * another loaded module.
 */
package kz.zalvafen.page.impl.di

import kz.zalvafen.page.api.domain.repository.PageRepository
import kz.zalvafen.page.api.data.mapper.WidgetApiModelMapper
import kz.zalvafen.page.impl.data.mapper.DefaultWidgetApiModelMapper
import kz.zalvafen.page.impl.data.mapper.PageApiModelMapper
import kz.zalvafen.page.impl.data.repository.DefaultPageRepository
import kz.zalvafen.page.impl.data.source.remote.PageNetworkDataSource
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

val pageModule = module {
    // A new PageApiModelMapper is built on every request, with its single constructor argument
    // resolved from the container.
    factory {
        PageApiModelMapper(get())
    }
    // Registered under the WidgetApiModelMapper interface, so consumers must request the interface
    // type, not DefaultWidgetApiModelMapper.
    factory<WidgetApiModelMapper> {
        DefaultWidgetApiModelMapper()
    }

    // PageNetworkDataSource
    single<PageNetworkDataSource> { get<Retrofit>().create(PageNetworkDataSource::class.java) }

    // PageRepository
    single { DefaultPageRepository(get(), get()) } bind PageRepository::class
}
