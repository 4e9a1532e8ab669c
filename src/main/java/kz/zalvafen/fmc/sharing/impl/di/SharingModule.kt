/*
 * Registers the sharing feature's dependency graph with Koin, and this module must be loaded
 * alongside modules that supply the types it resolves but does not declare, such as Retrofit and
 * the router. Requests go from Retrofit service proxies through repositories, which are built from
 * the data mappers, error handlers and URL provider, to view models, whose screen mappers turn
 * domain data into display objects. Each view model receives its launcher as a runtime parameter,
 * and each navigator receives the NavController the same way. The analytics factory is resolvable
 * as both ExternalSharingAnalytics and SharingAnalytics, creating a fresh instance for every
 * lookup. Bottom-sheet behaviors are reached only through string qualifiers and are handed to
 * navigators as lambdas, so each one is built when the navigator asks for it.
 */
package kz.zalvafen.fmc.sharing.impl.di

import androidx.navigation.NavController
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.fmc.sharing.api.domain.repository.ExternalSharingCommonRepository
import kz.zalvafen.fmc.sharing.api.presentation.analytics.ExternalSharingAnalytics
import kz.zalvafen.fmc.sharing.api.presentation.screen.donor.add.number.details.AddNumberLauncher
import kz.zalvafen.fmc.sharing.api.presentation.screen.donor.recipient.addition.RecipientAdditionLauncher
import kz.zalvafen.fmc.sharing.api.presentation.screen.donor.recipient.contact.permission.RecipientContactPermissionLauncher
import kz.zalvafen.fmc.sharing.api.presentation.screen.donor.recipient.deleting.RecipientDeletingLauncher
import kz.zalvafen.fmc.sharing.api.presentation.widget.SharingBannerContainerWidgetWrapper
import kz.zalvafen.fmc.sharing.api.presentation.widget.SharingInfoWidgetProvider
import kz.zalvafen.fmc.sharing.impl.data.error.SharingDonorApiErrorHandler
import kz.zalvafen.fmc.sharing.impl.data.error.SharingResourcesRecipientApiErrorHandler
import kz.zalvafen.fmc.sharing.impl.data.mapper.SharingBannerInfoApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.SharingInfoApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.donor.AddingParticipantApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.donor.AdditionInfoApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.donor.ClientStatusApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.donor.ClientStatusPageDataApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.donor.ClientStatusTabApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.donor.DeletionConfirmationApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.donor.InvitationBottomSheetApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.donor.InvitationBottomSheetButtonApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.donor.ManageParticipantApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.donor.NotInvitesApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.donor.SectionApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.donor.ServiceApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.donor.SharingDetailsApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.donor.SharingDonorApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.donor.SharingParticipantApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.donor.SharingRecipientInvitationResultApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.donor.SlotApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.donor.SubsInfoDescriptionApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.donor.SubscriptionInfoApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.donor.TabApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.donor.TipsApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.donor.recipient.edit.RecipientEditNameInputApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.donor.recipient.edit.RecipientEditNamePageApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.number.details.AddNumberConfirmationApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.number.details.DeviceOptionApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.number.details.DeviceSelectorApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.number.details.InputOptionApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.number.details.NumberDetailsApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.number.details.NumberDetailsFooterApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.number.details.NumberDetailsInputApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.number.details.SimStatusApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.recipient.SharingRecipientApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.recipient.SharingRecipientConfirmationApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.recipient.SharingRecipientResourceApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.recipient.SharingRecipientResourceDetailsApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.recipient.SharingRecipientResourcesDataApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.recipient.SharingResultApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.provider.SharingUrlPathProvider
import kz.zalvafen.fmc.sharing.impl.data.repostiory.DefaultAddNumberRepository
import kz.zalvafen.fmc.sharing.impl.data.repostiory.DefaultSharingCommonRepository
import kz.zalvafen.fmc.sharing.impl.data.repostiory.DefaultSharingDonorRepository
import kz.zalvafen.fmc.sharing.impl.data.repostiory.DefaultSharingRecipientRepository
import kz.zalvafen.fmc.sharing.impl.data.source.remote.AddNumberNetworkDataSource
import kz.zalvafen.fmc.sharing.impl.data.source.remote.SharingCommonNetworkDataSource
import kz.zalvafen.fmc.sharing.impl.data.source.remote.SharingDonorNetworkDataSource
import kz.zalvafen.fmc.sharing.impl.data.source.remote.SharingRecipientNetworkDataSource
import kz.zalvafen.fmc.sharing.impl.domain.repository.AddNumberRepository
import kz.zalvafen.fmc.sharing.impl.domain.repository.SharingDonorRepository
import kz.zalvafen.fmc.sharing.impl.domain.repository.SharingRecipientRepository
import kz.zalvafen.fmc.sharing.impl.presentation.analytics.DefaultSharingAnalytics
import kz.zalvafen.fmc.sharing.impl.presentation.analytics.SharingAnalytics
import kz.zalvafen.fmc.sharing.impl.presentation.navigation.AddNumberNavigator
import kz.zalvafen.fmc.sharing.impl.presentation.navigation.DeviceSelectorNavigator
import kz.zalvafen.fmc.sharing.impl.presentation.navigation.RecipientNameNavigator
import kz.zalvafen.fmc.sharing.impl.presentation.navigation.SharingDeeplinkNavigator
import kz.zalvafen.fmc.sharing.impl.presentation.navigation.SharingDonorAdditionNavigator
import kz.zalvafen.fmc.sharing.impl.presentation.navigation.SharingDonorNavigator
import kz.zalvafen.fmc.sharing.impl.presentation.navigation.SharingNavigator
import kz.zalvafen.fmc.sharing.impl.presentation.navigation.SharingRecipientNavigator
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.add.number.details.AddNumberViewModel
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.add.number.details.mapper.AddNumberConfirmationDvoMapper
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.add.number.details.mapper.DeviceSelectorDvoMapper
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.add.number.device.selector.DeviceSelectorLauncher
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.add.number.device.selector.DeviceSelectorViewModel
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.SharingDonorDetailsViewModel
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.mapper.SectionDvoMapper
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.mapper.SharingManageParticipantDvoMapper
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.mapper.SharingParticipantDvoMapper
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.invitation.behavior.InvitationExceptionBottomSheetBehavior
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.invitation.mapper.InvitationExceptionBottomSheetButtonDvoMapper
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.invitation.model.InvitationExceptionBottomSheetDvo
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition.RecipientAdditionViewModel
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition.behavior.SharingDonorInvitationResultBottomSheetBehavior
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition.mapper.AddingParticipantButtonDvoMapper
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition.mapper.AddingParticipantDvoMapper
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition.mapper.SharingDonorInvitationResultBottomSheetButtonMapper
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition.mapper.SharingDonorInvitationResultBottomSheetMapper
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition.model.SharingDonorInvitationResultBottomSheetDvo
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.contact.permission.RecipientContactPermissionViewModel
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.deleting.RecipientDeletingViewModel
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.edit.name.RecipientNameLauncher
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.edit.name.RecipientNameViewModel
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.edit.name.mapper.RecipientEditeNameInputDvoMapper
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.manage.RecipientManageBottomSheetLauncher
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.manage.RecipientManageBottomSheetViewModel
import kz.zalvafen.fmc.sharing.impl.presentation.screen.recipient.details.SharingRecipientDetailsViewModel
import kz.zalvafen.fmc.sharing.impl.presentation.screen.recipient.details.mapper.ConfirmationDvoModelMapper
import kz.zalvafen.fmc.sharing.impl.widget.DefaultSharingBannerContainerWidgetWrapper
import kz.zalvafen.fmc.sharing.impl.di.SharingInfoWidgetProviderImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Qualifier for the donor invitation result behavior, used both by the definition and by the
 * lookup inside SharingDonorNavigator. Koin matches qualifiers by exact string, so if the two uses
 * stopped sharing this constant, resolution would fail at runtime with no definition found.
 */
