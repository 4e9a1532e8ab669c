/*
 * Exposes two service-data-changed flags as one Pair property, read and written directly through
 * preference storage.
 */
package kz.evtedor.talrevia.common

import kz.evtedor.talrevia.common.pref.Preference

class InformServiceFragmentsDataSource(private val pref: Preference) {

    var isServiceDataChanged: Pair<Boolean, Boolean>
        get() = pref.isServiceDataChanged()
            set(params: Pair<Boolean, Boolean>) = pref.setServiceDataChanged(params)
}
