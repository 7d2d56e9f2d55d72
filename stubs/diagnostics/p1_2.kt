// Stands for foundation's selection-handle state under its R8 name (internal in the served
// foundation, so a plain stand-in that nothing builds).
package diagnostics

class p1_2
