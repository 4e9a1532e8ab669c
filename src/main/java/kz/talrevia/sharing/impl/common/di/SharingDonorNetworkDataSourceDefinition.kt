/*
 * Koin definition that produces a Retrofit-generated SharingDonorNetworkDataSource from the
 * Retrofit instance the scope holds. It ignores the definition parameters.
 */
package kz.talrevia.sharing.impl.common.di

import kz.talrevia.sharing.impl.donor.data.source.SharingDonorNetworkDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object SharingDonorNetworkDataSourceDefinition : Function2<Scope, DefinitionParameters, SharingDonorNetworkDataSource> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): SharingDonorNetworkDataSource {
        // Uses the same resolved Retrofit configuration, such as base URL and converters, as the
        // common data source definition.
        return scope.get<Retrofit>().create(SharingDonorNetworkDataSource::class.java)
    }
}
