package media;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;

import app.bluetooth.TaskRunnable;

import java.util.HashMap;

/**
 * Sounds of the find-phone alarm: TaskRunnable kind 18 loads every file under assets/alarm into
 * the SoundPool, key i being the i-th file that opened. Playing and stopping is done by the callers
 * (soundPool.play(soundIds.get(0), ...), autoPause()).
 */
public class MediaPlayerHelper {

    public final Context context;

    public MediaPlayer player;

    public boolean initialized;

    public SoundPool soundPool;

    public final HashMap<Integer, Integer> soundIds = new HashMap<>();

    public boolean playing;

    public MediaPlayerHelper(Context context) {
        this.context = context;
    }

    public void init() {
        player = new MediaPlayer();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        new TaskRunnable(18, this).run();
        initialized = true;
    }
}
