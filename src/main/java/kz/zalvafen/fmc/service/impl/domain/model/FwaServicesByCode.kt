/*
 * Models a titled list of services, each tagged with a fixed enum code plus display texts, an icon
 * and an action.
 */
package kz.zalvafen.fmc.service.impl.domain.model

data class FwaServicesByCode(
    val services: List<FwaServiceByCode>,
    val title: String,
) {
    data class FwaServiceByCode(
        val code: Code,
        val title: String,
        val subtitle: String,
        val icon: String,
        val action: String,
    ) {
        enum class Code {
            QINO,
            SETANTA,
            UNKNOWN,
        }
    }
}
