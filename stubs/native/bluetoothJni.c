/*
 * Stand-in for the native library "bluetoothJni" that
 * com.wellevo.library.common.bluetooth.CommonManager loads (the vendor's library is not to be had).
 * It answers the band's GATT names: init succeeds when given a context, a 16-bit name such as
 * "fff0" is expanded to a full UUID on the Bluetooth base UUID, and the descriptor is the standard
 * client characteristic configuration descriptor (0x2902). Nothing else is decoded here.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static jstring expand(JNIEnv *env, jstring name) {
    char buf[64];
    const char *s;
    if (name == NULL) return NULL;
    s = (*env)->GetStringUTFChars(env, name, NULL);
    if (s == NULL) return NULL;
    if (strlen(s) == 4) {
        snprintf(buf, sizeof buf, "0000%s-0000-1000-8000-00805f9b34fb", s);
    } else {
        snprintf(buf, sizeof buf, "%s", s);
    }
    (*env)->ReleaseStringUTFChars(env, name, s);
    return (*env)->NewStringUTF(env, buf);
}

JNIEXPORT jstring JNICALL
Java_com_wellevo_library_common_bluetooth_CommonManager_getServiceUUID(JNIEnv *env, jclass cls, jobject ctx, jstring name) {
    return ctx == NULL ? NULL : expand(env, name);
}

JNIEXPORT jstring JNICALL
Java_com_wellevo_library_common_bluetooth_CommonManager_getCharacteristicUUID(JNIEnv *env, jclass cls, jobject ctx, jstring name) {
    return ctx == NULL ? NULL : expand(env, name);
}

JNIEXPORT jstring JNICALL
Java_com_wellevo_library_common_bluetooth_CommonManager_getDescriptorUUID(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "00002902-0000-1000-8000-00805f9b34fb");
}

JNIEXPORT jboolean JNICALL
Java_com_wellevo_library_common_bluetooth_CommonManager_init(JNIEnv *env, jclass cls, jobject ctx) {
    return ctx != NULL ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT void JNICALL
Java_com_wellevo_library_common_bluetooth_CommonManager_onRelease(JNIEnv *env, jclass cls) {
}
