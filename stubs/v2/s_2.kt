// Stands for an internal marker type of Compose's text under its R8 name; plain, as the served one is
// internal.
package v2

open class s_2
