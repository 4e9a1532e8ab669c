package kz.talrevia.settings.impl.presentation.screen.categories

/**
 * Maps a list index to the key that [key] produces for the item at that index.
 */
class SettingsCategoriesItemKey(
    private val key: (item: Any?) -> Any,
    private val items: List<*>,
) : Function1<Int, Any> {
    /**
     * Throws if index is outside items; key must return a non-null value.
     */
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
