/*
 * Content-type function that returns null for any item it receives.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.info

private object TvInfoItemsNoContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
