/*
 * Callback that receives one event timestamp as a long.
 */
package app.anr.info;

public interface NativeCallback { void
            onEvent(long timestamp);}
