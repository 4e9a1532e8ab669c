package kz.talrevia.qazyna.impl.presentation.screen.main

/**
 * Default content type for items: none
 */
internal object VasSectionWidgetItemsDefaultKey : (Any?) -> Any? {
    /**
     * Returns null for every item, so no item gets its own value.
     */
    override fun invoke(item: Any?): Any? = null
}
