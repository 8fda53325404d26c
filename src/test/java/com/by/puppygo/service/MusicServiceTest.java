/*
 * A Robolectric test of MusicService. Started with a track's URI and an index, it plays the track.
 * The audio focus listener it registers pauses playback on a lasting or a transient loss and
 * resumes it on gain.
 */
package com.by.puppygo.service;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The music service: a track plays, losing audio focus pauses it and regaining focus resumes it. */
@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {

    @Test
    public void playsPausesOnFocusLossAndResumesOnGain() {
        Application app = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse("content://media/external/audio/media/7");
        // ShadowMediaPlayer needs media info for this data source before it can prepare it; here
        // it is a 60000 ms track with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ServiceController<MusicService> controller = Robolectric.buildService(MusicService.class,
                new Intent(app, MusicService.class).setData(uri).putExtra("index", 3)).create().startCommand(0, 1);
        MusicService service = controller.get();
        // The service keeps the index extra.
        assertEquals(3, service.index);
        assertTrue(service.mediaPlayer.isPlaying());

        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The listener from the service's last focus request; calling it directly acts as the
        // system's focus changes would.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(service.mediaPlayer.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(service.mediaPlayer.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT); // a call
        assertFalse(service.mediaPlayer.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(service.mediaPlayer.isPlaying());
        // Ends the service's lifecycle after the checks.
        controller.destroy();
    }
}
