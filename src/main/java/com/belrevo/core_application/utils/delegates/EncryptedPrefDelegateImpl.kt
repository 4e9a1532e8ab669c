package com.belrevo.core_application.utils.delegates

import com.belrevo.core_application.data.prefs.SecurityDataSource
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Gives code without injection the app's SecurityDataSource.
 */
class EncryptedPrefDelegateImpl : KoinComponent {
    val pref: SecurityDataSource by inject()
}
