/*
 * Groups four non-null strings (title, subtitle, icon URL and action) into one value.
 */
package kz.zalvafen.core.domain.model.error

data class Wrapper(
        val title: String,
        val subtitle: String,
        val iconUrl: String,
        val action: String,
)
