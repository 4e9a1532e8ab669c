/*
 * Koin definition that turns SharingCommonNetworkDataSource into a Retrofit-generated
 * implementation, using the Retrofit instance the scope provides.
 */
package kz.talrevia.sharing.impl.common.di

import kz.talrevia.sharing.impl.common.data.source.SharingCommonNetworkDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object SharingCommonNetworkDataSourceDefinition : Function2<Scope, DefinitionParameters, SharingCommonNetworkDataSource> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): SharingCommonNetworkDataSource {
        // Retrofit.create requires an interface and throws otherwise. The generated proxy routes
        // each declared method to an HTTP call.
        return scope.get<Retrofit>().create(SharingCommonNetworkDataSource::class.java)
    }
}
