/*
 * Maps API type names to widget kinds.
 */
package kz.zalvafen.roaming.impl.presentation.screen.detail.model

enum class WidgetType(val apiName: String) {
    INT_CALLS_BLOCK("intCallsBlock"),
    NONE("none");

    companion object {
        fun getTypeByTextOrDefault(
            name: String,
            default: WidgetType = NONE,
        ): WidgetType {
            // The match against apiName is exact and case-sensitive. When nothing matches, the
            // caller's default is returned, which is NONE unless overridden.
            return entries.firstOrNull { it.apiName == name } ?: default
        }
    }
}
