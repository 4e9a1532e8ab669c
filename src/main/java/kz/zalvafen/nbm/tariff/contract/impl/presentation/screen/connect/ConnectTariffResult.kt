package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.connect

/**
 * Talrevia marker result; same key string as ConnectSuccessTariffResult, so a listener on it may
 * receive either.
 */
internal object ConnectTariffResult {
    const val RESULT_KEY = "ConnectTariffResult"
}
