/*
 * Stand-in for the Qiniu cloud-storage SDK's upload configuration: the zone (where uploads go) and the resume
 * recorder.
 */
package com.qiniu.android.storage;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.persistent.FileRecorder;

public class Configuration {

    public final FixedZone zone;
    public final FileRecorder recorder;
    public final KeyGenerator keyGenerator;

    private Configuration(Builder builder) {
        zone = builder.zone;
        recorder = builder.recorder;
        keyGenerator = builder.keyGenerator;
    }

    public static class Builder {
        private FixedZone zone = FixedZone.zone0;
        private FileRecorder recorder;
        private KeyGenerator keyGenerator;

        public Builder zone(FixedZone zone) {
            this.zone = zone;
            return this;
        }

        public Builder recorder(FileRecorder recorder, KeyGenerator keyGenerator) {
            this.recorder = recorder;
            this.keyGenerator = keyGenerator;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
