/*
 * Koin definition that returns a new SlotApiModelMapper on each call and needs nothing from the
 * scope. The donor mapper definition consumes it.
 */
package kz.talrevia.sharing.impl.common.di

import kz.talrevia.sharing.impl.donor.data.mapper.SlotApiModelMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SlotApiModelMapperDefinition : Function2<Scope, DefinitionParameters, SlotApiModelMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SlotApiModelMapper {
        return SlotApiModelMapper()
    }
}
