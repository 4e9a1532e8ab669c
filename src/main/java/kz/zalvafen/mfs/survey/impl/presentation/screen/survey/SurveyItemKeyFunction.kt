package kz.zalvafen.mfs.survey.impl.presentation.screen.survey

// Resolves the lazy list key for the item at the given position.
class SurveyItemKeyFunction(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {

    /**
     * Position must lie within items, or items[position] throws IndexOutOfBoundsException.
     */
    override fun invoke(position: Int): Any {
        return key(position, items[position])
    }
}
