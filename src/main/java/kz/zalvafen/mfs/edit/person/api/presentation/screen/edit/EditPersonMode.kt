package kz.zalvafen.mfs.edit.person.api.presentation.screen.edit

/**
 * Describes screen behavior.
 * */
enum class EditPersonMode {
    /**
     * Agreement presence decides first: CONFIRM applies whether or not a person exists.
     */
    FILL, // If no agreement and no person
    EDIT, // If no agreement but have person
    CONFIRM, // If have agreement
}
