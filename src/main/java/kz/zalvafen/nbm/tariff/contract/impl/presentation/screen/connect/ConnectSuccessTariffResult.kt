/*
 * Result payload wrapping the ConnectTariff returned by a successful tariff connection request.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.connect

import kz.zalvafen.nbm.tariff.contract.impl.domain.model.ConnectTariff

class ConnectSuccessTariffResult(
    val data: ConnectTariff
) {
    companion object {
        const val RESULT_KEY = "ConnectTariffResult"
    }
}
