package kz.talrevia.core.domain.model

/**
 * Button styles; UNKNOWN covers any other value.
 */
enum class ButtonType {
    PRIMARY,
    SECONDARY,
    TEXT,
    UNKNOWN,
}
