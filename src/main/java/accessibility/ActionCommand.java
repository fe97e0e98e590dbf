/*
 * Abstract type that adds nothing to SportUtils; AccessibilityActionCompat names it as an argument
 * class.
 */
package accessibility;

public abstract class ActionCommand extends SportUtils {
}
