package nativetemplates;

/**
 * Stand-in for the native-ad template's style: it carries nothing.
 */
public class NativeTemplateStyle {
    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
