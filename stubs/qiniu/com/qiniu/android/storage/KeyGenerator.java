/*
 * Stand-in for the Qiniu cloud-storage SDK's resume-record key maker.
 */
package com.qiniu.android.storage;

import java.io.File;

public interface KeyGenerator {

    String gen(String key, File file);
}
