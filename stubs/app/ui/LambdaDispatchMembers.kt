@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// The R8-renamed members of kotlinx.coroutines' Mutex and Semaphore and of Compose's text field
// value, offset mapping and AnnotatedString, as LambdaDispatch calls them: Mutex.g is unlock(owner),
// Semaphore.c release(), OffsetMapping.i transformedToOriginal, TextFieldValue.a its text and .b its
// packed selection, AnnotatedString.j its text.
package app.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore

fun Mutex.g(owner: Any?) = unlock(owner)

fun Semaphore.c() = release()

fun OffsetMapping.i(offset: Int): Int = transformedToOriginal(offset)

val TextFieldValue.a: AnnotatedString get() = annotatedString

val TextFieldValue.b: Long get() = selection.packedValue

val AnnotatedString.j: String get() = text
