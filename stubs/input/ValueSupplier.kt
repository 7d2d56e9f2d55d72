// Stands for the `() -> Rect?` bounds provider a bring-into-view node is given (app/flow's
// CoordinatorNode, TaskLambda's kind 4): the rectangle to show (a geometry.Measurement), or null.
package input

fun interface ValueSupplier {
    operator fun invoke(): Any?
}
