/*
 * Maps a list index to the key that key computes for the item there.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.details

internal class ParticipantKeyLambda(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
