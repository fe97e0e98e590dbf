package sync;

import app.device.BleModel;

/**
 * Listener of the Bluetooth adapter state: CommonManager.listeners holds these and StateReceiver
 * tells each one when Bluetooth comes on or goes off. The shared instance is the app's start step
 * (MyApplication.onCreate): it brings up the band model on the main thread, so the model's
 * handler runs on the main looper.
 */
public class SyncStep {

    public static volatile SyncStep instance;

    public static SyncStep getInstance() {
        if (instance == null) {
            synchronized (SyncStep.class) {
                if (instance == null) {
                    instance = new SyncStep();
                }
            }
        }
        return instance;
    }

    public void sync() {
        BleModel.getInstance();
    }

    /** Bluetooth is on. */
    public void onEnabled() {
    }

    /** Bluetooth is going off. */
    public void onDisabled() {
    }
}
