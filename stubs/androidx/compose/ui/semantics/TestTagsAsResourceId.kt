// Stands for the Android-only semantics property testTagsAsResourceId of androidx.compose.ui.semantics
// (test tags as view resource ids for UI Automator), which the desktop artifacts lack: the key
// semantics.SemanticsKeys.marker.
package androidx.compose.ui.semantics

var SemanticsPropertyReceiver.testTagsAsResourceId by semantics.SemanticsKeys.marker
