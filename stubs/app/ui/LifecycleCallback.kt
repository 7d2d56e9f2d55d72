// Stands for the lifecycle observer Compose's lifecycle effects register (ResourceReleaser kinds 2
// and 6 remove it; EffectLambda builds it as c.d_2): an androidx.lifecycle observer.
package app.ui

interface LifecycleCallback : androidx.lifecycle.LifecycleEventObserver
