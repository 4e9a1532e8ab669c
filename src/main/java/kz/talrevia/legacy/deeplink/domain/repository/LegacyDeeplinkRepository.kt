package kz.talrevia.legacy.deeplink.domain.repository

@Deprecated(message = "Use DeeplinkNavigator instead")
interface LegacyDeeplinkRepository {
    /**
     * There are three independent nullable values, each with its own getter, setter and clear
     * method.
     */
    fun getDeeplinkValue(): String?
    fun setDeeplinkValue(link: String?)
    fun getDeeplinkSub1(): String?
    fun setDeeplinkSub1(link: String?)
    fun getDeeplinkSub2(): String?
    fun setDeeplinkSub2(link: String?)
    fun clearDeeplinkValue()
    fun clearDeeplinkSub1()
    fun clearDeeplinkSub2()
}