private const val SHARING_DONOR_INVITATION_RESULT_BOTTOM_SHEET_BEHAVIOR =
    "SHARING_DONOR_INVITATION_RESULT_BOTTOM_SHEET_BEHAVIOR"
/**
 * Qualifier shared by the InvitationExceptionBottomSheetBehavior definition and the lookups in
 * AddNumberNavigator and SharingDonorNavigator. Renaming the string is safe only while every one
 * of these sites refers to this constant.
 */
private const val SHARING_RECIPIENT_INVITATION_EXCEPTION_BOTTOM_SHEET_BEHAVIOR =
    "SHARING_RECIPIENT_INVITATION_EXCEPTION_BOTTOM_SHEET_BEHAVIOR"

/**
 * Definitions are resolved lazily when first requested, so the order of declarations inside this
 * block does not matter. A constructor argument whose type has no definition in any loaded module
 * fails only when the owning object is first resolved, not when the module loads.
 */
val sharingModule = module {
    //region Data
    //region Data: Network Data Sources
    single<SharingCommonNetworkDataSource> { get<Retrofit>().create(SharingCommonNetworkDataSource::class.java) }
    // Retrofit.create builds a dynamic proxy for the interface. Declaring it as single means one
    // proxy per Koin application, created on first use, and the Retrofit instance must already be
    // resolvable at that moment.
    single<SharingDonorNetworkDataSource> { get<Retrofit>().create(SharingDonorNetworkDataSource::class.java) }
    // Shares the same Retrofit instance, so the base URL, converters and client settings
    // configured there apply to these endpoints as well.
    single<SharingRecipientNetworkDataSource> { get<Retrofit>().create(SharingRecipientNetworkDataSource::class.java) }
    // Used by DefaultAddNumberRepository together with the number details mappers declared below.
    single<AddNumberNetworkDataSource> { get<Retrofit>().create(AddNumberNetworkDataSource::class.java) }
    //endregion

    //region Data: Mappers
    factory { SharingDetailsApiModelMapper() }
    // The factory scope builds a new mapper on every get, so mapper instances are never shared
    // between consumers.
    factory { ServiceApiModelMapper() }
    // A bare get() takes its type from the matching constructor parameter, so the nested mapper is
    // looked up by that parameter's type.
    factory { SharingParticipantApiModelMapper(get()) }
    factory { AdditionInfoApiModelMapper() }
    factory { NotInvitesApiModelMapper() }
    factory { ClientStatusTabApiModelMapper() }
    // Both arguments are resolved by their parameter types, so the two get() calls may return
    // different mapper types, in constructor order.
    factory { ClientStatusPageDataApiModelMapper(get(), get()) }
    // Depends on another mapper from this region. A cycle among these factories would recurse on
    // resolution, so new mapper dependencies must keep the graph acyclic.
    factory { ClientStatusApiModelMapper(get()) }
    factory { SlotApiModelMapper() }
    factory { TabApiModelMapper() }
    factory { SubsInfoDescriptionApiModelMapper() }
    // Builds its nested description mapper through the same by-type lookup.
    factory { SubscriptionInfoApiModelMapper(get()) }
    factory { TipsApiModelMapper() }
    // Takes three nested mappers. Each positional get() is typed by the constructor parameter in
    // the same position.
    factory { AddingParticipantApiModelMapper(get(), get(), get()) }
    factory { DeletionConfirmationApiModelMapper(get(), get()) }
    factory { ManageParticipantApiModelMapper() }
    factory { SectionApiModelMapper() }
    // Twelve positional get() calls, one per constructor parameter. Adding or removing a
    // constructor parameter requires the same change here, or the code does not compile.
    factory { SharingDonorApiModelMapper(get(), get(), get(),get(), get(), get(), get(), get(), get(),
        get(), get(), get()) }
    factory { SharingResultApiModelMapper() }
    // Resolves one nested mapper, whose type is fixed by the constructor signature.
    factory { InvitationBottomSheetApiModelMapper(get()) }
    factory { SharingRecipientInvitationResultApiModelMapper(get()) }
    factory { SharingRecipientResourceApiModelMapper() }
    factory { SharingRecipientResourceDetailsApiModelMapper() }
    // Wraps a per-item resource mapper for the recipient resource list.
    factory { SharingRecipientResourcesDataApiModelMapper(get()) }
    factory { SharingRecipientConfirmationApiModelMapper(get(), get()) }
    // Composes four recipient mappers, each resolved by the type of its constructor parameter.
    factory { SharingRecipientApiModelMapper(get(), get(), get(), get()) }
    factory { SharingBannerInfoApiModelMapper() }
    factory { SharingInfoApiModelMapper() }
    factory { SimStatusApiModelMapper() }
    factory { RecipientEditNameInputApiModelMapper() }
    // Builds its two nested mappers by the types of their constructor parameters.
    factory { RecipientEditNamePageApiModelMapper(get(), get()) }
    factory { DeviceOptionApiModelMapper() }
    factory { InputOptionApiModelMapper() }
    factory { NumberDetailsFooterApiModelMapper() }
    factory { DeviceSelectorApiModelMapper(get(), get()) }
    factory { NumberDetailsInputApiModelMapper(get()) }
    // Built from five number-details mappers. The device, input and footer mappers are all
    // declared in this region.
    factory { NumberDetailsApiModelMapper(get(), get(), get(), get(), get()) }
    // Resolves its two dependencies by constructor parameter type.
    factory { AddNumberConfirmationApiModelMapper(get(), get()) }
    factory { InvitationBottomSheetButtonApiModelMapper() }
    //endregion

    //region Data: Providers
    factory { SharingUrlPathProvider(get()) }
    //endregion

    //region Data: Repositories
    single<ExternalSharingCommonRepository> { DefaultSharingCommonRepository(get(), get(), get(), get()) }
    // Repositories are singles, so the factory-built mappers and data sources captured at
    // construction live as long as the repository. The common repository above is registered only
    // under ExternalSharingCommonRepository, so asking for DefaultSharingCommonRepository directly
    // does not resolve.
    single<SharingDonorRepository> { DefaultSharingDonorRepository(get(), get(), get(), get(), get(), get(), get(), get()) }
    // One instance is shared by every recipient screen that injects SharingRecipientRepository.
    single<SharingRecipientRepository> { DefaultSharingRecipientRepository(get(),  get(), get(), get(), get()) }
    // Five dependencies resolved positionally by constructor parameter type.
    single<AddNumberRepository> { DefaultAddNumberRepository(get(), get(),  get(),get(),  get()) }
    //endregion

    //region Data: Error Handlers
    factory { SharingResourcesRecipientApiErrorHandler() }
    // Same lifecycle as the recipient handler above.
    factory { SharingDonorApiErrorHandler() }
    //endregion
    //endregion

    //region Presentation
    // region Presentation: Analytics
    factory { DefaultSharingAnalytics(get()) } binds arrayOf(
        ExternalSharingAnalytics::class,
        SharingAnalytics::class
    )
    // endregion

    // region Presentation: Mapper
    factory { ConfirmationDvoModelMapper(get()) }
    // Presentation mappers are factories too, each resolving nested mappers by constructor
    // parameter type.
    factory { SharingDonorInvitationResultBottomSheetMapper(get()) }
    factory { SharingDonorInvitationResultBottomSheetButtonMapper() }
    factory { InvitationExceptionBottomSheetButtonDvoMapper() }
    factory { SharingParticipantDvoMapper() }
    // Resolves one dependency by the type of its constructor parameter.
    factory { DeviceSelectorDvoMapper(get()) }
    factory { AddingParticipantButtonDvoMapper() }
    factory { RecipientEditeNameInputDvoMapper() }
    factory { SectionDvoMapper() }
    // Combines two nested mappers resolved by type.
    factory { AddingParticipantDvoMapper(get(),get()) }
    factory { SharingManageParticipantDvoMapper() }
    // Takes one dependency resolved by its constructor parameter type.
    factory { AddNumberConfirmationDvoMapper(get()) }
    // endregion

    // region Presentation: View Models
    viewModel { SharingDonorDetailsViewModel(get(), get(), get(), get(), get(), getOrNull(), get(), get(), get(), get()) }
    // Takes no runtime parameters, so it can be obtained without parametersOf.
    viewModel { SharingRecipientDetailsViewModel(get(), get(), get(), get()) }
    // The launcher is destructured from the parameters the caller passes, and is the sixth
    // constructor argument here. Obtaining this view model without passing a launcher fails at
    // resolution.
    viewModel { (launcher: AddNumberLauncher) -> AddNumberViewModel(get(), get(), get(), get(), get(), launcher, get()) }
    // The launcher is the first constructor argument here, unlike AddNumberViewModel.
    viewModel { (launcher: DeviceSelectorLauncher) -> DeviceSelectorViewModel(launcher, get(), get()) }
    // Callers must pass a RecipientAdditionLauncher through parametersOf. The other six arguments
    // come from the graph.
    viewModel { (launcher: RecipientAdditionLauncher) -> RecipientAdditionViewModel(launcher, get(), get(), get(), get(), get(), get()) }
    viewModel { (launcher: RecipientContactPermissionLauncher) -> RecipientContactPermissionViewModel(launcher, get()) }
    // Like the other launcher-based view models, it needs the launcher supplied by the caller.
    viewModel { (launcher: RecipientDeletingLauncher) -> RecipientDeletingViewModel(launcher, get(), get(), get(), get()) }
    viewModel { (launcher: RecipientManageBottomSheetLauncher) -> RecipientManageBottomSheetViewModel(launcher, get()) }
    // The launcher is positional first, and the two remaining arguments are resolved by type.
    viewModel { (launcher: RecipientNameLauncher) -> RecipientNameViewModel(launcher, get(), get()) }
    // endregion

    // region Presentation: Navigation
    factory { (fragmentManager: NavController) ->
        SharingRecipientNavigator(
            fragmentManager,
            get { parametersOf(fragmentManager) }
        )
    }
    // The controller is forwarded through parametersOf to resolve the external navigator. The
    // behavior argument is a lambda, so the behavior is built only when the navigator invokes it,
    // and each invocation creates a new instance.
    factory { (controller: NavController) ->
        AddNumberNavigator(
            router = get(),
            sharingExternalNavigator = get { parametersOf(controller) },
            sharingRecipientInvitationExceptionBottomSheetBehavior = {
                get(named(SHARING_RECIPIENT_INVITATION_EXCEPTION_BOTTOM_SHEET_BEHAVIOR)) {
                    // The lambda's single argument becomes the only parameter of the named
                    // factory, which destructures it as InvitationExceptionBottomSheetDvo, so the
                    // value passed in must be of that type.
                    parametersOf(it)
                }
            },
            navigationResultManager = get()
        )
    }
    // Needs no NavController parameter, unlike most navigators here.
    factory { DeviceSelectorNavigator(get()) }

    // Parameters are destructured by position, so callers must pass the dvo first and the Boolean
    // second. The lookup in SharingDonorNavigator keeps that order.
    factory<BottomSheetBehavior>(named(SHARING_DONOR_INVITATION_RESULT_BOTTOM_SHEET_BEHAVIOR)) {
            (dvo: SharingDonorInvitationResultBottomSheetDvo, isDeletionAfter: Boolean) ->
        SharingDonorInvitationResultBottomSheetBehavior(
            dvo,
            isDeletionAfter
        )
    }
    // Returns a new behavior for each dvo, registered under the BottomSheetBehavior type with the
    // qualifier above.
    factory<BottomSheetBehavior>(named(SHARING_RECIPIENT_INVITATION_EXCEPTION_BOTTOM_SHEET_BEHAVIOR)) { (dvo: InvitationExceptionBottomSheetDvo) -> InvitationExceptionBottomSheetBehavior(dvo) }

    // Both behavior lambdas defer resolution until the navigator invokes them. The NavController
    // parameter is forwarded to resolve the external navigator.
    factory { (fragmentManager: NavController) ->
        SharingDonorNavigator(
            router = get(),
            sharingRecipientInvitationExceptionBottomSheetBehavior = {
                get(named(SHARING_RECIPIENT_INVITATION_EXCEPTION_BOTTOM_SHEET_BEHAVIOR)) {
                    // Passes the lambda's argument as the sole parameter expected by the exception
                    // behavior factory.
                    parametersOf(
                        it
                    )
                }
            },
            sharingDonorInvitationResultBottomSheetBehavior = { dvo, isDeletionAfter ->
                get(named(SHARING_DONOR_INVITATION_RESULT_BOTTOM_SHEET_BEHAVIOR)) {
                    // The order here must match the destructuring order in the qualified factory:
                    // dvo first, then isDeletionAfter.
                    parametersOf(
                        dvo,
                        isDeletionAfter
                    )
                }
            },
            sharingExternalNavigator = get { parametersOf(fragmentManager) },
        )
    }

    // Uses only the NavController passed by the caller and resolves nothing from the graph.
    factory { (fragmentManager: NavController) ->
        SharingDonorAdditionNavigator(fragmentManager)
    }
    // Its single dependency is resolved by type.
    factory { SharingNavigator(get()) }

    // Registered under DeeplinkNavigator with a name, so lookups must give both the type and this
    // qualifier. A plain get<DeeplinkNavigator>() does not match this definition.
    factory<DeeplinkNavigator>(named("SharingDeeplinkNavigator")) {
        // Three positional dependencies, each resolved by constructor parameter type.
        SharingDeeplinkNavigator(
            get(),
            get(),
            get()
        )
    }

    // Built fresh on each request from one dependency.
    factory { RecipientNameNavigator(get()) }
    // Exposed only through the api wrapper interface, so consumers never depend on the default
    // implementation.
    factory<SharingBannerContainerWidgetWrapper> {
        DefaultSharingBannerContainerWidgetWrapper(get())
    }

    // The provider resolves its dependencies lazily from the definition scope
    factory<SharingInfoWidgetProvider> {
        // Inside the definition lambda, this is the Koin Scope. Because the definition is a
        // factory, each request creates a new provider holding that scope.
        SharingInfoWidgetProviderImpl(this)
    }
    // endregion
    //endregion
}
