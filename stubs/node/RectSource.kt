// Stands for foundation's bring-into-view rectangle source (TaskLambda's kind 4) under the name
// TaskLambda gives it: app/flow's input.ValueSupplier, the rectangle to show, or null.
package node

typealias RectSource = input.ValueSupplier
