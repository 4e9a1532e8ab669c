/*
 * Builds a SharingRecipientInvitationApiModelMapper for Koin with its empty constructor and leaves
 * the scope and parameters unread. It is the second dependency of the recipient mapper definition.
 */
package kz.talrevia.sharing.impl.common.di

import kz.talrevia.sharing.impl.recipient.data.mapper.SharingRecipientInvitationApiModelMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SharingRecipientInvitationApiModelMapperDefinition : Function2<Scope, DefinitionParameters, SharingRecipientInvitationApiModelMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SharingRecipientInvitationApiModelMapper {
        return SharingRecipientInvitationApiModelMapper()
    }
}
