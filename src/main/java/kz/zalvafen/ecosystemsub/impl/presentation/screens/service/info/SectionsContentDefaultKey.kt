package kz.zalvafen.ecosystemsub.impl.presentation.screens.service.info

// Default key for section items: no explicit key.
internal object SectionsContentDefaultKey : (Any?) -> Any? {
    /**
     * Ignores its argument, and a single shared instance serves as the default.
     */
    override fun invoke(item: Any?): Any? = null
}
