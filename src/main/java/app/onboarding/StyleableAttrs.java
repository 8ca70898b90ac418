package app.onboarding;

/**
 * Arrays of attribute resource ids grouped per styleable, read positionally, so element order
 * matters.
 */
public final class StyleableAttrs {
    public static final int[] attrGroupA = new int[]{2130969471, 2130969476};
    public static final int[] attrGroupB = new int[]{2130968746, 2130969037, 2130969334};
    public static final int[] attrGroupC = new int[]{2130968927, 2130968928};
    public static final int[] attrGroupD = new int[]{2130969329, 2130969398, 2130969483};

    // The names the custom views read: FontTabLayout's selected and unselected text appearance, and
    // PlaceHolderView's circular flag, drawable and random visibility.
    public static final int[] fontTabLayoutAttrs = attrGroupA;
    public static final int[] placeHolderViewAttrs = attrGroupB;
}
