// Stands for the LayoutCoordinates Compose hands a LayoutAwareModifierNode's onPlaced (notify.Notifier's
// markDirty); layout.LayoutNode is one.
package events

interface InvalidationEvent
