// Stand-in for the Xiaomi GetApps install-referrer API, which no registry here serves: AppsFlyer
// looks it up at its start and, where it is present, asks the store for the install referrer. This
// host has no such store, so the client reports the feature as not supported.
package com.miui.referrer.api

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)

    fun onGetAppsServiceDisconnected()
}
