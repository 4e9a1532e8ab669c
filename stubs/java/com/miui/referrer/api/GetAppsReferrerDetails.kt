// Stand-in for the Xiaomi GetApps install-referrer API (see GetAppsReferrerStateListener): the
// referrer that the store would report.
package com.miui.referrer.api

class GetAppsReferrerDetails(
    val installReferrer: String?,
    val installVersion: String?,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
    val referrerClickTimestampServerSeconds: Long,
    val installBeginTimestampServerSeconds: Long,
)
