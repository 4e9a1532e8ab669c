package kz.talrevia.tariff.impl.presentation.screen.list

/** LazyColumn `key = { index -> keyBy(items[index]) }`. */
class ItemKeyAt1<T : Any>(
    private val key: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    /**
     * An index outside items throws.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
