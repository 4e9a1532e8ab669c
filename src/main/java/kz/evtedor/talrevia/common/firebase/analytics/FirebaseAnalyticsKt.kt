/*
 * Top-level helpers that each log one fixed Firebase Analytics event, some with string or number
 * parameters taken from the caller. Two helpers pick between event names or screen names from a
 * boolean flag. The screen helpers use the library's standard screen_view event and parameter keys
 * rather than custom names.
 */
package kz.evtedor.talrevia.common.firebase.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

fun sendRefillBalanceEvent() {
    // Passing null sends the event with no parameters.
    Firebase.analytics.logEvent(
        "mainScreenTopUp",
        null
    )
}

fun sendChangeTariffEvent(source: String, currentTariffId: String) {
    Firebase.analytics.logEvent(
        "changeTariff"
    ) {
        param("source", source)
        param("currentTariffId", currentTariffId)
    }
}

fun sendConnectTariffEvent(currentTariffId: String, newTariffId: String) {
    Firebase.analytics.logEvent(
        "connectTariff"
    ) {
        param("currentTariffId", currentTariffId)
        param("newTariffId", newTariffId)
    }
}

fun sendCreateRefillBalanceOrderEvent(amount: String) {
    Firebase.analytics.logEvent(
        "topUpScreenPay"
    ) {
        param("amount", amount)
    }
}

fun sendSuccessPaymentEvent(amount: String) {
    Firebase.analytics.logEvent(
        "topUpScreenPaySuccess"
    ) {
        param("amount", amount)
    }
}

fun sendFailurePaymentEvent(amount: String) {
    Firebase.analytics.logEvent(
        "topUpScreenPayFailure"
    ) {
        param("amount", amount)
    }
}

fun sendStoriesViewEvent(duration: Long) {
    Firebase.analytics.logEvent(
        "mainScreenStories"
    ) {
        // Sent as a Long parameter, so analytics receives a number rather than text.
        param("duration", duration)
    }
}

fun sendAuthEvent(isFirstTabVisible: Boolean) {
    // True logs the number sign-in event and false logs the email one; the event carries no
    // parameters.
    if (isFirstTabVisible) {
        Firebase.analytics.logEvent("signInByNumber", null)
    } else {
        Firebase.analytics.logEvent("signInByEmail", null)
    }
}

fun sendAnalyticalSimpleEvent(
    screenName: String,
    className: String
) {
    // The screen name and class go under Firebase's predefined keys, so they appear as ordinary
    // screen views.
    Firebase.analytics.logEvent(
        FirebaseAnalytics.Event.SCREEN_VIEW
    ) {
        param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        param(FirebaseAnalytics.Param.SCREEN_CLASS, className)
    }
}

fun sendAnalyticalSimpleMainMultiUserEvent(
    mainUserEvent: String,
    multiUserEvent: String,
    isMain: Boolean,
    className: String
) {
    // Only the screen name depends on isMain; the class name and event type are the same in both
    // branches.
    if (isMain) {
        Firebase.analytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW
        ) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, mainUserEvent)
            param(FirebaseAnalytics.Param.SCREEN_CLASS, className)
        }
    } else {
        Firebase.analytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW
        ) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, multiUserEvent)
            param(FirebaseAnalytics.Param.SCREEN_CLASS, className)
        }
    }
}
