// Stands for a library controller under its R8 name, whose active request (a jobs.Handle, when one
// runs) can be completed from outside.
package control

import jobs.Handle

interface Controller {
    fun activeHandle(): Handle?
}
