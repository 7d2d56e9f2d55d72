// Stands for foundation's interaction names under their R8 names: g_2 MutableInteractionSource (its
// emit is `a`, see stubs/app/player/SuspendMembers.kt), d_2 and e_2 a hover's enter and exit.
package z

typealias g_2 = androidx.compose.foundation.interaction.MutableInteractionSource
typealias d_2 = androidx.compose.foundation.interaction.HoverInteraction.Enter
typealias e_2 = androidx.compose.foundation.interaction.HoverInteraction.Exit
