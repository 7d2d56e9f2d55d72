// Stands for a library handle that SwitchThunk's kind 8 reads through its snapshot; the first commit
// holds no other use of it, so only that member is named.
package app.coroutines

interface JobHandle {
    fun snapshot(): Any?
}
