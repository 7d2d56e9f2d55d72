// Stands for androidx.activity.ComponentActivity under its R8 name; the class is backpress.HostActivity.
package c

typealias m_2 = backpress.HostActivity
