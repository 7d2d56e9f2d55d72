package app.ui

import app.browse.AvatarPickerModel
import kotlinx.coroutines.CoroutineScope

/** The merged request lambdas' [kind] 11: the library's load. */
fun ActionRequest(model: AvatarPickerModel, kind: Int): suspend CoroutineScope.() -> Unit = { model.fetch() }
