/*
 * Wires the sharing feature into a Koin container in layers: Retrofit-backed network interfaces at
 * the bottom, API-model mappers above them, then repositories that pair a data source with a
 * mapper, and at the top the view models, navigators and analytics. Each definition body runs only
 * when its type is first resolved. A definition may therefore depend on one declared further down,
 * as the mapper at 75 does on the one at 108. Data sources and repositories are single, so every
 * view model sees the same repository per type. Mappers, analytics, navigators and the widget
 * wrapper are factory and are built anew on each get.
 */
package kz.talrevia.sharing.impl.common.di

import kz.talrevia.sharing.api.common.analytics.ExternalSharingAnalytics
import kz.talrevia.sharing.api.common.domain.repository.ExternalSharingCommonRepository
import kz.talrevia.sharing.api.resources.domain.repository.ExternalSharingResourcesRepository
import kz.talrevia.sharing.api.resources.presentation.widget.SharingResourceContainerWidgetWrapper
import kz.talrevia.sharing.impl.common.analytics.DefaultSharingAnalytics
import kz.talrevia.sharing.impl.common.analytics.SharingAnalytics
import kz.talrevia.sharing.impl.common.data.mapper.SharingBannerInfoApiModelMapper
import kz.talrevia.sharing.impl.common.data.repository.ExternalSharingCommonRepositoryImpl
import kz.talrevia.sharing.impl.common.data.source.SharingCommonNetworkDataSource
import kz.talrevia.sharing.impl.donor.data.mapper.AddingParticipantApiModelMapper
import kz.talrevia.sharing.impl.donor.data.mapper.AddingParticipantButtonApiModelMapper
import kz.talrevia.sharing.impl.donor.data.mapper.AdditionInfoApiModelMapper
import kz.talrevia.sharing.impl.donor.data.mapper.AvailableButtonApiModelMapper
import kz.talrevia.sharing.impl.donor.data.mapper.DeletionConfirmationApiModelMapper
import kz.talrevia.sharing.impl.donor.data.mapper.NotInvitesApiModelMapper
import kz.talrevia.sharing.impl.donor.data.mapper.SharingDetailsApiModelMapper
import kz.talrevia.sharing.impl.donor.data.mapper.SharingDonorApiModelMapper
import kz.talrevia.sharing.impl.donor.data.mapper.SharingInvitationsApiModelMapper
import kz.talrevia.sharing.impl.donor.data.mapper.SharingRecipientsApiModelMapper
import kz.talrevia.sharing.impl.donor.data.mapper.SlotApiModelMapper
import kz.talrevia.sharing.impl.donor.data.mapper.SubscriptionInfoApiModelMapper
import kz.talrevia.sharing.impl.donor.data.mapper.TabApiModelMapper
import kz.talrevia.sharing.impl.donor.data.repository.SharingDonorRepositoryImpl
import kz.talrevia.sharing.impl.donor.data.source.SharingDonorNetworkDataSource
import kz.talrevia.sharing.impl.donor.domain.repository.SharingDonorRepository
import kz.talrevia.sharing.impl.donor.presentation.feature.details.SharingDonorDetailsViewModel
import kz.talrevia.sharing.impl.donor.presentation.feature.details.mapper.ParticipantUiModelMapper
import kz.talrevia.sharing.impl.donor.presentation.feature.details.mapper.SubscriptionInfoUiModelMapper
import kz.talrevia.sharing.impl.donor.presentation.feature.recipient.addition.RecipientAdditionViewModel
import kz.talrevia.sharing.impl.donor.presentation.feature.recipient.contact.permission.RecipientContactPermissionViewModel
import kz.talrevia.sharing.impl.donor.presentation.feature.recipient.deleting.RecipientDeletingViewModel
import kz.talrevia.sharing.impl.donor.presentation.navigation.DefaultSharingDonorNavigator
import kz.talrevia.sharing.impl.donor.presentation.navigation.SharingDonorNavigator
import kz.talrevia.sharing.impl.recipient.data.mapper.SharingRecipientApiModelMapper
import kz.talrevia.sharing.impl.recipient.data.mapper.SharingRecipientDonorApiModelMapper
import kz.talrevia.sharing.impl.recipient.data.mapper.SharingRecipientInvitationApiModelMapper
import kz.talrevia.sharing.impl.recipient.data.repository.SharingRecipientRepositoryImpl
import kz.talrevia.sharing.impl.recipient.data.source.SharingRecipientNetworkDataSource
import kz.talrevia.sharing.impl.recipient.domain.repository.SharingRecipientRepository
import kz.talrevia.sharing.impl.recipient.presentation.feature.details.SharingRecipientDetailsViewModel
import kz.talrevia.sharing.impl.recipient.presentation.navigation.DefaultSharingRecipientNavigator
import kz.talrevia.sharing.impl.recipient.presentation.navigation.SharingRecipientNavigator
import kz.talrevia.sharing.impl.resources.data.mapper.RecipientResourcesInfoApiModelMapper
import kz.talrevia.sharing.impl.resources.data.mapper.ResourceDetailsApiModelMapper
import kz.talrevia.sharing.impl.resources.data.mapper.ResourceVolumeApiModelMapper
import kz.talrevia.sharing.impl.resources.data.repository.ExternalSharingResourcesRepositoryImpl
import kz.talrevia.sharing.impl.resources.data.source.SharingResourcesNetworkDataSource

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The container that loads this module must also hold a Retrofit definition, because no definition
 * here provides one.
 */
