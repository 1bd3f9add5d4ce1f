package app.transform;

public enum DecodeFormat {
    @Deprecated
    ALWAYS_ARGB_8888,
    PREFER_ARGB_8888,
    PREFER_RGB_565;

    /**
     * DEFAULT is fixed to PREFER_RGB_565; ALWAYS_ARGB_8888 is deprecated and is not used here.
     */
    public static final DecodeFormat DEFAULT = DecodeFormat.PREFER_RGB_565;
}
