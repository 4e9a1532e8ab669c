/*
 * Koin module that wires the content options feature: the Retrofit service, the mappers, the
 * repository, and the two widget wrapper implementations bound to their API interfaces.
 */
package kz.talrevia.content.options.impl.root.di

import kz.talrevia.content.options.api.root.domain.repository.ContentOptionsRepository
import kz.talrevia.content.options.api.root.presentation.widget.ContentOptionItemWidgetWrapper
import kz.talrevia.content.options.api.root.presentation.widget.ContentOptionsContainerWidgetWrapper
import kz.talrevia.content.options.impl.root.data.mapper.ButtonApiModelMapper
import kz.talrevia.content.options.impl.root.data.mapper.ConfirmBottomSheetApiModelMapper
import kz.talrevia.content.options.impl.root.data.mapper.ContentOptionApiModelMapper
import kz.talrevia.content.options.impl.root.data.mapper.ContentOptionsApiModelMapper
import kz.talrevia.content.options.impl.root.data.repository.DefaultContentOptionsRepository
import kz.talrevia.content.options.impl.root.data.source.ContentOptionsNetworkDataSource
import kz.talrevia.content.options.impl.root.presentation.widget.DefaultContentOptionItemWidgetWrapper
import kz.talrevia.content.options.impl.root.presentation.widget.DefaultContentOptionsContainerWidgetWrapper
import org.koin.dsl.module
import retrofit2.Retrofit

val contentOptionsModule = module {
    // Single instance, so Retrofit builds the service proxy once from the Retrofit instance that
    // the container resolves.
    single<ContentOptionsNetworkDataSource> {
        get<Retrofit>().create(ContentOptionsNetworkDataSource::class.java)
    }

    // Factories give a new mapper each time one is injected, and their constructor arguments are
    // resolved by type through get().
    factory { ButtonApiModelMapper() }

    factory { ConfirmBottomSheetApiModelMapper(get()) }
    factory { ContentOptionApiModelMapper(get()) }
    factory { ContentOptionsApiModelMapper(get()) }

    // One shared repository; its two get() calls resolve the network source and the options mapper
    // by parameter type.
    single<ContentOptionsRepository> {
        DefaultContentOptionsRepository(get(), get())
    }

    // Widget wrappers are factories, so each injection site receives a fresh instance.
    factory<ContentOptionsContainerWidgetWrapper> {
        DefaultContentOptionsContainerWidgetWrapper()
    }
    factory<ContentOptionItemWidgetWrapper> {
        DefaultContentOptionItemWidgetWrapper()
    }

}
