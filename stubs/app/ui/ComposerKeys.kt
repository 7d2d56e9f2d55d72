// Stands for androidx.compose.runtime.Composer's compositeKeyHash as the app.ui compiler output
// reads it (the real property is compositeKeyHashCode).
package app.ui

@OptIn(androidx.compose.runtime.InternalComposeApi::class)
val androidx.compose.runtime.Composer.compositeKeyHash: Long get() = compositeKeyHashCode
