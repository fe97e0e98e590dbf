package media;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * Sounds of the find-phone alarm: every file under assets/alarm is loaded into the SoundPool,
 * key i being the i-th file that opened. Playing and stopping is done by the callers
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
        String[] files = null;
        try {
            files = context.getAssets().list("alarm");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (files != null) {
            int key = 0;
            for (String name : files) {
                try {
                    AssetFileDescriptor descriptor = context.getAssets().openFd("alarm" + File.separator + name);
                    soundIds.put(key++, soundPool.load(descriptor, 1));
                } catch (IOException e) {
                    Log.w("MediaPlayerHelper", "alarm/" + name + ": " + e.getMessage());
                }
            }
        }
        initialized = true;
    }
}
