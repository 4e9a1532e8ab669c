/*
 * Groups content options into a main list and an additional list.
 */
package kz.talrevia.content.options.api.root.domain.model

data class ContentOptions (
    val options:List<ContentOption>,
    val additionalOptions:List<ContentOption>
)
