/*
 * Turns one target object into a no-argument function whose behavior depends on kind. Depending on
 * kind, it invokes a stored callback or invokes a click callback only while the item is active. It
 * can also build a value from a type parameter's name and upper bounds, merge lookups over a set
 * of names, or return the target as a List.
 */
package app.auth.ui;

import app.gallery.DetailEventActionItem;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyValueProvider implements Function0 {
    public final int kind;
    public final Object target;

    public LazyValueProvider(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((SettingItem) obj).function.invoke();
                return unit;
            case 1:
                DetailEventActionItem detailEventActionItem = (DetailEventActionItem) obj;
                // An inactive item's onClick is skipped. The result is Unit either way.
                if (detailEventActionItem.isActive) {
                    detailEventActionItem.onClick.invoke();
                    return unit;
                }
                return unit;
            case 2:
                rd.m_2 eventActionLambda = (rd.m_2) obj;
                return p5.a_2.v(
                        "Scope for type parameter " + ((Ub.f_2) eventActionLambda.b).b(),
                        ((yb.g_2) eventActionLambda.c).getUpperBounds());
            case 3:
                yb.o_2 scopeCollector = (yb.o_2) obj;
                scopeCollector.getClass();
                // Gathers the results of both sources for every name.
                Collection collection = new HashSet();
                for (Ub.f_2 name : (Set<Ub.f_2>) scopeCollector.e.s0.invoke()) {
                    // A null name ends the method with an exception instead of reaching the
                    // lookups.
                    if (name == null) {
                        yb.o_2.h(5);
                        throw null;
                    }
                    collection.addAll((Collection) scopeCollector.b.invoke(name));
                    collection.addAll((Collection) scopeCollector.c.invoke(name));
                }
                return collection;
            default:
                // Reached by every kind from 4 up and by negatives. A target that is not a List
                // throws ClassCastException here.
                return (List) obj;
        }
    }
}
