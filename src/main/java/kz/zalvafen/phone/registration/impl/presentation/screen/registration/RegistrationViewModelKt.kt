/*
 * Type code that marks the resident registration choice.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.registration

const val TYPE_RESIDENT = "resident"
