package app.typographic.typographic.statelisteners;

import android.widget.SeekBar;

/**
 * Seek bar listener whose callbacks all do nothing, so subclasses override only the events they
 * handle.
 */
public abstract class SimpleSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener
{
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser){

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
