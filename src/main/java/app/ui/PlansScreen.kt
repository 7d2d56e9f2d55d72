/*
 * Builds the plans screen and the actions behind it. A SyncController, remembered per session with
 * its own supervised child scope, drives the plan ladder. Its worker's onResult sends each
 * checkout URL to leaveForCheckout, which stores a LeavingState, opens the browser and starts a
 * BillingPoller unless a poll is still waiting. The portal and gift models launch into the same
 * scope, openPortal stamps each request with a new id, and GiftField with giftFieldBox draws the
 * code field and its placeholder. The screen itself only reads these states to pick labels,
 * enabled flags and caption lines.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.browse.BillingOpenState
import app.browse.BillingPoller
import app.browse.BillingPortalCoroutine
import app.browse.BillingPortalModel
import app.browse.GiftFailure
import app.browse.GiftRedeemModel
import app.browse.GiftRedeemed
import app.browse.GiftRedeeming
import app.browse.LadderRailOpeningState
import app.browse.LeavingState
import app.browse.PaidWatch
import app.browse.PortalLoading
import app.browse.SyncController
import app.browse.WatchOutcome
import app.gate.ResultHandler
import app.settings.ButtonVariant
import app.settings.CaptionText
import app.settings.ContentCard
import app.settings.SelectableButton
import app.settings.SettingsBackBar
import app.settings.SettingsSection
import app.settings.TitleWithSubtitle
import app.settings.dimColor
import app.settings.openUrl
import app.settings.primaryTextColor
import flow.state.Composer
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import tv.dorvonor.core.net.safeCheckoutUrl
import tv.dorvonor.mobile.R
import ui.actions.KeyboardActionHandler
import ui.actions.LadderPlanSelect
import ui.actions.SupportActions
import ui.actions.UrlOpener
import java.text.DateFormat
import java.util.Date

/**
 * The plans route: the plan ladder with its rails (a rail opens the checkout in the browser, then
 * the account is polled until it turns premium), the billing portal, and a gift code to redeem.
 */
