/*
 * A single-case state that carries the mapped refills the resolver fragment routes on.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.resolver

import kz.zalvafen.mfs.finance.impl.presentation.model.refill.RefillUi

sealed class RefillRouteResolverViewState {
    data class OnDataFetched(val refills: List<RefillUi>) : RefillRouteResolverViewState()
}
