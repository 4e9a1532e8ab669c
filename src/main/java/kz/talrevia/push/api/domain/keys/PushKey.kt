/*
 * Declares the push notification topic name as a compile-time constant.
 */
package kz.talrevia.push.api.domain.keys

const val NOTIFICATION_TOPIC = "pushInfoTalrevia"
