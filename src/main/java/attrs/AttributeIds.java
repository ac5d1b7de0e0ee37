/*
 * Holds six constant groups of integer attribute ids as public static arrays, with no other
 * members, so callers read the groups directly.
 */
package attrs;

public abstract class AttributeIds {


    //< ----------------------------- 类型分组的attrs AttributeSet -----------------------------
    public static final int[] firstAttrIds = {
            16843173,
            16843551,
            16844359,
            2130903089,
            2130903743
    };
    /**
     * Like every group here, these ids run in ascending order with no repeats inside the group.
     */
    public static final int[] secondAttrIds = {
            2130903615,
            2130903616,
            2130903617,
            2130903618,
            2130903619,
            2130903620,
            2130903621,
            2130903622
    };
    public static final int[] thirdAttrIds = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130903613,
            2130903623,
            2130903624,
            2130903625,
            2130904432
    };
    /**
     * Each id here also appears in another group: the first two in secondAttrIds, the last in
     * thirdAttrIds.
     */
    public static final int[] fourthAttrIds = {
            2130903621,
            2130903622,
            2130903624
    };
    public static final int[] fifthAttrIds = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };
    /**
     * The first id is shared with firstAttrIds; final fixes only the array reference, so any
     * caller can still overwrite elements.
     */
    public static final int[] sixthAttrIds = {
            16843173,
            16844052
    };
    //>
}
