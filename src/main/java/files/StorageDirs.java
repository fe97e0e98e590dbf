package files;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import app.log.AppContextHolder;

/**
 * The app's own folders under its external files directory (the internal files directory when
 * there is no external storage). Each getter creates its folder on demand and returns its path.
 */
public class StorageDirs {

    public static volatile StorageDirs instance;

    public static StorageDirs getInstance() {
        if (instance == null) {
            synchronized (StorageDirs.class) {
                if (instance == null) {
                    instance = new StorageDirs();
                }
            }
        }
        return instance;
    }

    public String getBaseDir() {
        Context context = AppContextHolder.getInstance().context;
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return dir(base);
    }

    /** head portraits (cropped) */
    public String getPortraitDir() {
        return dir(new File(getBaseDir(), "portrait"));
    }

    public String getPictureDir() {
        Context context = AppContextHolder.getInstance().context;
        File pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (pictures == null) {
            pictures = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        return dir(pictures);
    }

    /** copies of picked images */
    public String getStorageDir() {
        return dir(new File(getBaseDir(), "image"));
    }

    /** photos taken with the camera */
    public String getImageDirectory() {
        return dir(new File(getBaseDir(), "camera"));
    }

    private static String dir(File file) {
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }
}
