/*
 * Exposes the e-shop user flag as a property backed directly by preference storage, without
 * caching.
 */
package kz.evtedor.talrevia.common

import kz.evtedor.talrevia.common.pref.Preference

 class EshopDataSource(private val pref: Preference) {

    var isUserEshopValue: Boolean
        get() = pref.isUserEshopValue()
        set(isEshop) = pref.setUserEshopValue(isEshop)
}
