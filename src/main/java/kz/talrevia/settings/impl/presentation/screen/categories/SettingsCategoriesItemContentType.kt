package kz.talrevia.settings.impl.presentation.screen.categories

/**
 * Maps a list index to the content type that [contentType] produces for the item at that index.
 */
class SettingsCategoriesItemContentType(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<*>,
) : Function1<Int, Any?> {
    /**
     * Throws if index is outside items; a null content type is allowed.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
