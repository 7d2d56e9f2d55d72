// Stands for Compose text's TextLinkScope under its R8 name; the class is input.ListenerRegistry.
package diagnostics

typealias c2_2 = input.ListenerRegistry
