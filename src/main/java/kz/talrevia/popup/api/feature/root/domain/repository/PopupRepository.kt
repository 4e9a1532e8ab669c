/*
 * Declares the suspending source from which callers obtain the current list of Popup items.
 */
package kz.talrevia.popup.api.feature.root.domain.repository

import kz.talrevia.popup.api.feature.root.domain.models.Popup

interface PopupRepository {
    suspend fun getPopups(): List<Popup>
}
