package app.browse

/** The library's model under the name its compiled card list gives it. */
typealias SavedItemsViewModel = AvatarPickerModel
