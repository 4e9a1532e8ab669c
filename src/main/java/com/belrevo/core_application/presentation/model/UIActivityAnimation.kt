package com.belrevo.core_application.presentation.model

/**
 * The transition with which a new activity comes in.
 */
enum class UIActivityAnimation {
    NONE,
    RIGHT,
    LEFT,
    BOTTOM
}
