// Stands for a shared holder of one reference (DispatchRunnable kinds 5 to 7, 16 and 17).
package holder

class SharedRef(@JvmField var ref: Any?)
