/*
 * Registers the change-password dependencies with Koin: a new navigator built over the resolved
 * Router each time one is requested, and a view model that combines a caller-supplied launcher
 * with the password repository and navigation result manager.
 */
package kz.talrevia.passwords.impl.di

import kz.talrevia.passwords.api.presentation.screen.change.ChangePasswordLauncher
import kz.talrevia.passwords.impl.presentation.navigation.ChangePasswordNavigator
import kz.talrevia.passwords.impl.presentation.screen.change.ChangePasswordViewModel
import kz.zalvafen.auth.api.domain.repository.PasswordRepository
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val passwordsModule = module {

    factory { ChangePasswordNavigator(get<Router>()) }

    // The launcher is not in the container, so callers must pass it as a parameter when they
    // request this view model.
    viewModel { (launcher: ChangePasswordLauncher) ->
        ChangePasswordViewModel(
            launcher,
            get<PasswordRepository>(),
            get<NavigationResultManager>(),
        )
    }

}
