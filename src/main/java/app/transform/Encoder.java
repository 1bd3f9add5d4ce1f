/*
 * Writes a value to a stream and reports success; getId names the encoder.
 */
package app.transform;

import java.io.OutputStream;

public interface Encoder<T> {
    boolean encode(T data, OutputStream outputStream);

    String getId();
}
