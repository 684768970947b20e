/* Stand-in for the game engine's native library libMyGame (cocos2d-x): the JNI methods that
 * com.alrifen.lty.homepage.MainActivity declares. No engine runs here; the values are kept. */
#include <jni.h>
#include <string.h>

static float geo_lat, geo_lon;
static int geo_set;
static int view_width, view_height;
static char user_id[128], user_name[256];

static void copy_string(JNIEnv *env, jstring s, char *out, size_t size) {
    out[0] = '\0';
    if (s == NULL) return;
    const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
    if (chars == NULL) return;
    strncpy(out, chars, size - 1);
    out[size - 1] = '\0';
    (*env)->ReleaseStringUTFChars(env, s, chars);
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}

/* Weather index for a place: 0 sunny, 1 snow, 2 rain, 3 haze. No weather service here: sunny. */
JNIEXPORT jint JNICALL Java_com_alrifen_lty_homepage_MainActivity_getWeather(JNIEnv *env, jobject thiz,
                                                                              jfloat lat, jfloat lon) {
    return 0;
}

JNIEXPORT void JNICALL Java_com_alrifen_lty_homepage_MainActivity_setGeoInfo(JNIEnv *env, jobject thiz,
                                                                              jfloat lat, jfloat lon) {
    geo_lat = lat;
    geo_lon = lon;
    geo_set = 1;
}

JNIEXPORT jint JNICALL Java_com_alrifen_lty_homepage_MainActivity_setAlmeViewSize(JNIEnv *env, jobject thiz,
                                                                                   jint width, jint height) {
    view_width = width;
    view_height = height;
    return 0;
}

JNIEXPORT void JNICALL Java_com_alrifen_lty_homepage_MainActivity_setupUserID(JNIEnv *env, jobject thiz,
                                                                               jstring id, jstring name) {
    copy_string(env, id, user_id, sizeof(user_id));
    copy_string(env, name, user_name, sizeof(user_name));
}
