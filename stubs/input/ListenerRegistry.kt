// Stands for Compose text's link listeners (ResourceReleaser kind 5 removes one): TextLinkScope,
// diagnostics.c2_2.
package input

typealias ListenerRegistry = diagnostics.c2_2
