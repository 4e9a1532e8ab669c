/*
 * An empty marker type, where sending an instance is itself the whole result.
 */
package kz.zalvafen.change.esim.impl.presentation.navigation

class EsimMainConfirmationResult
