// Stands for Compose animation's Transition under its R8 name; the class is animation.transition.Transition.
package t

typealias a1_2 = animation.transition.Transition
