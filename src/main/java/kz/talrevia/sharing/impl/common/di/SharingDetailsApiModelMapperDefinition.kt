/*
 * Supplies a SharingDetailsApiModelMapper as a Koin definition function; each invoke call ignores
 * the scope and parameters and builds a new mapper.
 */
package kz.talrevia.sharing.impl.common.di

import kotlin.jvm.functions.Function2

import kz.talrevia.sharing.impl.donor.data.mapper.SharingDetailsApiModelMapper

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SharingDetailsApiModelMapperDefinition : Function2<Scope, DefinitionParameters, SharingDetailsApiModelMapper> {
    /**
     * The mapper takes no constructor arguments, so nothing is resolved.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): SharingDetailsApiModelMapper =
        SharingDetailsApiModelMapper()
}