@Composable
fun PlansScreen(session: ResultHandler) {
    val context = LocalContext.current
    // Holds the last error caught by the child scope's handler. It is cleared when a rail is
    // tapped, and because it is keyed on session it starts again as null for a new session.
    val failure = remember(session) { mutableStateOf<Throwable?>(null) }
    val sync = remember(session) {
        // A failed checkout shows its line here instead of ending the app's scope.
        val parent = session.scope.coroutineContext
        // The SupervisorJob's parent is the session scope's Job, so cancelling the session scope
        // cancels these coroutines, while one failing child cancels neither its siblings nor the
        // parent; the handler receives that child's uncaught exception.
        val scope = CoroutineScope(parent + SupervisorJob(parent[Job]) + CoroutineExceptionHandler { _, e -> failure.value = e })
        val billing = session.services.f
        SyncController(billing, billing.store, SupportActions(context, 2), scope).also {
            // The handler is assigned before launchSync starts the first sync.
            it.worker.onResult = { url -> leaveForCheckout(it, context, url) }
            it.launchSync()
        }
    }
    val ladder = sync.worker
    val portal = remember(session) { BillingPortalModel(session.services.f, sync.scope, UrlOpener(context, 0)) }
    val gift = remember(session) { GiftRedeemModel(session.services.f, sync.scope, "") }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(start = 16.dp, top = 68.dp, end = 16.dp, bottom = 96.dp)) {
        SettingsBackBar { session.navigator.back() }
        SettingsSection(stringResource(R.string.d_plans_title), "plans", Modifier.padding(vertical = 20.dp)) {
            val plans = ladder.ladder
            // While the ladder is null, only the loading caption shows, and the safe calls below
            // draw no plan cards and no rails.
            if (plans == null) CaptionText(stringResource(R.string.d_plans_loading))
            plans?.plans?.forEachIndexed { i, plan ->
                ContentCard(isFirst = i == 0) {
                    TitleWithSubtitle(plan.name, plan.price, Modifier.weight(1f))
                    // Only the plan whose id equals selectedPlanId is drawn as chosen, with the
                    // primary variant and the chosen label; every other plan gets the plain
                    // variant.
                    val chosen = plan.id == ladder.selectedPlanId.value
                    SelectableButton(
                        stringResource(if (chosen) R.string.d_plans_chosen_named else R.string.d_plans_choose_named, plan.name),
                        variant = if (chosen) ButtonVariant.PRIMARY else ButtonVariant.PLAIN,
                    ) { LadderPlanSelect(ladder, plan, 0).invoke() }
                }
            }
            plans?.rails?.forEach { rail ->
                ContentCard {
                    // A rail is enabled only once a plan is selected and while the ladder is not
                    // busy. Tapping clears the last failure before selecting, so an old error line
                    // gives way to the new attempt.
                    SelectableButton(stringResource(R.string.d_plans_pay_with, rail.name), enabled = ladder.selectedPlan() != null && !ladder.busy) {
                        failure.value = null
                        ladder.select(rail)
                    }
                }
            }
            val watch = sync.errorState.value as PaidWatch?
            CaptionText(
                when {
                    // The first match wins: opening beats a failure, and a failure beats the watch
                    // outcome. With a caught error and a SLOW watch, for example, the caption
                    // reads checkout failed. Pick-first shows only when none of these apply.
                    ladder.state is app.browse.OpeningState -> stringResource(R.string.d_plans_opening)
                    failure.value != null -> stringResource(R.string.d_plans_checkout_failed)
                    watch != null -> stringResource(
                        when (watch.outcome) {
                            WatchOutcome.WAITING -> R.string.d_plans_waiting
                            WatchOutcome.SLOW -> R.string.d_plans_slow
                            WatchOutcome.PREMIUM -> R.string.d_plans_premium
                            else -> R.string.d_plans_gave_up
                        },
                    )
                    // Pick-first needs a loaded ladder with no selected plan; in every other case
                    // the caption is null.
                    plans != null && ladder.selectedPlan() == null -> stringResource(R.string.d_plans_pick_first)
                    else -> null
                },
            )
        }
        SettingsSection(stringResource(R.string.d_plans_portal), "portal", Modifier.padding(bottom = 20.dp)) {
            ContentCard(isFirst = true) {
                TitleWithSubtitle(stringResource(R.string.d_plans_portal), stringResource(R.string.d_plans_portal_note), Modifier.weight(1f))
                SelectableButton(stringResource(R.string.d_plans_portal_open), enabled = portal.state.value != PortalLoading) { openPortal(portal) }
            }
            CaptionText(
                when (portal.state.value) {
                    PortalLoading -> stringResource(R.string.d_plans_portal_loading)
                    BillingOpenState.NoCustomer -> stringResource(R.string.d_plans_portal_no_customer)
                    app.browse.SignedOut.INSTANCE -> stringResource(R.string.d_plans_portal_signed_out)
                    is BillingOpenState.Error -> stringResource(R.string.d_plans_portal_failed)
                    else -> null
                },
            )
        }
        SettingsSection(stringResource(R.string.d_plans_gift), "gift", Modifier) {
            GiftField(gift)
            val state = gift.state.value
            // The button is disabled and relabelled while redeeming. Its tap runs
            // KeyboardActionHandler kind 0, the same action as the keyboard's done in GiftField.
            SelectableButton(stringResource(if (state == GiftRedeeming) R.string.d_plans_redeeming else R.string.d_plans_redeem), Modifier.padding(top = 10.dp), enabled = state != GiftRedeeming) {
                KeyboardActionHandler(gift, 0).invoke(null)
            }
            // A failure shows its own text first and otherwise its message's string resource. A
            // redemption shows premiumUntil in the default locale's medium date format, and shows
            // no caption when premiumUntil is null.
            CaptionText(
                when (state) {
                    is GiftFailure -> state.text ?: state.message?.let { stringResource(it.res) }
                    is GiftRedeemed -> state.billing.premiumUntil?.let { stringResource(R.string.d_plans_redeemed, DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(it))) }
                    else -> null
                },
                Modifier.padding(top = 8.dp),
            )
        }
    }
}

/** The gift code's field: typed codes go through the field's handler, the keyboard's done redeems. */
@Composable
private fun GiftField(gift: GiftRedeemModel) {
    val style = TextStyle(fontSize = 16.sp, color = primaryTextColor)
    // The field displays gift.code, so typed text appears only once KeyboardActionHandler kind 1
    // has changed that state.
    BasicTextField(
        gift.code.value as String,
        { KeyboardActionHandler(gift, 1).invoke(it) },
        Modifier.fillMaxWidth().border(1.dp, dimColor, RoundedCornerShape(10.dp)).padding(12.dp),
        textStyle = style,
        cursorBrush = SolidColor(primaryTextColor),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { KeyboardActionHandler(gift, 0).invoke(null) }),
        singleLine = true,
        decorationBox = { inner -> giftFieldBox(gift, style, inner as Function2<Any?, Any?, Any?>, u0.e0_2.of(currentComposer), 0) },
    )
}

