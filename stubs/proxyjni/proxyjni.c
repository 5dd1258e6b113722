/*
 * Stand-in for the VPN tunnel's native library libproxyjni (the proxy core that com.ss.android.ui.LocalVpnService
 * drives through its native methods). It carries no traffic: it never reads the tun descriptor. It reports the
 * tunnel states the service waits for, through the service's own callback LocalVpnService.onConnectState(type,
 * json): startProxy reports connected (code 0, no delay or loss measured), stopProxy reports stopped (code 4),
 * closeProxy reports nothing.
 */
#include <jni.h>

static void report(JNIEnv *env, jobject service, const char *json) {
    jclass cls = (*env)->GetObjectClass(env, service);
    jmethodID onConnectState = (*env)->GetStaticMethodID(env, cls, "onConnectState", "(ILjava/lang/String;)V");
    if (onConnectState == NULL) {
        return;
    }
    (*env)->CallStaticVoidMethod(env, cls, onConnectState, (jint) 1, (*env)->NewStringUTF(env, json));
}

JNIEXPORT void JNICALL Java_com_ss_android_ui_LocalVpnService_startProxy(JNIEnv *env, jobject service,
        jstring proxyUrl, jint tunFd, jint mtu, jstring userId, jint id, jstring serverCfg, jstring downloadCfg,
        jstring customConf, jstring cacheDir) {
    report(env, service, "{\"code\":0,\"delay\":0,\"loss\":0}");
}

JNIEXPORT void JNICALL Java_com_ss_android_ui_LocalVpnService_stopProxy(JNIEnv *env, jobject service) {
    report(env, service, "{\"code\":4}");
}

JNIEXPORT void JNICALL Java_com_ss_android_ui_LocalVpnService_closeProxy(JNIEnv *env, jobject service) {
}
