/*
 * Holds ten static values, each wrapping one shared callback with a distinct integer key and
 * false, created once when the class is first initialized. Nine of them wrap ComposeLambda
 * constants and one wraps SpacerItem.INSTANCE.
 */
package app.ui.compose;

import H0.d_2;

public abstract class ComposeLambdaCache {
    public static final d_2 ComposableSlot1;
    public static final d_2 ComposableSlot10;
    public static final d_2 ComposableSlot2;
    public static final d_2 ComposableSlot3;
    public static final d_2 ComposableSlot4;
    public static final d_2 ComposableSlot5;
    public static final d_2 ComposableSlot6;
    public static final d_2 ComposableSlot7;
    public static final d_2 ComposableSlot8;
    public static final d_2 ComposableSlot9;

    static {
        // The slots are built in the order written, and the first read of a ComposeLambda constant
        // runs that class's static initialization. Slot numbers do not follow the indices: Slot1
        // wraps index 0, Slot2 index 3, Slot9 index 1 and Slot10 index 2, so callers must pick
        // content by slot.
        d_2 composableLambda = new d_2(ComposeLambda.TextSlot, 1176150034, false);
        ComposableSlot1 = composableLambda;
        d_2 composableLambda2 = new d_2(ComposeLambda.ListIconSlot, 1491042036, false);
        ComposableSlot2 = composableLambda2;
        d_2 composableLambda3 = new d_2(ComposeLambda.HomeIconSlot, -611547733, false);
        ComposableSlot3 = composableLambda3;
        d_2 composableLambda4 = new d_2(ComposeLambda.ShareIconSlot, -347526868, false);
        ComposableSlot4 = composableLambda4;
        d_2 composableLambda5 = new d_2(ComposeLambda.SearchIconSlot, 2126485227, false);
        ComposableSlot5 = composableLambda5;
        d_2 composableLambda6 = new d_2(ComposeLambda.SettingsIconSlot, 172346338, false);
        ComposableSlot6 = composableLambda6;
        d_2 composableLambda7 = new d_2(ComposeLambda.MenuIconSlot, 493327139, false);
        ComposableSlot7 = composableLambda7;
        d_2 composableLambda8 = new d_2(SpacerItem.INSTANCE, 1512253697, false);
        ComposableSlot8 = composableLambda8;
        d_2 composableLambda9 = new d_2(ComposeLambda.CloseIconSlot, 412485121, false);
        ComposableSlot9 = composableLambda9;
        d_2 composableLambda10 = new d_2(ComposeLambda.ImageIconSlot, 1673928148, false);
        ComposableSlot10 = composableLambda10;
    }
}
