// Stands for foundation's ScrollableState under its R8 name, as the base StateCoroutine's kinds 1
// and 2 see the lazy grid's and the lazy list's states through (only the type is used).
package x

interface z1_2
