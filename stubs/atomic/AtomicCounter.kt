// Stands for an atomic int (java.util.concurrent's AtomicInteger) under the name atomic.AtomicCounter.
package atomic

typealias AtomicCounter = java.util.concurrent.atomic.AtomicInteger
