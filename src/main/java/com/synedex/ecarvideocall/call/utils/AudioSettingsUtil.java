/*
 * Reads the music stream's maximum and current volume and reports whether the level is below a
 * quarter of the maximum, caching all three results in public static fields.
 */
package com.synedex.ecarvideocall.call.utils;

import android.app.Activity;
import android.media.AudioManager;

import com.synedex.ecarvideocall.call.logging.Logger;

public class AudioSettingsUtil {
  public static boolean isLowSettings = false;
  public static double max = 0.0D;
  public static double current = 0.0D;

  public static boolean isLowAudioSetting(Activity activity)
  {
    isLowSettings = false;
    AudioManager audioManager = (AudioManager)activity.getSystemService("audio");
    max = audioManager.getStreamMaxVolume(3);
    current = audioManager.getStreamVolume(3);
    Logger.error("service", "通话音量值：" + max + "-" + current);
    // With max 15 and current 3 the ratio is 0.2, so the setting is low; a max of 0 gives NaN or
    // infinity, which never tests below 0.25.
    if (current / max < 0.25D) {
      isLowSettings = true;
    }
    return isLowSettings;
  }
}
