package kz.zalvafen.ringtone.impl.presentation.screen.plug

/**
 * Default lazy list item key: no key for any item.
 */
internal object PlugRingtoneDefaultKey : (Any?) -> Nothing? {

    /**
     * A null key makes the lazy list key items by position.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
