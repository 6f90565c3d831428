/*
 * decode returns the Base64 form of the string's UTF-8 bytes, using Android's default line
 * wrapping.
 */
package ua.obbevik.tools;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Encoder {
  public static String decode(String str) {
    return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
  }
}
