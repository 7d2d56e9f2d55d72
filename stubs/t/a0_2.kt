// Stands for Compose animation's running group entry under its R8 name; the class is animation.GroupAnimation.
package t

typealias a0_2 = animation.GroupAnimation
