package app.http;

import android.app.Application;

/**
 * Screen recording session handed to TopActivityChecker. There is no capture device here: this is a
 * plain stand-in that only drives the Controller (reset when recording starts, setData when it stops).
 */
public class CacheBuilder {
    private Application application;
    private int cacheDuration;
    private int maxCacheSize;
    private Controller controller;
    private boolean running;

    public void start() {
        running = true;
        if (controller != null) {
            controller.reset();
        }
    }

    public void stop() {
        if (running && controller != null) {
            controller.setData(null);
        }
        running = false;
    }

    public void cancel() {
        running = false;
    }

    public static class Builder {
        private final CacheBuilder cacheBuilder = new CacheBuilder();

        public Builder setApplication(Application application) {
            cacheBuilder.application = application;
            return this;
        }

        public Builder setCacheDuration(int cacheDuration) {
            cacheBuilder.cacheDuration = cacheDuration;
            return this;
        }

        public Builder setMaxCacheSize(int maxCacheSize) {
            cacheBuilder.maxCacheSize = maxCacheSize;
            return this;
        }

        public Builder setController(Controller controller) {
            cacheBuilder.controller = controller;
            return this;
        }

        public CacheBuilder build() {
            return cacheBuilder;
        }
    }
}
