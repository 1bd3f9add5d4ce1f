/*
 * Declares an empty abstract generic base class with no state or behavior.
 */
package app.core;

public abstract class Wrapper<T> {
}
