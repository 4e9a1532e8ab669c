/*
 * Registers the account-management feature's object graph with Koin: data sources built from
 * Retrofit and encrypted preferences, two repositories, mappers, a use case, bottom-sheet
 * behaviors, navigators and ViewModels. Data flows upward: the Retrofit-created network interfaces
 * and the local source feed the singleton repositories, which the use case and the ViewModels then
 * receive. `single` bindings are shared by every consumer, while `factory` bindings give a new
 * instance on each resolution. Resolution is lazy, so declaration order inside the block does not
 * matter. Retrofit, EncryptedSharedPreferences, UserSessionRepository, Router and
 * NavigationResultManager must be bound in the same Koin application.
 */
package kz.talrevia.account.management.impl.di

import androidx.security.crypto.EncryptedSharedPreferences
import kotlinx.coroutines.Dispatchers
import kz.talrevia.account.management.impl.data.mapper.AttachedAccountApiModelMapper
import kz.talrevia.account.management.impl.data.mapper.LinkedNumbersAccountApiModelMapper
import kz.talrevia.account.management.impl.data.mapper.ManagedNumbersAccountApiModelMapper
import kz.talrevia.account.management.impl.data.repository.DefaultAccountManagementRepository
import kz.talrevia.account.management.impl.data.repository.DefaultAttachedAccountsRepository
import kz.talrevia.account.management.impl.data.source.local.AttachedAccountsLocalDataSource
import kz.talrevia.account.management.impl.data.source.remote.AccountManagementNetworkDataSource
import kz.talrevia.account.management.impl.data.source.remote.AttachedAccountsNetworkDataSource
import kz.talrevia.account.management.impl.domain.repository.AccountManagementRepository
import kz.talrevia.account.management.impl.domain.usecase.DefaultChangeSelectedMultiUserUseCase
import kz.talrevia.account.management.impl.presentation.navigation.AddManagedPhoneNumberNavigator
import kz.talrevia.account.management.impl.presentation.navigation.AddPhoneNumberSetNameNavigator
import kz.talrevia.account.management.impl.presentation.navigation.AddPhoneNumberVerifyOtpNavigator
import kz.talrevia.account.management.impl.presentation.navigation.ControlNumbersNavigator
import kz.talrevia.account.management.impl.presentation.navigation.LinkedNumbersMenuNavigator
import kz.talrevia.account.management.impl.presentation.navigation.LinkedNumbersNavigator
import kz.talrevia.account.management.impl.presentation.navigation.ManageNumbersNavigator
import kz.talrevia.account.management.impl.presentation.navigation.RenameManagedAccountNavigator
import kz.talrevia.account.management.impl.presentation.screen.add.phoneNumber.AddManagedPhoneNumberViewModel
import kz.talrevia.account.management.impl.presentation.screen.add.setName.AddPhoneNumberSetNameLauncher
import kz.talrevia.account.management.impl.presentation.screen.add.setName.AddPhoneNumberSetNameViewModel
import kz.talrevia.account.management.impl.presentation.screen.add.verifyCode.AddPhoneNumberVerifyOtpLauncher
import kz.talrevia.account.management.impl.presentation.screen.add.verifyCode.AddPhoneNumberVerifyOtpViewModel
import kz.talrevia.account.management.impl.presentation.screen.child.account.restriction.ChildAccountRestrictionBottomSheetBehavior
import kz.talrevia.account.management.impl.presentation.screen.controlNumbers.ControlNumbersViewModel
import kz.talrevia.account.management.impl.presentation.screen.count.restriction.CountRestrictionBottomSheetBehavior
import kz.talrevia.account.management.impl.presentation.screen.linkedNumbers.LinkedNumbersViewModel
import kz.talrevia.account.management.impl.presentation.screen.main.user.access.DefaultMainUserAccessBottomSheetBehavior
import kz.talrevia.account.management.impl.presentation.screen.manageNumbers.ManageNumbersViewModel
import kz.talrevia.account.management.impl.presentation.screen.menu.LinkedNumbersMenuViewModel
import kz.talrevia.account.management.impl.presentation.screen.rename.RenameManagedAccountLauncher
import kz.talrevia.account.management.impl.presentation.screen.rename.RenameManagedAccountViewModel
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.domain.repository.MultiUsersRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.usecase.multi.user.ChangeSelectedMultiUserUseCase
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Koin модуль для фичи управления аккаунтами.
 */
