/*
 * Koin bindings for sign-out: the composite logout use case, deeplink cleanup, and the
 * confirmation bottom-sheet behavior picked out by a named qualifier. Each binding is a factory,
 * so every lookup builds a new instance and resolves its dependencies at that moment. The
 * bottom-sheet binding also needs a String parameter from the caller at lookup time.
 */
package kz.talrevia.signout.impl.di

import kz.talrevia.core.common.SharedPrefRepository
import kz.talrevia.legacy.deeplink.domain.repository.LegacyDeeplinkRepository
import kz.talrevia.push.api.domain.repository.PushNotificationsRepository
import kz.talrevia.signout.api.di.SIGN_OUT_CONFIRMATION_BOTTOM_SHEET
import kz.talrevia.signout.api.domain.usecase.CleanDeeplinkUseCase
import kz.talrevia.signout.impl.domain.usecase.DefaultCleanDeeplinkUseCase
import kz.talrevia.signout.impl.domain.usecase.DefaultCompositeLogoutUseCase
import kz.talrevia.signout.impl.presentation.screen.confirmation.behavior.SignOutConfirmationBottomSheetBehavior
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.domain.dispatchers.LogoutEventDispatcher
import kz.zalvafen.core.domain.repository.MultiUsersRepository
import kz.zalvafen.core.domain.repository.UserCredentialsRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.usecase.CompositeLogoutUseCase
import kz.zalvafen.core.domain.usecase.LogoutUseCase
import kz.zalvafen.feature.toggle.api.domain.repository.FeatureToggleRepository
import kz.zalvafen.notifications.pushes.domain.repository.PushNotificationDataRepository
import kz.zalvafen.phone.registration.api.domain.repository.ExternalPhoneRegistrationRepository

import org.koin.core.qualifier.named
import org.koin.dsl.module

val signOutModule = module {
    // getAll collects every LogoutUseCase registered in the loaded modules. The composite runs
    // them in that list order partway through logout, and an empty list just skips that step.
    factory<CompositeLogoutUseCase> {
        DefaultCompositeLogoutUseCase(
            pushNotificationDataRepository = get<PushNotificationDataRepository>(),
            multiUsersRepository = get<MultiUsersRepository>(),
            logoutUseCases = getAll<LogoutUseCase>(),
            pushNotificationsRepository = get<PushNotificationsRepository>(),
            sharedPrefRepository = get<SharedPrefRepository>(),
            phoneRegistrationRepository = get<ExternalPhoneRegistrationRepository>(),
            userCredentialsRepository = get<UserCredentialsRepository>(),
            userSessionRepository = get<UserSessionRepository>(),
            featureToggleRepository = get<FeatureToggleRepository>(),
            logoutEventDispatcher = get<LogoutEventDispatcher>()
        )
    }
    // Passes the legacy deeplink repository to the cleanup use case, which clears the stored value
    // and both sub fields.
    factory<CleanDeeplinkUseCase> {
        DefaultCleanDeeplinkUseCase(
            deeplinkLocalDataSourceRepository = get<LegacyDeeplinkRepository>()
        )
    }
    // The SIGN_OUT_CONFIRMATION_BOTTOM_SHEET qualifier keeps this binding apart from other
    // BottomSheetBehavior bindings. Callers must supply the screenFactory String through
    // parametersOf when they resolve it.
    factory<BottomSheetBehavior>(qualifier = named(SIGN_OUT_CONFIRMATION_BOTTOM_SHEET)) { (screenFactory: String) ->
        SignOutConfirmationBottomSheetBehavior(
            screenFactory
        )
    }
}
