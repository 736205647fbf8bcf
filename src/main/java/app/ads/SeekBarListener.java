/*
 * Forwards every progress change, whether the user made it or code did, to a callback.
 */
package app.ads;

import android.widget.SeekBar;

import app.listeners.PasswordOptionToggleCallback;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
  public final PasswordOptionToggleCallback onProgress;

  public SeekBarListener(PasswordOptionToggleCallback onProgress) {
    this.onProgress = onProgress;
  }

  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    if (seekBar != null) {
      // Reads getProgress from the bar instead of using the progress argument, then boxes it; a
      // null bar skips the callback.
      Integer current = seekBar.getProgress();
      this.onProgress.invoke(current);
    }

  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {
  }
}
