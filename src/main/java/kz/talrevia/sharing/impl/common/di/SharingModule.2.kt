/*
 * Gathers the sharing definition objects into one Koin module, registering the two Retrofit-backed
 * data sources with single and every mapper with factory. Each object fits Koin's
 * Scope.(DefinitionParameters) -> T definition type because Function2<Scope, DefinitionParameters,
 * T> is the same function type.
 */
package kz.talrevia.sharing.impl.common.di

import org.koin.core.module.Module
import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.module

// Network data sources are singletons; mappers are created per request.
private val sharingModuleDeclaration: ModuleDeclaration = {
    single(definition = SharingCommonNetworkDataSourceDefinition)
    single(definition = SharingDonorNetworkDataSourceDefinition)
    factory(definition = DeletionConfirmationApiModelMapperDefinition)
    factory(definition = SlotApiModelMapperDefinition)
    factory(definition = TabApiModelMapperDefinition)
    factory(definition = SubscriptionInfoApiModelMapperDefinition)
    factory(definition = AvailableButtonApiModelMapperDefinition)
    factory(definition = AddingParticipantButtonApiModelMapperDefinition)
    factory(definition = AddingParticipantApiModelMapperDefinition)
    factory(definition = SharingDonorApiModelMapperDefinition)
    factory(definition = SharingRecipientDonorApiModelMapperDefinition)
    factory(definition = SharingRecipientInvitationApiModelMapperDefinition)
    factory(definition = SharingRecipientApiModelMapperDefinition)
    factory(definition = SharingBannerInfoApiModelMapperDefinition)
    factory(definition = ResourceVolumeApiModelMapperDefinition)
    factory(definition = ResourceDetailsApiModelMapperDefinition)
}

/**
 * This module is loaded into the Koin application. Declaration order inside the block does not
 * matter, because each scope.get() runs only when an instance is requested, so a definition may
 * rely on ones listed after it.
 */
val sharingDefinitionsModule: Module = module(
    moduleDeclaration = sharingModuleDeclaration
)
