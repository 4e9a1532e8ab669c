/*
 * String keys under which three deep-link values are passed.
 */
package kz.zalvafen.core.domain.util

object DeeplinkConst {
    const val DEEPLINK_SUB_1 = "deep_link_sub1"
    const val DEEPLINK_SUB_2 = "deep_link_sub2"
    const val DEEPLINK_VALUE = "deep_link_value"
}
