/*
 * Koin module that wires the promocode feature. A network source created by Retrofit feeds a
 * repository, which turns responses into results with two mappers, and the enter-screen ViewModel
 * reads from that repository. Each single is one shared instance per Koin container, while the
 * mappers and the navigator are built anew on each request.
 */
package kz.talrevia.qazyna.impl.di.promocode

import kz.talrevia.qazyna.impl.data.mapper.promocode.ActivatePromocodeApiModelMapper
import kz.talrevia.qazyna.impl.data.mapper.promocode.EnterPromocodeApiModelMapper
import kz.talrevia.qazyna.impl.data.repository.promocode.DefaultPromocodeRepository
import kz.talrevia.qazyna.impl.data.source.remote.network.promocode.PromocodeNetworkDataSource
import kz.talrevia.qazyna.impl.domain.repository.promocode.PromocodeRepository
import kz.talrevia.qazyna.impl.presentation.analytics.promocode.PromocodeAnalytics
import kz.talrevia.qazyna.impl.presentation.navigation.promocode.PromocodeNavigator
import kz.talrevia.qazyna.impl.presentation.screen.promocode.enter.EnterPromocodeViewModel
import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.success.api.presentation.screen.success.mapper.SuccessButtonDvoMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import retrofit2.create

val promocodeModule = module {

    // Resolves the Retrofit bound under the qazyna_retrofit qualifier; if no matching named
    // definition is registered, resolution throws at runtime.
    single<PromocodeNetworkDataSource> { get<Retrofit>(named("qazyna_retrofit")).create() }

    single<PromocodeRepository> {
        DefaultPromocodeRepository(
            promocodeNetworkDataSource = get(),
            activatePromocodeApiModelMapper = get(),
            enterPromocodeApiModelMapper = get(),
        )
    }

    // Both mappers need a ButtonApiModelMapper, which is not defined in this module; factory gives
    // each injection its own instance.
    factory { ActivatePromocodeApiModelMapper(buttonApiModelMapper = get()) }

    factory { EnterPromocodeApiModelMapper(buttonApiModelMapper = get()) }

    factory { PromocodeNavigator(router = get()) }

    // viewModel ties the instance to the Android ViewModel lifecycle; SuccessButtonDvoMapper and
    // PromocodeAnalytics are not defined in this module.
    viewModel {
        EnterPromocodeViewModel(
            promocodeRepository = get(),
            successButtonDvoMapper = get(),
            promocodeAnalytics = get(),
        )
    }
}
