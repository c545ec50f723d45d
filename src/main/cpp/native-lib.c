/*
 * native-lib: the app's own native code, with only the functions its screens call
 * (TestJNIActivity.stringFromJNI and JniUtils.alarmRequest).
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_renbevex_ess_view_activity_TestJNIActivity_stringFromJNI(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, "Hello from C");
}

/*
 * Alarm query request. Nothing in the code gives its frame beyond the name and the one field,
 * so the frame is kept plain: the request's fields in order, each big-endian: the serial
 * number sn as four bytes.
 */
JNIEXPORT jbyteArray JNICALL
Java_com_renbevex_ess_utils_jni_JniUtils_alarmRequest(JNIEnv *env, jobject thiz, jint sn) {
    jbyte frame[4];
    frame[0] = (jbyte) ((sn >> 24) & 0xff);
    frame[1] = (jbyte) ((sn >> 16) & 0xff);
    frame[2] = (jbyte) ((sn >> 8) & 0xff);
    frame[3] = (jbyte) (sn & 0xff);
    jbyteArray result = (*env)->NewByteArray(env, 4);
    (*env)->SetByteArrayRegion(env, result, 0, 4, frame);
    return result;
}
