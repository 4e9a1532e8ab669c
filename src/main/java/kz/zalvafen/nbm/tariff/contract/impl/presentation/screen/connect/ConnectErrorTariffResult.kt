/*
 * Result payload carrying the throwable from a failed tariff connection.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.connect

class ConnectErrorTariffResult(
    val throwable: Throwable
) {
    companion object {
        const val RESULT_KEY = "ConnectErrorTariffResult"
    }
}
