// Plain stand-in for foundation's bring-into-view rectangle source (TaskLambda's kind 4): the
// rectangle to show, or null for the whole node.
package node

fun interface RectSource {
    fun rect(): geometry.Bounds?
}
