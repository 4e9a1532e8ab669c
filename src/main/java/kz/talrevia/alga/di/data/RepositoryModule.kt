/*
 * Binds the three repository interfaces to their default implementations as Koin singletons, so
 * all consumers share one instance of each. Every constructor argument except the dispatcher is
 * resolved by type with get(), and the dispatcher is fixed to Dispatchers.IO. A singleton is built
 * on first request, so a missing dependency shows up as an error only then.
 */
package kz.talrevia.alga.di.data

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kz.talrevia.alga.feature.banner.data.repository.DefaultAlgaBannerRepository
import kz.talrevia.alga.feature.banner.domain.repository.AlgaBannerRepository
import kz.talrevia.alga.feature.connect.data.repository.DefaultAlgaConnectRepository
import kz.talrevia.alga.feature.connect.domain.repository.AlgaConnectRepository
import kz.talrevia.alga.feature.detail.data.repository.DefaultAlgaDetailRepository
import kz.talrevia.alga.feature.detail.domain.repository.AlgaDetailRepository
import kz.talrevia.alga.utils.StepCounterProvider
import kz.talrevia.core.common.SharedPrefRepository
import org.koin.dsl.module

/**
 * Модуль Koin для Data-слоя.
 *
 * Регистрирует: [AlgaDetailRepository], [AlgaBannerRepository], [AlgaConnectRepository].
 *
 * [DefaultAlgaDetailRepository] получает [StepCounterProvider].
 * [DefaultAlgaBannerRepository] получает [Context].
 * [DefaultAlgaConnectRepository] получает [SharedPrefRepository].
 */
val repositoryModule = module {
    // The banner repository is the only one given an app Context through get(), so the Koin setup
    // must provide a Context binding.
    single<AlgaBannerRepository> {
        DefaultAlgaBannerRepository(
            algaBannerNetworkDataSource = get(),
            algaBannerModelMapper = get(),
            apiExceptionHandler = get(),
            ioDispatcher = Dispatchers.IO,
            appContext = get()
        )
    }

    // Needs two separate mappers, one for detail models and one for history models, which get()
    // tells apart by type.
    single<AlgaDetailRepository> {
        DefaultAlgaDetailRepository(
            algaDetailNetworkDataSource = get(),
            algaDetailModelMapper = get(),
            apiExceptionHandler = get(),
            ioDispatcher = Dispatchers.IO,
            stepCounterProvider = get(),
            sharedPrefRepository = get(),
            algaHistoryModelMapper = get()
        )
    }

    // SharedPrefRepository is resolved by type here as it is for the detail repository, so both
    // receive the same instance when that binding is a single.
    single<AlgaConnectRepository> {
        DefaultAlgaConnectRepository(
            algaConnectNetworkDataSource = get(),
            algaConnectModelMapper = get(),
            apiExceptionHandler = get(),
            sharedPrefRepository = get(),
            ioDispatcher = Dispatchers.IO,
        )
    }
}
