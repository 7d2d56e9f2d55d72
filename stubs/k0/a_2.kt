// Stands for Android Compose's text-field context menu host under its R8 name, plain.
package k0

class a_2
