/*
 * Maps the injected operator type to the segment placed before Goama paths. Talrevia gets a
 * segment ending in a slash, and Tele2 gets nothing.
 */
package kz.zalvafen.gamecenter.impl.domain

import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.util.ext.empty

internal class GameCenterPathProvider(
    private val operatorType: OperatorType
) {
    fun path(): String {
        // The when has no else branch, so a new OperatorType value will not compile until it is
        // given a prefix.
        return when (operatorType) {
            OperatorType.Talrevia -> "talrevia/"
            OperatorType.Tele2 -> String.empty
        }
    }
}
