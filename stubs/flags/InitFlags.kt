// Stands for a class-initialisation flag LazyDefaultProvider's kind 23 reads (R8 kept the read to
// load the class); plain: nothing in the tree says what it marks.
package flags

object InitFlags {
    @JvmField
    var flag = 0
}
