// Stands for Compose's saveable state registry entries under a text controller (ResourceReleaser
// kind 4 removes one): the lazy saveable state holder, f0.a1_2.
package textfield

typealias TextController = f0.a1_2