val accountManagementModule = module {

    // ==================== Attached Numbers (Data) ====================

    single { get<Retrofit>().create(AttachedAccountsNetworkDataSource::class.java) }

    // Koin looks this dependency up by the concrete EncryptedSharedPreferences type, so a binding
    // declared only as plain SharedPreferences would not satisfy it.
    single { AttachedAccountsLocalDataSource(get<EncryptedSharedPreferences>()) }

    factory { AttachedAccountApiModelMapper() }

    // Consumers must request MultiUsersRepository to get this singleton; asking for
    // DefaultAttachedAccountsRepository directly would not resolve, because only the interface
    // type is registered.
    single<MultiUsersRepository> {
        // Dispatchers.IO is passed in directly rather than resolved from Koin, so tests replacing
        // it must construct the repository themselves.
        DefaultAttachedAccountsRepository(
            attachedAccountsNetworkDataSource = get<AttachedAccountsNetworkDataSource>(),
            attachedAccountsLocalDataSource = get<AttachedAccountsLocalDataSource>(),
            attachedAccountApiModelMapper = get<AttachedAccountApiModelMapper>(),
            ioDispatcher = Dispatchers.IO
        )
    }


    // Repository

    single { get<Retrofit>().create(AccountManagementNetworkDataSource::class.java) }

    // The two mapper factories are declared below, which works because Koin resolves them only
    // when this singleton is first requested.
    single<AccountManagementRepository> {
        DefaultAccountManagementRepository(
            accountManagementNetworkDataSource = get<AccountManagementNetworkDataSource>(),
            linkedNumbersAccountApiModelMapper = get<LinkedNumbersAccountApiModelMapper>(),
            managedNumbersAccountApiModelMapper = get<ManagedNumbersAccountApiModelMapper>()
        )
    }

    // Mapper
    factory { LinkedNumbersAccountApiModelMapper() }

    // Each request creates a new mapper, but since the repository is a singleton it resolves each
    // mapper only once.
    factory { ManagedNumbersAccountApiModelMapper() }

    // Use case
    factory<ChangeSelectedMultiUserUseCase> {
        // Each request builds a new use case, but every instance shares the singleton
        // MultiUsersRepository bound above.
        DefaultChangeSelectedMultiUserUseCase(
            multiUsersRepository = get<MultiUsersRepository>(),
            userSessionRepository = get<UserSessionRepository>()
        )
    }

    // Bottom sheet behaviors

    factory<BottomSheetBehavior>(named("COUNT_RESTRICTION_BOTTOM_SHEET")) {
        // The string qualifier is the only thing separating the three BottomSheetBehavior
        // bindings, so callers must pass exactly the same name.
        CountRestrictionBottomSheetBehavior()
    }

    // The destructured lambda takes its first injection parameter as a String, so callers must
    // supply it, for example through parametersOf with the number; resolving without a parameter
    // fails at runtime.
    factory<BottomSheetBehavior>(
        named("CHILD_ACCOUNT_RESTRICTION_BOTTOM_SHEET")
    ) { (phoneNumber: String) ->
        ChildAccountRestrictionBottomSheetBehavior(navigationFragmentKey = phoneNumber)
    }

    // This binding takes no parameters, unlike the child-account binding above.
    factory<BottomSheetBehavior>(
        named("MAIN_USER_ACCESS_BOTTOM_SHEET_BEHAVIOR")
    ) { DefaultMainUserAccessBottomSheetBehavior() }


    // Navigators
    factory<ManageNumbersNavigator> { ManageNumbersNavigator(router = get<Router>()) }

    factory<RenameManagedAccountNavigator> { RenameManagedAccountNavigator(router = get<Router>()) }

    factory<LinkedNumbersMenuNavigator> { LinkedNumbersMenuNavigator(router = get<Router>()) }

    factory<ControlNumbersNavigator> { ControlNumbersNavigator(router = get<Router>()) }

    factory<AddManagedPhoneNumberNavigator> { AddManagedPhoneNumberNavigator(router = get<Router>()) }

    // Each navigator gets its own count-restriction behavior, because that qualified binding is a
    // factory.
    factory<LinkedNumbersNavigator> {
        LinkedNumbersNavigator(
            router = get<Router>(),
            countRestrictionBottomSheetController = get<BottomSheetBehavior>(named("COUNT_RESTRICTION_BOTTOM_SHEET"))
        )
    }

    factory<AddPhoneNumberVerifyOtpNavigator> {
        AddPhoneNumberVerifyOtpNavigator(router = get<Router>())
    }

    factory<AddPhoneNumberSetNameNavigator> { AddPhoneNumberSetNameNavigator(router = get<Router>()) }


    // ViewModels
    viewModel { ManageNumbersViewModel() }

    // The launcher must be supplied as an injection parameter when the ViewModel is first created;
    // while the ViewModel lives in its owner, later requests reuse it and ignore new parameters.
    viewModel { (launcher: RenameManagedAccountLauncher) ->
        RenameManagedAccountViewModel(
            launcher = launcher,
            accountManagementRepository = get<AccountManagementRepository>()
        )
    }

    // This ViewModel depends only on NavigationResultManager and does not touch either repository.
    viewModel { LinkedNumbersMenuViewModel(navigationResultManager = get<NavigationResultManager>()) }

    // This ViewModel and the three that follow all receive the same singleton
    // AccountManagementRepository, so they share one instance of it.
    viewModel { LinkedNumbersViewModel(accountManagementRepository = get<AccountManagementRepository>()) }

    viewModel { ControlNumbersViewModel(accountManagementRepository = get<AccountManagementRepository>()) }

    viewModel { AddManagedPhoneNumberViewModel(accountManagementRepository = get<AccountManagementRepository>()) }

    // As with the rename screen, the launcher parameter is required at creation and the repository
    // is resolved from the container.
    viewModel { (launcher: AddPhoneNumberVerifyOtpLauncher) ->
        AddPhoneNumberVerifyOtpViewModel(
            launcher = launcher,
            accountManagementRepository = get<AccountManagementRepository>()
        )
    }

    // The set-name step follows the same pattern: a caller-supplied launcher plus the shared
    // AccountManagementRepository.
    viewModel { (launcher: AddPhoneNumberSetNameLauncher) ->
        AddPhoneNumberSetNameViewModel(
            launcher = launcher,
            accountManagementRepository = get<AccountManagementRepository>()
        )
    }
}
