/*
 * Value made of two strings, plus a constant key for storing or reading it as a result.
 */
package kz.zalvafen.nbm.tariff.contract.api.presentation.screen.connected

data class TariffContractConnectedResultAction(
    val action: String,
    val actionType: String
) {

    companion object {
        const val RESULT_KEY = "TariffContractConnectedResultAction_RESULT_KEY"
    }

}
