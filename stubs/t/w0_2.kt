// Stands for a Transition's animation entry under its R8 name; the class is animation.Scope.
package t

typealias w0_2 = animation.Scope
