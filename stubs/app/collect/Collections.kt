// Stands for Guava's ImmutableList and its builder (TaskRunnable kind 14), handing on to Guava.
package app.collect

import com.google.common.collect.ImmutableList

typealias FrozenList = ImmutableList<Any>
typealias ListBuilder = ImmutableList.Builder<Any>
