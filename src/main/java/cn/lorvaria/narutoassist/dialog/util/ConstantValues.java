/*
 * Holds page indexes chained by +1 from zero, so home is 0, category 1, collect 2 and setting 3.
 */
package cn.lorvaria.narutoassist.dialog.util;

public class ConstantValues {
    public static final int HOME_FRAGMENT_INDEX = 0;
    public static final int CATEGORY_FRAGMENT_INDEX = HOME_FRAGMENT_INDEX + 1;
    public static final int COLLECT_FRAGMENT_INDEX = CATEGORY_FRAGMENT_INDEX + 1;
    public static final int SETTING_FRAGMENT_INDEX = COLLECT_FRAGMENT_INDEX + 1;
}
