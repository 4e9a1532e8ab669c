/*
 * Version-check outcome: how urgent the update is, plus optional prompt details.
 */
package kz.talrevia.check.version.api.root.domain.model

data class CheckVersionInfo(
    val type: Type,
    val details: CheckVersionDetails?,
) {

    enum class Type {
        FORCE,
        SOFT,
        OK,
        UNKNOWN,
    }
}
