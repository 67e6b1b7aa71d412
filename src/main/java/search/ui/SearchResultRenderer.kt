/*
 * Provides three composable bodies behind one four-argument lambda, picked by kind. Kind 0 emits
 * one layout node whose modifier is data chained with the incoming modifier, then runs content
 * inside it. Kind 1 renders the SuggestItem at the given index of data as a clickable chip. The
 * chip's annotated text is coloured by comparing the item with the text held in the content state.
 * Kind 2 renders a ParticipantImageInfo row with a name and a count badge. Every kind folds
 * argument changes into dirty bits, may skip, and otherwise emits nodes through the same applier
 * check, node creation and property writes.
 */
package search.ui

import androidx.compose.foundation.layout.FillElement
import app.album.EventActionLambda
import app.gallery.ParticipantImageInfo
import helpers.ComposeOutlines
import photography.suggest.ui.SuggestItem
import theme.AppColors
import theme.AppTypography
import w0.p3
import z0.P0_2
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * kind picks the body in invoke, and any value other than 0 or 1 runs the participant row. data
 * and content are cast per kind: a modifier and a Function3 for 0, a List of SuggestItem and a
 * text state for 1, and a List of ParticipantImageInfo and a Function1 for 2.
 */
class SearchResultRenderer(
    val kind: Int,
    val data: Any,
    val content: Any,
) : kotlin.jvm.internal.Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = arg1 as k0_2
                val modifier = arg2 as M0.o_2
                val composer = arg3 as z0.p_2
                val changed = (arg4 as Number).toInt()
                var dirty: Int
                // If the caller left bits 0x6 clear, bit 4 or bit 2 is set from composer.g(scope);
                // otherwise the caller's bits are kept. Bits 0x30 are handled the same way for
                // modifier, using 32 or 16.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.g(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                // Example: changed 0x80 with both g calls returning false gives dirty 0x80 | 2 |
                // 16 = 0x92, which masks to 146 and allows the skip below; a true result sets 4 or
                // 32 instead and prevents the skip.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.g(modifier)) 32 else 16)
                }
                // Nothing changed and the composer allows skipping.
                if ((dirty and 0x93) == 146 && composer.G()) {
                    composer.V()
                } else {
                    val m = (data as M0.o_2).m(modifier)
                    val measurePolicy = f0.p_2.e(M0.b_2.a, false)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materialized = M0.a_2.d(m, composer)
                    val nodeFactory = l1.i_2.b
                    // Node emission stops with an exception when composer.a is not a z0.e_2; the
                    // same check comes before every node emitted in this file.
                    if (composer.a !is z0.e_2) {
                        z0.d_2.K()
                        throw NullPointerException()
                    }
                    composer.f0()
                    // When composer.O is true, a new node is built from nodeFactory; otherwise
                    // o0() is called, and the property writes that follow run in both cases.
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    z0.d_2.X(l1.i_2.e, measurePolicy, composer)
                    z0.d_2.X(l1.i_2.d, localMap, composer)
                    val setKeyHash = l1.i_2.f
                    // The key hash is written when composer.O is true or when composer.Q() returns
                    // a different value, so an unchanged hash read from the slot is not written
                    // again.
                    if (composer.O || composer.Q() != keyHash) {
                        ComposeOutlines.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    // After the modifier is written, content is invoked with only dirty bits 0xe,
                    // the bits derived for scope; for example, dirty 0x96 passes 0x6.
                    z0.d_2.X(l1.i_2.c, materialized, composer)
                    (content as Function3<Any?, Any?, Any?, Any?>).invoke(scope, composer, dirty and 0xe)
                    composer.r(true)
                }
                return Unit
            }
            1 -> {
                val scope = arg1 as androidx.compose.foundation.lazy.a_2
                val index = (arg2 as Number).toInt()
                val composer = arg3 as z0.p_2
                val changed = (arg4 as Number).toInt()
                val dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.g(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                // Same skip rule as kind 0, except that the second argument is the item index,
                // checked through composer.e instead of composer.g.
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.e(index)) 32 else 16) else dirty) and 0x93) == 146 && composer.G()) {
                    composer.V()
                } else {
                    // The element at index must be a SuggestItem, and an index outside data's size
                    // throws here.
                    val item = (data as List<*>)[index] as SuggestItem
                    composer.b0(584849013)
                    composer.b0(988689734)
                    // Each remembered value in this file follows one pattern: read composer.Q(),
                    // and when it equals the marker z0.m_2.a, create the value and store it with
                    // composer.l0. isMatch starts as false and is overwritten further down on
                    // every run that gets past the skip.
                    var isMatchSlot = composer.Q()
                    val empty = z0.m_2.a
                    val policy = z0.P_2.f
                    if (isMatchSlot == empty) {
                        isMatchSlot = z0.d_2.P(false, policy)
                        composer.l0(isMatchSlot)
                    }
                    val isMatch = isMatchSlot as z0.V_2
                    composer.r(false)
                    val regexText = item.regexText
                    // The pattern is compiled again on each composition of this item, and an
                    // invalid regexText throws PatternSyntaxException here.
                    val regex: Pattern = Pattern.compile(regexText)
                    val textState: P0_2 = content as z0.V_2
                    // The current input string is reached by casting textState.value to A1.D_2 and
                    // reading .a.a; the same chain is read again at each comparison below.
                    val input = (textState.value as A1.D_2).a.a
                    val matcher: Matcher = regex.matcher(input)
                    val find = S7.a_2.h(matcher, 0, input)
                    composer.b0(988696783)
                    var mSlot = composer.Q()
                    if (mSlot == empty) {
                        // m takes the input text only when its slot is first filled; later runs
                        // keep the remembered value unless find is non-null, in which case it is
                        // rebuilt from the input and find.b().
                        mSlot = z0.d_2.P((textState.value as A1.D_2).a.a, policy)
                        composer.l0(mSlot)
                    }
                    val m = mSlot as z0.V_2
                    composer.r(false)
                    if (find != null) {
                        m.value = wc.j_2.s0((textState.value as A1.D_2).a.a, find.b()).toString()
                    }
                    composer.b0(988705953)
                    val textItemChanged = composer.g(item)
                    var beforeSlot = composer.Q()
                    val pattern = item.regexText
                    val itemText = item.text
                    // before and after are remembered with the item as key, so they are rebuilt
                    // when a different item is shown at this position.
                    if (textItemChanged || beforeSlot == empty) {
                        // before is derived from wc.j_2.F0(itemText, pattern) and after from
                        // wc.j_2.C0(itemText, pattern, itemText); the same two calls supply the
                        // prefix and suffix segments of the chip text.
                        beforeSlot = wc.j_2.J0(wc.j_2.F0(itemText, pattern)).toString()
                        composer.l0(beforeSlot)
                    }
                    val before = beforeSlot as String
                    var afterSlot = ComposeOutlines.nextRemembered(composer, false, 988710272)
                    if (textItemChanged || afterSlot == empty) {
                        afterSlot = wc.j_2.J0(wc.j_2.C0(itemText, pattern, itemText)).toString()
                        composer.l0(afterSlot)
                    }
                    val after = afterSlot as String
                    composer.r(false)
                    val builder = u1.c_2()
                    // When wc.j_2.Z(itemText, pattern) is true, the text is built from up to three
                    // segments, and the prefix and suffix are left out when their strings are
                    // empty; otherwise the whole itemText is one segment.
                    if (wc.j_2.Z(itemText, pattern)) {
                        // Text before, inside and after the pattern is styled separately.
                        var prefixMatched: Boolean
                        if (wc.j_2.F0(itemText, pattern) != "") {
                            // A segment's flag is true when the input equals itemText, or when
                            // wc.j_2.Z holds for the input with both before and after; the prefix,
                            // pattern and suffix flags all use this same test, so they always
                            // agree.
                            if ((textState.value as A1.D_2).a.a != itemText
                                && (!wc.j_2.Z((textState.value as A1.D_2).a.a, before)
                                || !wc.j_2.Z((textState.value as A1.D_2).a.a, after))) {
                                prefixMatched = false
                            } else {
                                prefixMatched = true
                            }
                            val fontFamily = V9.c_2.g(android.support.v4.media.session.b_2.G(2131296260))
                            val fontSize = s4.h_2.A(16)
                            val fontWeight = z1.y_2.d
                            val color = if (prefixMatched) AppColors.matchText else AppColors.primaryText
                            val letterSpacing = s4.h_2.z(-0.5)
                            // All segments share font size 16, the same weight and family, and
                            // -0.5 letter spacing. Only the colour changes: matchText when the
                            // flag is true, otherwise primaryText, or patternText for the pattern
                            // segment.
                            val styleIndex = builder.e(u1.B_2(color, fontSize, fontWeight, null, null, fontFamily, null, letterSpacing, null, null, null, 0L,
                                null, null, 65368))
                            // builder.d receives the index returned by builder.e inside finally,
                            // so it runs even if appending throws.
                            try {
                                builder.b(wc.j_2.F0(itemText, pattern))
                            } finally {
                                builder.d(styleIndex)
                            }
                        } else {
                            prefixMatched = false
                        }
                        val patternMatched: Boolean
                        if (wc.j_2.Z(itemText, pattern)) {
                            if ((textState.value as A1.D_2).a.a != itemText
                                && (!wc.j_2.Z((textState.value as A1.D_2).a.a, before)
                                || !wc.j_2.Z((textState.value as A1.D_2).a.a, after))) {
                                patternMatched = false
                            } else {
                                patternMatched = true
                            }
                            val fontFamily = V9.c_2.g(android.support.v4.media.session.b_2.G(2131296260))
                            val fontSize = s4.h_2.A(16)
                            val fontWeight = z1.y_2.d
                            val color = if (patternMatched) AppColors.matchText else AppColors.patternText
                            val letterSpacing = s4.h_2.z(-0.5)
                            val styleIndex = builder.e(u1.B_2(color, fontSize, fontWeight, null, null, fontFamily, null, letterSpacing, null, null, null, 0L,
                                null, null, 65368))
                            try {
                                builder.b(pattern)
                            } finally {
                                builder.d(styleIndex)
                            }
                        } else {
                            patternMatched = false
                        }
                        val suffixMatched: Boolean
                        if (wc.j_2.C0(itemText, pattern, itemText) != "") {
                            if ((textState.value as A1.D_2).a.a != itemText
                                && (!wc.j_2.Z((textState.value as A1.D_2).a.a, before)
                                || !wc.j_2.Z((textState.value as A1.D_2).a.a, after))) {
                                suffixMatched = false
                            } else {
                                suffixMatched = true
                            }
                            val fontFamily = V9.c_2.g(android.support.v4.media.session.b_2.G(2131296260))
                            val fontSize = s4.h_2.A(16)
                            val fontWeight = z1.y_2.d
                            val color = if (suffixMatched) AppColors.matchText else AppColors.primaryText
                            val letterSpacing = s4.h_2.z(-0.5)
                            val styleIndex = builder.e(u1.B_2(color, fontSize, fontWeight, null, null, fontFamily, null, letterSpacing, null, null, null, 0L,
                                null, null, 65368))
                            try {
                                builder.b(wc.j_2.C0(itemText, pattern, itemText))
                            } finally {
                                builder.d(styleIndex)
                            }
                        } else {
                            suffixMatched = false
                        }
                        // An empty prefix left prefixMatched false above, so here it takes the
                        // pattern segment's flag instead; the outer branch has already required
                        // Z(itemText, pattern).
                        if (wc.j_2.F0(itemText, pattern) == "") {
                            if (wc.j_2.Z(itemText, pattern)) {
                                prefixMatched = patternMatched
                            } else if (wc.j_2.C0(itemText, pattern, itemText) != "") {
                                prefixMatched = suffixMatched
                            } else {
                                prefixMatched = true
                            }
                        }
                        // The remembered isMatch carries this result to the chip background chosen
                        // further down.
                        isMatch.value = prefixMatched
                    } else {
                        // Because && binds tighter than ||, this is true when Z holds for the
                        // input with itemText, or when m is non-empty, equals the input and find
                        // is non-null; for example, input "ab" with m "ab" and a non-null find
                        // gives true.
                        isMatch.value = (wc.j_2.Z((textState.value as A1.D_2).a.a, itemText)
                                || (m.value as String) == (textState.value as A1.D_2).a.a
                                && (m.value as String) != "" && find != null)
                        val fontFamily = V9.c_2.g(android.support.v4.media.session.b_2.G(2131296260))
                        val fontSize = s4.h_2.A(16)
                        val fontWeight = z1.y_2.d
                        val color = if (isMatch.value as Boolean) AppColors.matchText else AppColors.primaryText
                        val letterSpacing = s4.h_2.z(-0.5)
                        val styleIndex = builder.e(u1.B_2(color, fontSize, fontWeight, null, null, fontFamily, null, letterSpacing, null, null, null, 0L, null,
                            null, 65368))
                        try {
                            builder.b(itemText)
                        } finally {
                            builder.d(styleIndex)
                        }
                    }
                    val annotated = builder.f()
                    val modifierCompanion = M0.l.a
                    val fill: FillElement = androidx.compose.foundation.layout.d_2.a
                    val measurePolicy = f0.p_2.e(M0.b_2.a, false)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    // The chip sits inside a node built from the fill modifier, emitted with the
                    // same steps as kind 0.
                    val boxModifier = M0.a_2.d(fill, composer)
                    val nodeFactory = l1.i_2.b
                    if (composer.a !is z0.e_2) {
                        z0.d_2.K()
                        throw NullPointerException()
                    }
                    composer.f0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    z0.d_2.X(l1.i_2.e, measurePolicy, composer)
                    z0.d_2.X(l1.i_2.d, localMap, composer)
                    val setKeyHash = l1.i_2.f
                    if (composer.O || composer.Q() != keyHash) {
                        ComposeOutlines.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    z0.d_2.X(l1.i_2.c, boxModifier, composer)
                    val baseStyle = AppTypography.toTextStyle(AppTypography.current().body)
                    val textStyle = u1.J_2.a(baseStyle, AppColors.chipText, 0L, null, null, 0L, 0, 0L, null, null, 16777214)
                    val wrapped = androidx.compose.foundation.layout.d_2.r(modifierCompanion, null, 3)
                    // Matching chips use the colour that T0.J_2.c builds from the constant, and
                    // others use AppColors.chipBackground. The 24f value goes into all three
                    // m0.e_2.a calls passed to background, g7.a_2.d and d1.c_2.y, together with 1f
                    // and AppColors.outline.
                    val background = if (isMatch.value as Boolean) T0.J_2.c(1291884874) else AppColors.chipBackground
                    val cornerRadius = 24f
                    val chipModifier = d1.c_2.y(g7.a_2.d(androidx.compose.foundation.a_2.b(wrapped, background, m0.e_2.a(cornerRadius)),
                        m0.e_2.a(cornerRadius)), 1f, AppColors.outline, m0.e_2.a(cornerRadius))
                    composer.b0(-792637647)
                    val itemChanged = composer.g(item)
                    var onClickSlot = composer.Q()
                    // The click action is rebuilt only when composer.g(item) returns true or the
                    // slot holds the marker; textState is captured in it but is not part of the
                    // key.
                    if (itemChanged || onClickSlot == empty) {
                        onClickSlot = EventActionLambda(2, item, textState)
                        composer.l0(onClickSlot)
                    }
                    val onClick = onClickSlot as Function0<Unit>
                    composer.r(false)
                    p3.c(annotated, androidx.compose.foundation.layout.c_2.k(androidx.compose.foundation.a_2.g(chipModifier, false,
                        null, onClick, 7), 20f, 12f), 0L, 0L, null, null, null, 0L, null, F1.i_2(3), 0L, 2, false,
                        1, 0, null, null, textStyle, composer, 0, 3120, 120316)
                    // r(true) pairs with the single composer.f0() call in this kind, and r(false)
                    // pairs with the group opened by b0(584849013).
                    composer.r(true)
                    composer.r(false)
                }
                return Unit
            }
            else -> {
                val scope = arg1 as androidx.compose.foundation.lazy.a_2
                val index = (arg2 as Number).toInt()
                val composer = arg3 as z0.p_2
                val changed = (arg4 as Number).toInt()
                val dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.g(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.e(index)) 32 else 16) else dirty) and 0x93) == 146 && composer.G()) {
                    composer.V()
                } else {
                    val info = (data as List<*>)[index] as ParticipantImageInfo
                    composer.b0(-1843504109)
                    val modifierCompanion = M0.l.a
                    val spacing = 8f
                    val rowModifier = ComposeOutlines.groupedModifier(spacing,
                        androidx.compose.foundation.layout.c_2.l(modifierCompanion, spacing, 0.0f, 2)
                            .m(androidx.compose.foundation.layout.d_2.a), composer, -1583481579)
                    val onItemClick = content as Function1<Any?, Any?>
                    // Both checks always run, because or on Booleans does not short-circuit; the
                    // action is rebuilt when either check returns true or when the slot holds
                    // z0.m_2.a.
                    val clickChanged = composer.g(onItemClick) or composer.i(info)
                    var onClickSlot = composer.Q()
                    if (clickChanged || onClickSlot == z0.m_2.a) {
                        onClickSlot = EventActionLambda(3, onItemClick, info)
                        composer.l0(onClickSlot)
                    }
                    val onClick = onClickSlot as Function0<Unit>
                    composer.r(false)
                    val clickable = androidx.compose.foundation.a_2.g(rowModifier, false, null, onClick, 7)
                    val verticalAlignment: M0.f_2 = M0.b_2.t0
                    val rowPolicy = f0.Z_2.a(f0.l.g, verticalAlignment, composer, 54)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materialized = M0.a_2.d(clickable, composer)
                    val nodeFactory = l1.i_2.b
                    // The applier check result is stored and reused for the badge node, so
                    // composer.a is read once for both nodes.
                    val hasApplier = composer.a is z0.e_2
                    if (!hasApplier) {
                        z0.d_2.K()
                        throw NullPointerException()
                    }
                    composer.f0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    val setMeasurePolicy = l1.i_2.e
                    z0.d_2.X(setMeasurePolicy, rowPolicy, composer)
                    val setLocalMap = l1.i_2.d
                    z0.d_2.X(setLocalMap, localMap, composer)
                    val setKeyHash = l1.i_2.f
                    if (composer.O || composer.Q() != keyHash) {
                        ComposeOutlines.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = l1.i_2.c
                    z0.d_2.X(setModifier, materialized, composer)
                    val name = info.name
                    // An empty name shows "No Name"; a name made only of spaces has a nonzero
                    // length and is shown as it is.
                    val label = if (name.length == 0) "No Name" else name
                    val nameStyle = u1.J_2.a(AppTypography.toTextStyle(AppTypography.current().label), AppColors.nameText, 0L, null, null, 0L, 0, 0L, null, null,
                        16777214)
                    p3.b(label, androidx.compose.foundation.layout.c_2.l(modifierCompanion, 0.0f, 12f, 1), 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, nameStyle, composer, 48, 0, 65532)
                    // The badge passes spacing to both m0.e_2.a calls, so changing the 8f value
                    // above affects the badge as well as the row modifier.
                    val badgeModifier = g7.a_2.d(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.k(modifierCompanion,
                        36f), AppColors.outline, m0.e_2.a(spacing)), m0.e_2.a(spacing))
                    // The badge is a second node, emitted before the row is ended, using the row's
                    // nodeFactory and setters but its own policy, local map and key hash.
                    val badgePolicy = f0.p_2.e(M0.b_2.e, false)
                    val badgeKeyHash = composer.P
                    val badgeLocalMap = composer.n()
                    val badgeMaterialized = M0.a_2.d(badgeModifier, composer)
                    if (!hasApplier) {
                        z0.d_2.K()
                        throw NullPointerException()
                    }
                    composer.f0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    z0.d_2.X(setMeasurePolicy, badgePolicy, composer)
                    z0.d_2.X(setLocalMap, badgeLocalMap, composer)
                    if (composer.O || composer.Q() != badgeKeyHash) {
                        ComposeOutlines.applyKeyHash(badgeKeyHash, composer, badgeKeyHash, setKeyHash)
                    }
                    z0.d_2.X(setModifier, badgeMaterialized, composer)
                    // The badge text is the size of info.items; for example, three items show "3".
                    p3.b((info.items as Collection<*>).size.toString(), modifierCompanion, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null,
                        u1.J_2.a(AppTypography.toTextStyle(AppTypography.current().label), AppColors.chipText, 0L, null, null, 0L, 0, 0L, null, null,
                            16777214), composer, 48, 0, 65532)
                    // There is one r(true) for each of the two composer.f0() calls in this kind,
                    // followed by r(false) for the group that is still open.
                    composer.r(true)
                    composer.r(true)
                    composer.r(false)
                }
                return Unit
            }
        }
    }
}
