/*
 * Converts between a double and java.time.Duration. new__4 builds a Duration from a seconds value
 * and a nanosecond adjustment, both derived from d by else__2, and try__5 recombines getSeconds
 * and getNano through goto__2 and else__2.d.
 */
package break_.x1.switch_;

import break_.j1.this__2;
import break_.n1.throws_.a;
import break_.q;
import break_.x1.const_;
import break_.x1.else__2;
import break_.x1.goto__2;

import java.time.Duration;

public final class new_ {
    @this__2
    @q(version = "1.3")
    @const_
    public static final Duration new__4(double d) {
        Duration ofSeconds = Duration.ofSeconds((long) else__2.abstract__2(d), else__2.interface__2(d));
        a.import__2(ofSeconds, "toComponents { seconds, …, nanoseconds.toLong()) }");
        return ofSeconds;
    }

    @this__2
    @q(version = "1.3")
    @const_
    public static final double try__5(Duration duration) {
        return else__2.d(goto__2.d(duration.getSeconds()), goto__2.transient__2(duration.getNano()));
    }
}
