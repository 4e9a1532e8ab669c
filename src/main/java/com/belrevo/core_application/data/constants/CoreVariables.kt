package com.belrevo.core_application.data.constants

import android.app.Activity

/**
 * Values that the app gives the library at start: the sign-in screen to return to on logout.
 */
object CoreVariables {
    var LOGIN_ACTIVITY: Class<out Activity>? = null
}
