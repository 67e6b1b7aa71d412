/*
 * A base class whose single value field means something different depending on which constructor
 * ran, and whose method groups each read it back with their own cast: a consent W_2 host for
 * closeSession, wb.h_2 or lc.w_2 for the null-checked getters, a Set for listener counting, an
 * ArrayList of strings for Z and d, a p_2 for the forwarded p_2 methods, a u6.o_2 for the
 * name/value visitor methods, and an Ia.a_2 layer for drawWithAlpha. Calling a method whose cast
 * does not fit the stored value throws ClassCastException. Subclasses supply the abstract hooks,
 * including onFirstListenerAdded, onLastListenerRemoved, dispatchStrings and getCompatTemplate.
 */
package app.camera2;

import F.d0_2;
import F.p_2;
import Z.v0_2;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public abstract class AbstractHolder implements p_2, Nb.n_2, Nb.o_2, S2.L_2, fc.d_2, r7.c0_2, a0.e0_2, wb.a_2 {
    /**
     * Set by a constructor (left null by the no-argument one) and cast to whatever type each
     * method expects.
     */
    public Object value;

    public AbstractHolder(Object value) {
        this.value = value;
    }

    public AbstractHolder(app.consent.W_2 host) {
        // A null host stops construction with NullPointerException before value is set.
        Preconditions.checkNotNull(host);
        this.value = host;
    }

    public AbstractHolder(wb.h_2 annotations) {
        // Code 0 makes the helper throw IllegalArgumentException naming the annotations parameter.
        if (annotations == null) {
            throwNotNullAnnotations(0);
        }
        this.value = annotations;
    }

    public AbstractHolder(lc.w_2 type) {
        // Code 0 makes the helper throw IllegalArgumentException naming receiverType.
        if (type == null) {
            throwNotNullArgument(0);
        }
        this.value = type;
    }

    // The kind selects which backing value the holder starts with.
    public AbstractHolder(int kind) {
        // Kind 3 gives the string list used by Z and d, kind 4 an S2.O_2, kind 6 the result of
        // z0.d_2.P starting from FALSE; any other kind, e.g. 0 or 5, gives an identity-based Set,
        // so updateListener tells listeners apart by reference rather than by equals.
        switch (kind) {
            case 3:
                value = new ArrayList<>();
                return;
            case 4:
                value = new S2.O_2();
                return;
            case 6:
                value = z0.d_2.P(Boolean.FALSE, z0.P_2.f);
                return;
            default:
                value = Collections.newSetFromMap(new IdentityHashMap<>());
                return;
        }
    }

    /**
     * Packs the bounded flag, the state, a Z.d_2.a(0.0F) value and an empty list into one Ia.a_2;
     * drawWithAlpha later reads its a and c fields.
     */
    public AbstractHolder(z0.V_2 state, boolean bounded) {
        Ia.a_2 layer = new Ia.a_2();
        layer.a = bounded;
        layer.b = state;
        layer.c = Z.d_2.a(0.0F);
        layer.d = new ArrayList<>();
        value = layer;
    }

    public abstract void handleRequest(H4.m_2 request);

    public abstract void startSession(e0.n_2 responder, coroutine.context.D_2 mainScope);

    public abstract void bindSession(e0.n_2 responder);

    public abstract void setPendingValue(Object value);

    public void closeSession() {
        // Needs the holder built from a W_2 host; its s0 is passed to W_2.f before g1 is called on
        // it.
        app.consent.V_2 taskExecutor = ((app.consent.W_2) this.value).s0;
        app.consent.W_2.f(taskExecutor);
        taskExecutor.g1();
    }

    public abstract void applyResult(v0_2 handler);

    public abstract Object getState();

    public abstract void clearState();

    public abstract Object getContent();

    public abstract String getCompatTemplate();

    public abstract void dispatchStrings(String[] input);

    @Override
    public wb.h_2 getAnnotations() {
        wb.h_2 annotations = (wb.h_2) this.value;
        // A null value, e.g. after the no-argument constructor, throws IllegalStateException
        // through code 1.
        if (annotations == null) {
            throwNotNullAnnotations(1);
        }
        return annotations;
    }

    @Override
    public lc.w_2 getType() {
        lc.w_2 type = (lc.w_2) this.value;
        // A null value throws IllegalStateException through code 1.
        if (type == null) {
            throwNotNullArgument(1);
        }
        return type;
    }

    @Override
    public Nb.n_2 r0(Ub.b_2 classId) {
        return null;
    }

    public AbstractHolder() {

    }

    /**
     * Hooks fire from the size taken before the change. Adding to an empty set calls
     * onFirstListenerAdded; removing from a one-element set calls onLastListenerRemoved only if
     * remove returned true, so removing an absent listener from {X} fires nothing.
     */
    public void updateListener(Object listener, boolean subscribe) {
        Set target = (Set)value;
        int previousSize = target.size();
        if (subscribe) {
            target.add(listener);
            if (previousSize == 0) {
                onFirstListenerAdded();
            }
        } else {
            if (target.remove(listener) && previousSize == 1) {
                onLastListenerRemoved();
            }
        }
    }

    public abstract void onFirstListenerAdded();

    public abstract void onLastListenerRemoved();

    @Override
    public void Z(Object o) {
        // Only String arguments are collected; anything else is ignored.
        if (o instanceof String) {
            ((ArrayList) this.value).add((String) o);
        }
    }

    @Override
    public void d() {
        String[] strArr = new String[0];
        // Hands the collected strings over in insertion order; the list is left as it is, so a
        // later call sends them again along with newer ones.
        dispatchStrings((String[]) ((ArrayList) this.value).toArray(strArr));
    }

    public void putCompatTemplate(Bundle extras) {
        // Bundle.putString replaces any value already stored under this key.
        extras.putString("androidx.core.app.extra.COMPAT_TEMPLATE", getCompatTemplate());
    }

    /**
     * This and the following p_2 methods forward unchanged to the wrapped p_2, so they need a
     * holder built around one.
     */
    @Override
    public ConfigOptions e0() {
        return ((p_2) this.value).e0();
    }

    @Override
    public Rect N() {
        return ((p_2) this.value).N();
    }

    @Override
    public i8.b_2 W(ArrayList arrayList, int i, int i2) {
        return ((p_2) this.value).W(arrayList, i, i2);
    }

    @Override
    public i8.b_2 H(float f) {
        return ((p_2) this.value).H(f);
    }

    @Override
    public void b0(ConfigOptions config) {
        ((p_2) this.value).b0(config);
    }

    @Override
    public void v0(d0_2 d0_) {
        ((p_2) value).v0(d0_);
    }

    @Override
    public void w0() {
        ((p_2) this.value).w0();
    }

    @Override
    public void P(int i) {
        ((p_2) this.value).P(i);
    }

    @Override
    public void E(Ub.b_2 classId, Ub.f_2 classKind) {

    }

    @Override
    public void K0(Ub.f_2 name, Object obj) {
        // The constant comes from u6.o_2.t with the wrapped value and is stored in the b map of
        // this object seen as Nb.e_2; that cast needs the runtime object to be an Nb.e_2.
        Zb.g_2 constant = u6.o_2.t((u6.o_2) this.value, name, obj);
        ((Nb.e_2) this).b.put(name, constant);
    }

    @Override
    public void u(Ub.f_2 name, Zb.f_2 classArrayInfo) {
        // Stored under name in the same b map as K0 uses.
        Zb.r_2 literalValue = new Zb.r_2(new Zb.p_2(classArrayInfo));
        ((Nb.e_2) this).b.put(name, literalValue);
    }

    @Override
    public void o(Zb.f_2 classArrayInfo) {

    }

    @Override
    public void q(Ub.f_2 name, Ub.b_2 classId, Ub.f_2 classKind) {
        Zb.i_2 enumValue = new Zb.i_2(classId, classKind);
        ((Nb.e_2) this).b.put(name, enumValue);
    }

    @Override
    public Nb.n_2 z0(Ub.b_2 classId, Ub.f_2 classKind) {
        // The same list instance goes both to D and to the returned D8.A_2, so both refer to one
        // collection.
        ArrayList arrayList = new ArrayList();
        u6.o_2 componentContainer = (u6.o_2) this.value;
        vb.M_2 source = vb.N_2.a;
        Nb.e_2 visitor = componentContainer.D(classId, source, arrayList);
        return new D8.A_2(visitor, this, classKind, arrayList);
    }

    @Override
    public Nb.o_2 o0(Ub.f_2 name) {
        // Each call returns a fresh H4.h_2 bound to the wrapped u6.o_2, the name, this holder and
        // its own empty list.
        H4.h_2 visitor = new H4.h_2();
        visitor.b = (u6.o_2) this.value;
        visitor.c = name;
        visitor.d = this;
        visitor.a_3 = new ArrayList();
        return visitor;
    }

    @Override
    public app.consent.V_2 zzaB() {
        // This and the following zza methods throw NullPointerException, which is what throw null
        // does.
        throw null;
    }

    @Override
    public app.consent.G_2 zzaA() {
        throw null;
    }

    @Override
    public r7.t_2 zzay() {
        throw null;
    }

    @Override
    public Context zzaw() {
        throw null;
    }

    @Override
    public e7.a_2 zzax() {
        throw null;
    }

    public static void throwNotNullArgument(int i) {
        // Codes 1 and 2 describe a null return and throw IllegalStateException; any other code
        // describes a null argument and throws IllegalArgumentException, e.g. code 0 names
        // receiverType of AbstractReceiverValue.<init>.
        String format = String.format((i == 1 || i == 2) ? "@NotNull method %s.%s must not return null" : "Argument for @NotNull parameter '%s' of %s.%s must not be null", new Object[]{(i == 1 || i == 2) ? "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue" : "receiverType", i != 1 ? i != 2 ? "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue" : "getOriginal" : "getType", (i == 1 || i == 2) ? "<init>" : "<init>"});
        if (i == 1 || i == 2) {
            throw new IllegalStateException(format);
        }
        throw new IllegalArgumentException(format);
    }

    public static void throwNotNullAnnotations(int i) {
        // Code 1 reports a null return from getAnnotations with IllegalStateException; any other
        // code reports the annotations parameter with IllegalArgumentException.
        String format = String.format(i != 1 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null" : "@NotNull method %s.%s must not return null", new Object[]{i != 1 ? "annotations" : "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl", i != 1 ? "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl" : "getAnnotations", i != 1 ? "<init>" : "<init>"});
        if (i == 1) {
            throw new IllegalStateException(format);
        }
        throw new IllegalArgumentException(format);
    }

    /**
     * Needs the Ia.a_2 layer value. A NaN multiplier takes the radius from v0.p_2.a on the scope
     * size; any other value goes through scope.Z.
     */
    public void drawWithAlpha(V0.d_2 scope, float multiplier, long opacity) {
        Ia.a_2 layer = (Ia.a_2) this.value;
        boolean booleanValue = layer.a;

        float radius;
        if (Float.isNaN(multiplier)) {
            radius = v0.p_2.a(scope, booleanValue, scope.g());
        } else {
            radius = scope.Z(multiplier);
        }

        float blurRadius = ((Number) ((Z.c_2) layer.c).d()).floatValue();
        // Nothing is drawn unless the number read from layer.c is above 0.
        if (blurRadius > 0) {
            long backgroundColor = T0.u_2.b(opacity, blurRadius);
            // In bounded mode the m0 call is bracketed: i0's result is taken first, Q().d() and a
            // Y call over 0..width by 0..height follow, and P6.a_2.s receives that result
            // afterwards.
            if (booleanValue) {
                float width = S0.f_2.d(scope.g());
                float height = S0.f_2.b(scope.g());
                R3.k canvasContext = scope.e0();
                long gs = canvasContext.i0();
                canvasContext.Q().d();
                ((O4.e_2) canvasContext.b).Y(0.0f, 0.0f, width, height, 1);
                V0.d_2.m0(scope, backgroundColor, radius, 0L, 0, 124);
                P6.a_2.s(canvasContext, gs);
            } else {
                V0.d_2.m0(scope, backgroundColor, radius, 0L, 0, 124);
            }
        }
    }
}
