/*
 * The three drawer states that DragCallback compares to enable or disable the menu.
 */
package app.drawer;

public enum DragState {

    Drag, Open, Close

}
