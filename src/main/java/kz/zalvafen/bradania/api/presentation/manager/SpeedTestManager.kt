/*
 * Contract for running speed tests and for checking and requesting the permissions they need from
 * an activity.
 */
package kz.zalvafen.bradania.api.presentation.manager

import android.app.Activity

interface SpeedTestManager {

    fun startTest()

    fun askPermission(activity: Activity)

    fun hasRequiredPermissions(activity: Activity): Boolean
}
