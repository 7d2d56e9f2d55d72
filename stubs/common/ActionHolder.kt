// Stands for a library holder of text listeners, to which a listener is added.
package common

class ActionHolder {
    @JvmField
    val register: MutableList<(String) -> Unit> = ArrayList()
}
