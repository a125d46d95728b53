// Part of the phone stand-in: Android's GL binding needs native code that the host lacks; this one
// stands in for it, only so that EGL10's constants can be made. Tests put it ahead of android-all.
package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

/**
 * Unlike Android's GLImpl, implements no GL10 or GL11 methods.
 */
public class GLImpl implements GL {
}
