/*
 * Provides SharingResourcesNetworkDataSource for Koin by having the scope's Retrofit instance
 * generate an implementation of that interface.
 */
package kz.talrevia.sharing.impl.common.di

import kotlin.jvm.functions.Function2

import kz.talrevia.sharing.impl.resources.data.source.SharingResourcesNetworkDataSource

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import retrofit2.Retrofit

internal object SharingResourcesNetworkDataSourceDefinition : Function2<Scope, DefinitionParameters, SharingResourcesNetworkDataSource> {
    /**
     * A Retrofit instance must already be resolvable from the scope; Retrofit's create builds a
     * proxy from the interface's annotated methods.
     */
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): SharingResourcesNetworkDataSource =
        scope
            .get<Retrofit>()
            .create(SharingResourcesNetworkDataSource::class.java)
}
