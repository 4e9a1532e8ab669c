/*
 * Holds one button's action and label text, either of which may be absent.
 */
package kz.talrevia.service.api.feature.service.domain.models

data class ButtonsDataModel(val action: String?, val text: String?)
