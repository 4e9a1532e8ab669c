// Stand-in for the liveness SDK (kz.galritro.verilive.sdk), which is not served here: a use case
// that turns its parameter into a result.
package kz.galritro.verilive.sdk.domain.base

interface UseCase<in P, out R> {

    fun excecute(param: P): R
}
