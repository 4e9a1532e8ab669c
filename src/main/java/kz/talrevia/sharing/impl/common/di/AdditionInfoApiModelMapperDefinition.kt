/*
 * Supplies an AdditionInfoApiModelMapper as a Koin definition function; each invoke call ignores
 * the scope and parameters and builds a new mapper.
 */
package kz.talrevia.sharing.impl.common.di

import kotlin.jvm.functions.Function2

import kz.talrevia.sharing.impl.donor.data.mapper.AdditionInfoApiModelMapper

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AdditionInfoApiModelMapperDefinition : Function2<Scope, DefinitionParameters, AdditionInfoApiModelMapper> {
    /**
     * The mapper has no constructor arguments, so it needs nothing from the scope.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): AdditionInfoApiModelMapper =
        AdditionInfoApiModelMapper()
}
