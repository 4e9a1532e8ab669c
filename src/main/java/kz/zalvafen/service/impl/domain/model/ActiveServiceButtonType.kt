/*
 * Lists the known active-service button types, with Unknown as the fallback.
 */
package kz.zalvafen.service.impl.domain.model

enum class ActiveServiceButtonType {
    Switcher,
    Unknown;

    companion object {
        fun getButtonTypeOrDefault(
            buttonType: String,
            default: ActiveServiceButtonType = Unknown,
        ): ActiveServiceButtonType {
            // Names are compared ignoring case, so "switcher" yields Switcher; with no match the
            // default is returned.
            return values().firstOrNull {
                it.name.equals(buttonType, ignoreCase = true)
            } ?: default
        }
    }
}
