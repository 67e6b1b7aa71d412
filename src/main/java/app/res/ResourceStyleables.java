/*
 * Holds fixed arrays of attribute ids as public static constants, and no code here reads or
 * changes them. The class is abstract and declares no methods, so it is only used through its
 * static fields. Each non-empty array lists its ids in ascending numeric order, and in every mixed
 * array the 1684xxxx ids come before the 2130xxxxxx ids.
 */
package app.res;

// Attribute id arrays, named after the framework attributes they start with
// or after their neighbours when they hold no framework attribute.
public abstract class ResourceStyleables {
    /**
     * Each empty array is a separate zero-length instance, so two of them compared by reference
     * are unequal even though their contents match.
     */
    public static final int[] emptyBeforeLayoutGravity = new int[0];
    public static final int[] layoutGravityAttrs = new int[]{16842931};
    public static final int[] minWidthAttrs = new int[]{16843071};
    /**
     * final fixes only the reference, not the elements, so a caller that writes into one of these
     * arrays changes it for every other reader.
     */
    public static final int[] sixAppAttrs = new int[]{2130968664, 2130968671, 2130968830, 2130969177, 2130969780, 2130969943};
    public static final int[] emptyBeforeSrc = new int[0];
    public static final int[] srcAttrs = new int[]{16843033, 2130969745, 2130969926, 2130969927};
    public static final int[] thumbAttrs = new int[]{16843074, 2130969919, 2130969920, 2130969921};
    public static final int[] textAppearanceAttrs = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] emptyAfterTextAppearance = new int[0];
    public static final int[] emptyBeforeSingleAppAttr = new int[0];
    public static final int[] singleAppAttr = new int[]{2130968633};
    public static final int[] checkMarkAttrs = new int[]{16843016, 2130968773, 2130968774, 2130968775};
    public static final int[] buttonAttrs = new int[]{16843015, 2130968739, 2130968749, 2130968750};
    public static final int[] emptyBeforeDropDownOffset = new int[0];
    public static final int[] dropDownOffsetAttrs = new int[]{16843436, 16843437};
    /**
     * 16842960 appears here and again in inflatedIdAttrs, and 16843126 appears in both
     * popupBackgroundAttrs and entriesAttrs, so the same id can sit at different positions in
     * different arrays.
     */
    public static final int[] enabledIdAttrs = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] emptyAfterEnabledId = new int[0];
    public static final int[] emptyBeforePopupBackground = new int[0];
    public static final int[] popupBackgroundAttrs = new int[]{16843126, 16843465, 2130969550};
    public static final int[] twoAppAttrs = new int[]{2130969552, 2130969559};
    public static final int[] entriesAttrs = new int[]{16842930, 16843126, 16843131, 16843362, 2130969596};
    public static final int[] emptyAfterEntries = new int[0];
    public static final int[] emptyBetweenEntriesAndTheme = new int[0];
    public static final int[] emptyBeforeTheme = new int[0];
    public static final int[] themeAttrs = new int[]{16842752, 16842970, 2130969554, 2130969557, 2130969899};
    public static final int[] backgroundAttrs = new int[]{16842964, 2130968673, 2130968674};
    public static final int[] inflatedIdAttrs = new int[]{16842960, 16842994, 16842995};
}
