/*
 * Implements Lazy by passing the produced Bundle to getLauncher the first time value is read, then
 * returning the cached result.
 */
package kz.talrevia.core.ui.navigation

import android.os.Bundle
import kz.talrevia.core.ui.utils.ext.getLauncher

class LauncherLazy<Args>(
    private val argumentProducer: () -> Bundle
) : Lazy<Args> {

    private var cached: Args? = null

    override val value: Args
        get() {
            // A null result is never cached, so each later read calls the producer and getLauncher
            // again.
            cached?.let { return it }

            return getLauncher<Args>(argumentProducer.invoke()).also { cached = it }
        }

    override fun isInitialized(): Boolean = cached != null

}
