// Stands for Compose's saveable registry entries under its R8 name; the class is textfield.TextController.
package f0

typealias a1_2 = textfield.TextController
