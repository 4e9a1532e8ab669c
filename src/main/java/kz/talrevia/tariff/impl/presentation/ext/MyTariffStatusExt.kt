/*
 * Treats both roaming statuses, with and without service, as roaming and every other status as
 * not.
 */
package kz.talrevia.tariff.impl.presentation.ext

import kz.talrevia.tariff.api.domain.model.MyTariffStatus

val MyTariffStatus.isRoamingStatus: Boolean
    get() = this == MyTariffStatus.ROAMING_WITHOUT_SERVICE || this == MyTariffStatus.ROAMING_WITH_SERVICE
