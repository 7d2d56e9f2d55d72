// The R8-renamed fields of ComposerImpl that Kotlin compiler output reads as properties: S =
// inserting, T = the composite key hash, a = the applier. Kotlin reads a Java getter getS() as `s`,
// so flow.state.Composer takes these from here (its getS/getT/getA hand on to the real composer).
package flow.state

import androidx.compose.runtime.Applier

interface ComposerFields {
    val S: Boolean
    val T: Long
    val a: Applier<*>
}
