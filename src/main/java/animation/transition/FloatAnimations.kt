/*
 * Turns a changing target value into an animated readable state inside a composition. animateFloat
 * and animateFloatOrDefault each choose a converter and a spec, then call animateValue.
 * animateValue remembers a result state, an animatable holder, a channel and an effect in a fixed
 * order. It posts each new target into the channel as a side effect, and a launched effect
 * consumes the channel to drive the holder.
 */
package animation.transition

import channels.ChannelFactory
import channels.EventChannel
import app.action.Action0
import app.action.Action2
import flow.state.BooleanState
import runtime.ComposeContext
import runtime.ReadableState
import runtime.RuntimeEffects
import runtime.Slots
import app.browse.ProfileStateMachine
import units.DpValue

/** Shared animation helpers. **/
object FloatAnimations {
    @JvmField
    val defaultSpring: SpringSpec = AnimationDefaults.springSpec(7, null)

    init {
        InitValues.value
        AnimationDefaults.springSpec(3, DpValue(0.4f))
        1.0f.toRawBits()
        1.0f.toRawBits()
        1.0f.toRawBits()
        1.0f.toRawBits()
    }

    /**
     * Wraps the value in DpValue for dpConverter; the defaults flag 8 makes animateValue drop the
     * visibility threshold.
     */
    @JvmStatic
    fun animateFloat(
        value: Float,
        animationSpec: FiniteSpec,
        label: String,
        composer: ComposeContext
    ): ReadableState = animateValue(
        DpValue(value),
        AnimationDefaults.dpConverter,
        animationSpec,
        null,
        label,
        composer,
        24576,
        8
    )

    @JvmStatic
    fun animateFloatOrDefault(
        targetValue: Float,
        animationSpec: FiniteSpec,
        label: String,
        composer: ComposeContext,
        changed: Int
    ): ReadableState {
        var spec: AnimationSpec = animationSpec
        // the shared default spring is swapped for one with a 0.01 visibility threshold
        if (animationSpec === defaultSpring) {
            // Each branch opens a group with its own key, which keeps the remembered spring apart
            // from the slots animateValue reads afterwards.
            composer.startGroup(1144115775)
            val thresholdChanged = composer.changedFloat(0.01f)
            var remembered = composer.rememberedValue()
            // The spring is rebuilt when the threshold reports a change, or on the first
            // composition, when the slot still holds Slots.empty.
            if (thresholdChanged || remembered === Slots.empty) {
                remembered = AnimationDefaults.springSpec(3, 0.01f)
                composer.updateRememberedValue(remembered)
            }
            spec = remembered as SpringSpec
            composer.endGroup(false)
        } else {
            composer.startGroup(1144225701)
            composer.endGroup(false)
        }
        return animateValue(
            targetValue,
            AnimationDefaults.floatConverter,
            spec,
            null,
            label,
            composer,
            24576,
            0
        )
    }

    @JvmStatic
    fun animateValue(
        value: Any?,
        converter: TypeConverter,
        spec: AnimationSpec,
        visibilityThreshold: Float?,
        label: String,
        composer: ComposeContext,
        changed: Int,
        defaults: Int
    ): ReadableState {
        // Bit 8 of defaults means no threshold was supplied, so any value passed in is ignored.
        var threshold = visibilityThreshold
        if ((defaults and 8) != 0) {
            threshold = null
        }
        // Each rememberedValue call reads the next slot, so these remember steps must run in the
        // same order on every composition or they would read each other's objects.
        var remembered = composer.rememberedValue()
        val empty = Slots.empty
        if (remembered === empty) {
            remembered = RuntimeEffects.newMutableState(null)
            composer.updateRememberedValue(remembered)
        }
        val state: ReadableState = remembered as BooleanState
        var rememberedHolder = composer.rememberedValue()
        if (rememberedHolder === empty) {
            rememberedHolder = AnimatableHolder(value, converter, threshold)
            composer.updateRememberedValue(rememberedHolder)
        }
        val holder = rememberedHolder as AnimatableHolder
        val listenerState = RuntimeEffects.rememberUpdated(null, composer)
        var animationSpec = spec
        // A supplied threshold overrides the spring's own. The spring is rebuilt with the same
        // damping and stiffness only when the thresholds differ; otherwise the same instance goes
        // to specState.
        if (threshold != null && animationSpec is SpringSpec) {
            if (animationSpec.visibilityThreshold != threshold) {
                val dampingRatio = animationSpec.dampingRatio
                val stiffness = animationSpec.stiffness
                animationSpec = SpringSpec(dampingRatio, stiffness, threshold)
            }
        }
        val specState = RuntimeEffects.rememberUpdated(animationSpec, composer)
        var rememberedChannel = composer.rememberedValue()
        if (rememberedChannel === empty) {
            rememberedChannel = ChannelFactory.create(-1, 6, null)
            composer.updateRememberedValue(rememberedChannel)
        }
        val channel = rememberedChannel as EventChannel
        // The send action is rebuilt when the channel or target instance changes. The side effect
        // then runs it, and DispatchLambda kind 0 posts the target with trySend.
        val targetChanged = composer.changedInstance(channel) or composer.changedInstance(value)
        var sendTarget = composer.rememberedValue()
        if (targetChanged || sendTarget === empty) {
            sendTarget = DispatchLambda(0, channel, value)
            composer.updateRememberedValue(sendTarget)
        }
        RuntimeEffects.sideEffect(sendTarget as Action0, composer)
        // The consuming effect is rebuilt when the channel, holder, spec state or listener state
        // changes, and launchedEffect is keyed on the channel.
        val effectChanged = composer.changedInstance(channel) or composer.changedInstance(holder) or
            composer.changed(specState) or composer.changed(listenerState)
        var effect = composer.rememberedValue()
        if (effectChanged || effect === empty) {
            val machine = ProfileStateMachine(channel, holder, specState, listenerState, null)
            composer.updateRememberedValue(machine)
            effect = machine
        }
        RuntimeEffects.launchedEffect(effect as Action2, channel, composer)
        // Returns the remembered state's value when it holds a state, otherwise the holder's value
        // state; the remembered state starts as null.
        val result = state.value as ReadableState?
        return result ?: holder.valueState
    }
}
