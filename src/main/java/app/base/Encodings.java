package app.base;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Character sets used for encoding text to bytes.
 */
public final class Encodings {
    public static final Charset UTF8 = StandardCharsets.UTF_8;
}
