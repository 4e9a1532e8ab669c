/*
 * Holds a nullable activity name and a nullable string-keyed map of values.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.model

class ActionData<T>(val activityName: String?, val data: HashMap<String, T>?)
