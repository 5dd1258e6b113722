/*
 * Returns a random UUID as 32 hex characters, without hyphens.
 */
package app.config;

import java.util.UUID;

public class UuidGenerator {
    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
