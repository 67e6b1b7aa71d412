/*
 * Holds the arguments of a UriUtils.bindList call and replays that call with the Composer given to
 * invoke. It passes a flag value derived from the stored one.
 */
package app.ads;

import java.util.List;

import app.event.model.EventModel;
import app.imagepicker.ImagePickerTheme;
import app.screens.UriUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import runtime.ComposerUtils;

public final class ListComposable implements Function2 {
    public final EventModel event;
    public final ImagePickerTheme theme;
    /**
     * Both lists are held by reference and passed on as they are, so later changes to them are
     * seen by the next invoke.
     */
    public final List firstList;
    public final List secondList;
    public final int count;
    public final boolean enabled;
    public final Function0 action;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final int changed;

    public ListComposable(EventModel eventModel, ImagePickerTheme imagePickerTheme, List list, List list2, int i, boolean z, Function0 function0, Function1 function1, Function1 function12, int i2) {
        this.event = eventModel;
        this.theme = imagePickerTheme;
        this.firstList = list;
        this.secondList = list2;
        this.count = i;
        this.enabled = z;
        this.action = function0;
        this.firstCallback = function1;
        this.secondCallback = function12;
        this.changed = i2;
    }

    /**
     * The second argument is unboxed only to check that it is a non-null Integer; its value is not
     * used. Setting the lowest bit means a stored 4 reaches updateChangedFlags as 5.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int update = ComposerUtils.updateChangedFlags(this.changed | 1);
        UriUtils.bindList(this.event, this.theme, this.firstList, this.secondList, this.count, this.enabled, this.action, this.firstCallback, this.secondCallback, composer, update);
        return Unit.INSTANCE;
    }
}
