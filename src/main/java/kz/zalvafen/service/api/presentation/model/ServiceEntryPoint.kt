/*
 * Tags where a service action began with a lowercase string and resolves incoming text back to an
 * entry.
 */
package kz.zalvafen.service.api.presentation.model

enum class ServiceEntryPoint(val value: String) {
    Services(value = "services"),

    MainBanner(value = "banner"),

    Tariff(value = "tariff"),

    Unknown(value = "unknown"),
    ;

    companion object {

        fun getServiceEntryPointOrDefault(
            value: String,
            default: ServiceEntryPoint = Unknown,
        ): ServiceEntryPoint {
            return entries.firstOrNull {
                // Only the input is lowercased, so "Banner" finds MainBanner, while "main_banner"
                // finds nothing and yields Unknown by default.
                it.value == value.lowercase()
            } ?: default
        }
    }
}
