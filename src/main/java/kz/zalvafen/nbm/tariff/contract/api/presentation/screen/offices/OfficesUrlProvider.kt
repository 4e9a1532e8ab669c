/*
 * Single-method functional interface returning a URL string, so a lambda can implement it.
 */
package kz.zalvafen.nbm.tariff.contract.api.presentation.screen.offices

fun interface OfficesUrlProvider {
    operator fun invoke(): String
}
