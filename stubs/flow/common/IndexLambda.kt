// Stands for the R8 lambda group animation.transition.MappingLambda under another name (its kinds 25
// and 26 a full-line grid span, 27 a saved title's key).
package flow.common

typealias IndexLambda = animation.transition.MappingLambda
