/*
 * A content-type function that returns null for every item, whatever its type.
 */
package kz.talrevia.roaming.impl.country.presentation

internal object NullContentTypeLambda: Function1<Any, Nothing?>
{
    override fun invoke(item: Any): Nothing?
    {
        return null
    }
}
