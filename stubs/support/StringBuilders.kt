// Stands for a string template R8 made static: a "type:id" key.
package support

object StringBuilders {
    fun joinKey(type: Any?, id: Any?) = "$type:$id"
}