public val sharingModule: Module = module {
    // One instance per Koin container. Retrofit is resolved on the first get, so a missing Retrofit
    // definition fails then, not when the module loads.
    single {
        // Retrofit.create returns a proxy implementing the service interface. All four services
        // come from the same Retrofit instance, so they share its base URL, converters and HTTP
        // client.
        get<Retrofit>().create(SharingCommonNetworkDataSource::class.java)
    }
    single {
        get<Retrofit>().create(SharingDonorNetworkDataSource::class.java)
    }
    single {
        get<Retrofit>().create(SharingRecipientNetworkDataSource::class.java)
    }
    single {
        get<Retrofit>().create(SharingResourcesNetworkDataSource::class.java)
    }
    factory {
        // Because every mapper is factory, one get here builds seven objects: this mapper,
        // SubscriptionInfoApiModelMapper, a SharingDonorApiModelMapper, a
        // SharingRecipientDonorApiModelMapper that builds a second SharingDonorApiModelMapper,
        // TabApiModelMapper and SlotApiModelMapper.
        SharingDetailsApiModelMapper(
            subscriptionInfoApiModelMapper = get<SubscriptionInfoApiModelMapper>(),
            tabApiModelMapper = get<TabApiModelMapper>()
        )
    }
    // Mappers with no constructor arguments need nothing from the container, and each get returns
    // a separate instance.
    factory {
        SharingInvitationsApiModelMapper()
    }
    factory {
        SharingRecipientsApiModelMapper()
    }
    factory {
        AdditionInfoApiModelMapper(
            availableButtonApiModelMapper = get<AvailableButtonApiModelMapper>()
        )
    }
    factory {
        NotInvitesApiModelMapper(
            addingParticipantApiModelMapper = get<AddingParticipantApiModelMapper>()
        )
    }
    factory {
        DeletionConfirmationApiModelMapper()
    }
    factory {
        SlotApiModelMapper()
    }
    factory {
        TabApiModelMapper(
            slotApiModelMapper = get<SlotApiModelMapper>()
        )
    }
    factory {
        // SharingRecipientDonorApiModelMapper is also used by the recipient chain at 136. A
        // constructor change there therefore breaks resolution of both the donor details mapper
        // and the recipient mapper.
        SubscriptionInfoApiModelMapper(
            sharingDonorApiModelMapper = get<SharingDonorApiModelMapper>(),
            sharingRecipientDonorApiModelMapper = get<SharingRecipientDonorApiModelMapper>()
        )
    }
    factory {
        AvailableButtonApiModelMapper()
    }
    factory {
        AddingParticipantButtonApiModelMapper()
    }
    factory {
        AddingParticipantApiModelMapper(
            addingParticipantButtonApiModelMapper = get<AddingParticipantButtonApiModelMapper>()
        )
    }
    factory {
        SharingDonorApiModelMapper()
    }
    factory {
        SharingRecipientDonorApiModelMapper(
            sharingDonorApiModelMapper = get<SharingDonorApiModelMapper>()
        )
    }
    factory {
        SharingRecipientInvitationApiModelMapper()
    }
    factory {
        // Resolving this builds four objects: itself, the recipient invitation mapper, the
        // recipient donor mapper and the donor mapper that the recipient donor mapper needs.
        SharingRecipientApiModelMapper(
            sharingRecipientDonorApiModelMapper = get<SharingRecipientDonorApiModelMapper>(),
            sharingRecipientInvitationApiModelMapper = get<SharingRecipientInvitationApiModelMapper>()
        )
    }
    factory {
        SharingBannerInfoApiModelMapper()
    }
    factory {
        ResourceVolumeApiModelMapper()
    }
    factory {
        // The resources chain is three deep, RecipientResourcesInfo to ResourceDetails to
        // ResourceVolume, so each get of the mapper at 153 creates three new objects.
        ResourceDetailsApiModelMapper(
            resourceVolumeApiModelMapper = get<ResourceVolumeApiModelMapper>()
        )
    }
    factory {
        RecipientResourcesInfoApiModelMapper(
            resourceDetailsApiModelMapper = get<ResourceDetailsApiModelMapper>()
        )
    }
    // The cast makes Koin record this definition under the interface type only, so callers must
    // request ExternalSharingCommonRepository and a get for the Impl class fails. Being single, it
    // keeps the mapper it received for its whole lifetime, even though that mapper is a factory
    // definition.
    single {
        ExternalSharingCommonRepositoryImpl(
            sharingCommonNetworkDataSource = get<SharingCommonNetworkDataSource>(),
            sharingBannerInfoApiModelMapper = get<SharingBannerInfoApiModelMapper>()
        ) as ExternalSharingCommonRepository
    }
    // This one instance is injected into SharingDonorDetailsViewModel and into all three recipient
    // flow view models, so any state it holds is visible to all four.
    single {
        SharingDonorRepositoryImpl(
            sharingDonorNetworkDataSource = get<SharingDonorNetworkDataSource>(),
            sharingDetailsApiModelMapper = get<SharingDetailsApiModelMapper>()
        ) as SharingDonorRepository
    }
    single {
        // The recipient and common repositories each receive their own
        // SharingBannerInfoApiModelMapper, since that mapper is factory.
        SharingRecipientRepositoryImpl(
            sharingRecipientNetworkDataSource = get<SharingRecipientNetworkDataSource>(),
            sharingRecipientApiModelMapper = get<SharingRecipientApiModelMapper>(),
            sharingBannerInfoApiModelMapper = get<SharingBannerInfoApiModelMapper>()
        ) as SharingRecipientRepository
    }
    single {
        ExternalSharingResourcesRepositoryImpl(
            sharingResourcesNetworkDataSource = get<SharingResourcesNetworkDataSource>(),
            recipientResourcesInfoApiModelMapper = get<RecipientResourcesInfoApiModelMapper>()
        ) as ExternalSharingResourcesRepository
    }
    // binds adds both interfaces as secondary types, while DefaultSharingAnalytics stays the
    // primary type. Every view model below requests the concrete class, so removing or renaming it
    // breaks them, and each view model gets its own analytics object.
    factory {
        DefaultSharingAnalytics()
    } binds arrayOf(
        ExternalSharingAnalytics::class,
        SharingAnalytics::class
    )
    factory {
        SubscriptionInfoUiModelMapper()
    }
    factory {
        ParticipantUiModelMapper()
    }
    // bind adds the interface alongside the concrete type. The navigator's UI mappers are separate
    // instances from those handed to SharingDonorDetailsViewModel.
    factory {
        DefaultSharingDonorNavigator(
            subscriptionInfoUiModelMapper = get<SubscriptionInfoUiModelMapper>(),
            participantUiModelMapper = get<ParticipantUiModelMapper>()
        )
    } bind SharingDonorNavigator::class
    // viewModel definitions hand out instances held by the requesting screen's ViewModelStore, so
    // they survive configuration changes. The repositories inside them are still the
    // container-wide singles.
    viewModel {
        SharingDonorDetailsViewModel(
            sharingAnalytics = get<DefaultSharingAnalytics>(),
            externalSharingCommonRepository = get<ExternalSharingCommonRepository>(),
            sharingDonorRepository = get<SharingDonorRepository>(),
            subscriptionInfoUiModelMapper = get<SubscriptionInfoUiModelMapper>(),
            participantUiModelMapper = get<ParticipantUiModelMapper>()
        )
    }
    // Like the donor details view model, this one takes the shared ExternalSharingCommonRepository
    // single, so both details screens read banner data through the same object.
    viewModel {
        SharingRecipientDetailsViewModel(
            sharingAnalytics = get<DefaultSharingAnalytics>(),
            externalSharingCommonRepository = get<ExternalSharingCommonRepository>(),
            sharingRecipientRepository = get<SharingRecipientRepository>(),
            subscriptionInfoUiModelMapper = get<SubscriptionInfoUiModelMapper>(),
            containerWidgetWrapper = get<SharingResourceContainerWidgetWrapper>()
        )
    }
    // The addition, contact-permission and deleting flows take the same two dependencies: a fresh
    // analytics object and the shared donor repository.
    viewModel {
        RecipientAdditionViewModel(
            analytics = get<DefaultSharingAnalytics>(),
            repository = get<SharingDonorRepository>()
        )
    }
    viewModel {
        RecipientContactPermissionViewModel(
            analytics = get<DefaultSharingAnalytics>(),
            repository = get<SharingDonorRepository>()
        )
    }
    viewModel {
        RecipientDeletingViewModel(
            analytics = get<DefaultSharingAnalytics>(),
            repository = get<SharingDonorRepository>()
        )
    }
    factory {
        DefaultSharingRecipientNavigator()
    } bind SharingRecipientNavigator::class
    factory {
        // Registered under its own class only, the type requested at 215. As a factory, it gives
        // each SharingRecipientDetailsViewModel a new wrapper.
        SharingResourceContainerWidgetWrapper()
    }
}
