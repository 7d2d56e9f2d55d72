// Stands for the Android-only semantics property testTagsAsResourceId of androidx.compose.ui.semantics
// (test tags as view resource ids for UI Automator), which the desktop artifacts lack: a plain
// semantics key here.
package androidx.compose.ui.semantics

private val TestTagsAsResourceId = SemanticsPropertyKey<Boolean>("TestTagsAsResourceId")

var SemanticsPropertyReceiver.testTagsAsResourceId by TestTagsAsResourceId
