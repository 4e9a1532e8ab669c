/*
 * Marks where the add-button row sits in the adapter's item list.
 */
package kz.talrevia.account.management.impl.presentation.screen.linkedNumbers

internal class LinkedNumbersButtonDvo
