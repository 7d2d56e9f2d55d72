package tasks

/** A running loader, as TaskLambda's kind 21 hands it back. */
class LoaderHandle(@JvmField val loader: profile.Mobile)
