// Stands for Compose animation's seekable state bookkeeping under its R8 name; the class is animation.AnimationGroup.
package t

typealias c0_2 = animation.AnimationGroup
