// Stands for a registration's outcome under its R8 name; the class is effects.Outcome.
package e

typealias b_2 = effects.Outcome
