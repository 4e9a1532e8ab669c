/*
 * Separates feedback about the whole app (APP) from feedback about a feature.
 */
package kz.talrevia.csi.api.common.domain.model

enum class CsiType {
    APP,
    FEATURE
}
