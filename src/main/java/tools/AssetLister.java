package tools;

/**
 * The shared lister of asset folders: TaskRunnable kind 18 creates the one instance and lists
 * assets/alarm through it.
 */
public class AssetLister {

    public static volatile AssetLister instance;
}
