package dialog;

/**
 * Answers of a message dialog: the first button confirms, the second cancels; closing the
 * dialog in any way reports a dismiss.
 */
public interface SportDataListener {

    default void onConfirm() {}

    default void onCancel() {}

    default void onDismiss() {}
}
