/*
 * Lists four directions as an enum with no behavior of its own.
 */
package kz.talrevia.qazyna.impl.presentation.screen.study.cards

enum class Direction { Left, Right, Up, Down }
