package kz.talrevia.legacy.deeplink.domain.repository

@Deprecated(message = "Use DeeplinkNavigator instead")
interface LegacyDeeplinkRepository {
    /**
     * There are three independent values, each with its own getter, setter and clear
     * method.
     */
    fun getDeeplinkValue(): String
    fun setDeeplinkValue(deeplink: String)
    fun getDeeplinkSub1(): String
    fun setDeeplinkSub1(deeplinkSub1: String)
    fun getDeeplinkSub2(): String
    fun setDeeplinkSub2(deeplinkSub2: String)
    fun clearDeeplinkValue()
    fun clearDeeplinkSub1()
    fun clearDeeplinkSub2()
}
