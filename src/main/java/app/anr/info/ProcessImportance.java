/*
 * Five importance levels: S, A, B, C and UNKNOWN.
 */
package app.anr.info;

public enum ProcessImportance {

        S,

        A,

        B,

        C,

        /**
         * 未知
         */
        UNKNOWN;
}
