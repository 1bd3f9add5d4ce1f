package colorwheel;

/**
 * Stand-in for the colour-picker library's wheel (the library is not served): only its wheel
 * types are used; the replacement dialog lays its colours out in a grid whatever the type.
 */
public class ColorWheel {
    public enum WheelType {
        FLOWER
    }
}
