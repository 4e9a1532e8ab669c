/*
 * Supplies a path string that is always String.empty, with no input or state.
 */
package kz.zalvafen.gamification.asyq.impl.data.source.remote

import kz.zalvafen.core.domain.util.ext.empty

internal class AsyqPathProvider {

    fun path(): String =
        String.empty
}
