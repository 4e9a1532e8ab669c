/*
 * Creates the recipient resources mapper, handing it one inner mapper that Koin resolves by the
 * type of the constructor's mapper parameter.
 */
package kz.talrevia.sharing.impl.common.di

import kz.talrevia.sharing.impl.resources.data.mapper.RecipientResourcesInfoApiModelMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val recipientResourcesInfoApiModelMapperDefinition:
    Scope.(DefinitionParameters) -> RecipientResourcesInfoApiModelMapper = {
        RecipientResourcesInfoApiModelMapper(
            mapper = get()
        )
    }
