/*
 * Keeps one nullable activation code in an AtomicReference, read and replaced from any thread.
 */
package kz.zalvafen.setup.sim.api.presentation

import java.util.concurrent.atomic.AtomicReference

class EsimActionCodeProvider() {

    private val activiationCode = AtomicReference<String>()

    fun get(): String? = activiationCode.get()

    fun set(code: String?) {
        activiationCode.set(code)
    }
}