/** The checkout's page answered for a rail: handed to the browser (an unsafe one fails), then the account is polled for the payment. */
fun leaveForCheckout(sync: SyncController, context: Context, url: String) {
    // A null from safeCheckoutUrl becomes an exception before any state changes or the browser
    // opens, so nothing is opened for a rejected URL.
    val safe = safeCheckoutUrl(url) ?: throw IllegalStateException("unsafe checkout url")
    sync.worker.checkoutState.value = LeavingState(safe)
    openUrl(context, safe)
    // One poll at a time: a checkout opened while the last one is still awaited adds none.
    val outcome = (sync.errorState.value as PaidWatch?)?.outcome
    // Example: with no watch yet (null), PREMIUM or any other ended outcome, a new poll is
    // launched; with WAITING or SLOW, nothing is launched. poll receives the launched coroutine's
    // scope as this.
    if (outcome != WatchOutcome.WAITING && outcome != WatchOutcome.SLOW) sync.scope.launch { BillingPoller(sync).poll(this) }
}

// SuspendActions' kind 2: opens the billing portal; a newer request drops an older one's answer.
fun openPortal(model: BillingPortalModel) {
    // Each launch gets a new id before the state becomes PortalLoading, and the
    // coroutine receives that id.
    val requestId = ++model.requestId
    model.state.value = PortalLoading
    model.scope.launch { BillingPortalCoroutine(requestId, model).openPortal() }
}

// ComposeLambda2's kind 3: the gift code field's box, with the placeholder while no code is typed.
fun giftFieldBox(gift: GiftRedeemModel, textStyle: TextStyle, inner: Function2<Any?, Any?, Any?>, composer: Composer, flags: Int): Any? {
    var flags = flags
    val base = ui.modifier.EmptyModifier.instance
    // When bits 2 and 4 (mask 6) are both clear, the caller left inner's change state open, so it
    // is checked here: 4 when inner is a new instance, 2 when it is the same.
    if ((flags and 6) == 0) {
        flags = flags or if (composer.changedInstance(inner)) 4 else 2
    }
    // Worked flags: GiftField passes 0, so flags becomes 2 or 4. Masking with 0x13 gives 2 or 4,
    // and neither equals 18, so the body runs. Only with bit 0x10 set and inner unchanged (0x12)
    // can it skip.
    if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
        val policy = ui.layout.BoxPolicies.boxPolicy(ui.modifier.Alignments.boxAlign, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val modifier = ui.modifier.Modifiers.materialize(base, composer)
        val factory = app.node.NodeOps.factory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        flow.state.ComposerKt.set(app.node.NodeOps.setMeasurePolicy, policy, composer)
        flow.state.ComposerKt.set(app.node.NodeOps.setLocalMap, localMap, composer)
        flow.state.ComposerKt.set(app.node.NodeOps.setKeyHash, keyHash, composer)
        flow.state.ComposerKt.init(composer, app.node.NodeOps.initBlock)
        flow.state.ComposerKt.set(app.node.NodeOps.setModifier, modifier, composer)
        // The gift code value is cast to a non-null String. The placeholder is shown
        // only while that code is empty.
        if ((gift.code.value as String).length == 0) {
            // The placeholder branch and the empty branch open groups with different keys. Typing
            // the first character or clearing the field therefore swaps this group and keeps the
            // slots after it aligned.
            composer.startReplaceGroup(-72037598)
            // The placeholder text uses a copy of the field's style with a fixed colour.
            ui.kit.Widgets.text(app.res.Strings.text(R.string.dorvonor_ui_bill_gift_placeholder, composer),
                    ui.text.TextStyle.copy(textStyle, ui.graphics.Colors.of(1644167167), null, null, 16777214), null, 0L, 1, 0, composer,
                    24576, 44)
        } else {
            composer.startReplaceGroup(2061910353)
        }
        composer.end(false)
        // The inner field is drawn after the placeholder, so it sits on top of it in the box; only
        // flag bits 0xe are passed on.
        inner.invoke(composer, flags and 0xe)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    return Unit
}
