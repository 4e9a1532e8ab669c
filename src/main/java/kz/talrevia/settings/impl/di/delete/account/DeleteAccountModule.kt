/*
 * Registers the delete-account feature with Koin. A Retrofit-built network source feeds a
 * singleton repository, which ConfirmViewModel receives. The repository also gets an error handler
 * found by name. The navigator is built from a NavController passed in by each caller. Resolution
 * fails at runtime unless Retrofit and NavigationResultManager are registered in a loaded module.
 */
package kz.talrevia.settings.impl.di.delete.account

import androidx.navigation.NavController
import kz.talrevia.core.api.ApiErrorHandler
import kz.talrevia.settings.impl.data.error.handler.delete.account.DeleteAccountApiErrorHandler
import kz.talrevia.settings.impl.data.repository.delete.account.DefaultDeleteAccountRepository
import kz.talrevia.settings.impl.data.source.remote.delete.account.DeleteAccountNetworkDataSource
import kz.talrevia.settings.impl.domain.repository.delete.account.DeleteAccountRepository
import kz.talrevia.settings.impl.presentation.navigation.delete.account.DeleteAccountNavigator
import kz.talrevia.settings.impl.presentation.screen.delete.account.confirm.ConfirmViewModel
import kz.talrevia.settings.impl.presentation.screen.delete.account.main.DeleteAccountViewModel
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Qualifier that keeps this ApiErrorHandler apart from other ApiErrorHandler bindings; the
 * definition and the lookup must use the same name.
 */
private const val DELETE_ACCOUNT_API_ERROR_HANDLER = "DELETE_ACCOUNT_API_ERROR_HANDLER"

val deleteAccountModule = module {
    // Retrofit creates the interface proxy once, and every consumer shares it.
    single<DeleteAccountNetworkDataSource> {
        get<Retrofit>().create(DeleteAccountNetworkDataSource::class.java)
    }
    single<DeleteAccountRepository> {
        val source = get<DeleteAccountNetworkDataSource>()
        // Without the qualifier, Koin would look for an unqualified ApiErrorHandler binding
        // instead of this feature's handler.
        val apiErrorHandler: ApiErrorHandler = get(named(DELETE_ACCOUNT_API_ERROR_HANDLER))
        DefaultDeleteAccountRepository(source, apiErrorHandler)
    }
    // A factory gives a new handler on each get, but here only the singleton repository asks for
    // one, so one handler is held.
    factory<ApiErrorHandler>(named(DELETE_ACCOUNT_API_ERROR_HANDLER)) { DeleteAccountApiErrorHandler() }
    viewModel { DeleteAccountViewModel() }
    // Receives the same repository instance as every other consumer.
    viewModel { ConfirmViewModel(get<DeleteAccountRepository>()) }
    // The NavController is passed as the first definition parameter
    factory { (navController: NavController) ->
        DeleteAccountNavigator(
            navController = navController,
            navigationResultManager = get<NavigationResultManager>()
        )
    }
}
