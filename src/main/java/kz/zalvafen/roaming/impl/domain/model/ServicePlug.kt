/*
 * Carries a required message and a Result that may be null.
 */
package kz.zalvafen.roaming.impl.domain.model

import kz.zalvafen.result.api.domain.model.ExtraAction
import kz.zalvafen.result.api.domain.model.Screen

data class ServicePlug(
    val message: String,
    val result: Result?,
) {
    /**
     * Here only message and pageCode are nullable.
     */
    data class Result(
        val message: String?,
        val pageCode: String?,
        val screen: Screen,
        val extraActions: List<ExtraAction>,
    )
}
