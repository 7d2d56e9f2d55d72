// Stands for a foundation node's running animation under its R8 name (internal in the served
// foundation, so a plain stand-in): only the type.
package v

interface i1_2
