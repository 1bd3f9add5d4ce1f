package app.transform;

import Q.l_2;

/**
 * Encoder for l_2 resources; it adds no methods of its own.
 */
public interface ResourceEncoder<T> extends Encoder<l_2<T>> {
}
