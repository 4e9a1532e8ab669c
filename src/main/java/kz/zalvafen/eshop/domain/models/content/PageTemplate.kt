/*
 * Describes a page as a list of typed components, each with an integer id and a configuration.
 */
package kz.zalvafen.eshop.domain.models.content

data class PageTemplate(
    val components : List<Component>
) {
    data class Component(
        val id: Int,
        val type : ComponentType,
        val configuration : Configuration
    ){
        /**
         * Every field except show is nullable, so any of them may be absent.
         */
        data class Configuration(
            val show : Boolean,
            val color: String?,
            val imageUrl : String?,
            val header : String?,
            val description : String?,
            val action : String?,
            val subtitle: String?,
            val value : String?,
            val offer : String?,
            val buttonTitle : String?,
        )
    }
}
