/*
 * ParticipantUiModelMapper has no dependencies, so this definition simply constructs a new
 * instance whenever Koin runs the lambda.
 */
package kz.talrevia.sharing.impl.common.di

import kz.talrevia.sharing.impl.donor.presentation.feature.details.mapper.ParticipantUiModelMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val participantUiModelMapperDefinition:
    Scope.(DefinitionParameters) -> ParticipantUiModelMapper = {
        ParticipantUiModelMapper()
    }
