/*
 * A function object that returns null as the key for any list item.
 */
package kz.talrevia.tariff.impl.presentation.screen.list

object TariffListItemKeyLambda : (Any?) -> Nothing? {

    override operator fun invoke(item: Any?): Nothing? {
        return null
    }

}
