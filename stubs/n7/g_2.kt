// Stands for coil's Fetcher under its R8 name (Coil is not in the build): the engine calls no member.
package n7

class g_2
