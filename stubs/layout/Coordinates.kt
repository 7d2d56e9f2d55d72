// Stands for Compose's LayoutCoordinates under the name TaskLambda gives it: layout.LayoutNode, as
// app/flow's CoordinatorNode hands it on.
package layout

typealias Coordinates = LayoutNode
