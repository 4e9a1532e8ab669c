/*
 * Declares a parcelable contract that supplies named JavaScript interface objects and a suspending
 * initialization step.
 */
package kz.zalvafen.browser.api.presentation.screen

import android.os.Parcelable

interface BrowserBehavior : Parcelable {

    fun getJavascriptInterfaces(): Map<String, Any>

    suspend fun initData()

}
