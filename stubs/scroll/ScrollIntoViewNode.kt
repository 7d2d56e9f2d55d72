// Stands for foundation's bring-into-view responder node under the name TaskLambda's kind 4 gives it:
// app/flow's CoordinatorNode.
package scroll

typealias ScrollIntoViewNode = app.flow.CoordinatorNode
