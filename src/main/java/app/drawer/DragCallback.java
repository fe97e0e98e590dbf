/*
 * Handles horizontal drags for a DragLayout drawer through ViewDragHelper. Either the main view or
 * the left menu can be grabbed, and both update one shared offset, dragLayout.mainLeft, which is
 * kept within 0 to range. Each move turns that offset into a fraction from 0 to 1. The fraction
 * scales and shifts the menu and main groups of the MainActivity reached through the listener, and
 * it tints the layout background. When the finger lifts, the velocity or the position decides
 * whether the DragLayout opens or closes.
 */
package app.drawer;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.emoji2.text.v_2;

import com.amap.api.col._3l.n5;
import com.wellevo.j_style.activitys.main.MainActivity;
import com.wellevo.j_style.views.leftmenu.DragLayout;

import androidx.customview.widget.ViewDragHelper;

import app.view.anim.ViewGroupScaleAnimation;

import checks.NullChecks;

public final class DragCallback extends ViewDragHelper.Callback {
    /**
     * Holds all the drag state read and written here: mainLeft, range, width, height, status and
     * the two child views.
     */
    public final DragLayout dragLayout;

    public DragCallback(DragLayout fbDrawerLayout) {
        this.dragLayout = fbDrawerLayout;
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        // Any child can be captured by any pointer, so both the main view and the left view start
        // drags.
        return true;
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        // A nonzero range lets ViewDragHelper treat horizontal movement as a drag. The full layout
        // width is used for both views.
        return dragLayout.width;
    }

    @Override
    public final void onViewPositionChanged(View view, int i, int top, int dx, int dy) {
        DragLayout dragLayout = this.dragLayout;
        int temp;

        // When the main view moves, i is its new left edge and is stored directly. When the left
        // view moves, its dx is added, so dragging the menu shifts the main view by the same
        // amount.
        if (view == dragLayout.mainView) {
            dragLayout.mainLeft = i;
        } else {
            dragLayout.mainLeft += dx;
        }

        int left = dragLayout.mainLeft;

        // Clamps the offset into 0 to range. For example, with range 600, -20 becomes 0 and 650
        // becomes 600.
        if (left < 0) {
            dragLayout.mainLeft = 0;
        } else {
            temp = dragLayout.range;
            if (left > temp) {
                dragLayout.mainLeft = temp;
            }
        }

        left = dragLayout.mainLeft;

        LogUtils listener = dragLayout.dragListener;

        if (listener != null) {

            // Gives 0 when closed and 1 at full range. For example, left 300 with range 600 gives
            // 0.5.
            float fraction = (float)left / dragLayout.range;

            // The listener must be an n5 whose field a holds the MainActivity. Any other listener
            // type fails this cast.
            MainActivity activity = (MainActivity) (((n5)listener).a);

            v_2 binding = activity.mainBinding;

            if (binding != null) {

                ViewGroup leftGroup = ((DragLayout)binding.c).getVg_left();

                binding = activity.mainBinding;

                if (binding != null) {

                    ViewGroup mainGroup = ((DragLayout) binding.c).getVg_main();

                    // Shrinks the main group from 1.0 when closed to 0.7 when open. At fraction
                    // 0.5 the scale is 0.85.
                    float target = 1 - 0.3f * fraction;

                    // When needsProxy is set, the value goes into the view's
                    // ViewGroupScaleAnimation. The current bounds are captured into tmpBounds
                    // before the change, and invalidateBounds is called after it. Otherwise the
                    // platform setter is used. Both paths apply the same target.
                    if (ViewGroupScaleAnimation.needsProxy) {
                        ViewGroupScaleAnimation animation = ViewGroupScaleAnimation.getInstance(mainGroup);

                        // Skips the bounds work when the value is unchanged.
                        if (animation.scaleX != target) {

                            final Object attachedView = animation.viewRef.get();

                            if ((View)attachedView != null) {
                                animation.calcBounds(animation.tmpBounds, (View)attachedView);
                            }

                            animation.scaleX = target;

                            animation.invalidateBounds();
                        }
                    } else {
                        mainGroup.setScaleX(target);
                    }

                    if (ViewGroupScaleAnimation.needsProxy) {
                        ViewGroupScaleAnimation animation = ViewGroupScaleAnimation.getInstance(mainGroup);

                        if (animation.scaleY != target) {

                            final Object attachedView = animation.viewRef.get();

                            if ((View) attachedView != null) {
                                animation.calcBounds(animation.tmpBounds, (View) attachedView);
                            }

                            animation.scaleY = target;

                            animation.invalidateBounds();
                        }
                    } else {
                        mainGroup.setScaleY(target);
                    }


                    NullChecks.checkNotNull(leftGroup);

                    // The menu starts shifted left by its width / 2.2 and slides to 0 as fraction
                    // reaches 1. For a width of 440, the offset is -200, and at fraction 0.5 the
                    // translation is -100.
                    float offset = -(leftGroup.getWidth() / 2.2f);

                    target = (leftGroup.getWidth() / 2.2f * fraction) + offset;

                    if (ViewGroupScaleAnimation.needsProxy) {
                        ViewGroupScaleAnimation animation = ViewGroupScaleAnimation.getInstance(leftGroup);

                        if (animation.translateX != target) {

                            final Object attachedView = animation.viewRef.get();

                            if ((View) attachedView != null) {
                                animation.calcBounds(animation.tmpBounds, (View) attachedView);
                            }

                            animation.translateX = target;

                            animation.invalidateBounds();
                        }
                    } else {
                        leftGroup.setTranslationX(target);
                    }

                    // Scales the menu from 0.5 when closed up to 1.0 when open. At fraction 0.5
                    // the scale is 0.75.
                    target = (fraction * 0.5f) + 0.5f;

                    if (ViewGroupScaleAnimation.needsProxy) {
                        ViewGroupScaleAnimation animation = ViewGroupScaleAnimation.getInstance(leftGroup);

                        if (animation.scaleX != target) {
                            final Object attachedView = animation.viewRef.get();

                            if ((View)attachedView != null) {
                                animation.calcBounds(animation.tmpBounds, (View)attachedView);
                            }

                            animation.scaleX = target;

                            animation.invalidateBounds();
                        }
                    } else {
                        leftGroup.setScaleX(target);
                    }

                    if (ViewGroupScaleAnimation.needsProxy) {
                        ViewGroupScaleAnimation animation = ViewGroupScaleAnimation.getInstance(leftGroup);

                        if (animation.scaleY != target) {
                            final Object attachedView = animation.viewRef.get();

                            if ((View)attachedView != null) {
                                animation.calcBounds(animation.tmpBounds, (View)attachedView);
                            }

                            animation.scaleY = target;

                            animation.invalidateBounds();
                        }
                    } else {
                        leftGroup.setScaleY(target);
                    }

                    // The menu alpha equals the fraction. In the proxy path only the view is
                    // invalidated, because alpha does not change bounds.
                    if (ViewGroupScaleAnimation.needsProxy) {
                        ViewGroupScaleAnimation animation = ViewGroupScaleAnimation.getInstance(leftGroup);

                        if (animation.alpha != fraction) {
                            animation.alpha = fraction;

                            final Object attachedView = animation.viewRef.get();

                            if ((View)attachedView != null) {
                                ((View)attachedView).invalidate();
                            }
                        }
                    } else {
                        leftGroup.setAlpha(fraction);
                    }

                    // Blends each channel from opaque black to transparent black by the fraction.
                    // At 0.5, alpha is 255 + (int)(-127.5) = 128, and red, green and blue stay 0,
                    // which gives 0x80000000.
                    temp = Color.parseColor("#ff000000");

                    final int endColor = Color.parseColor("#00000000");

                    final int startAlpha = (temp >> 24) & 0x000000ff;
                    final int startRed = (temp >> 16) & 0x000000ff;
                    final int startGreen = (temp >> 8) & 0x000000ff;
                    final int startBlue = temp & 0x000000ff;


                    temp = ((startGreen + ((int)((float)((((endColor >> 8) & 0x000000ff) - startGreen) * fraction)))) << 8) | ((startAlpha + ((int)((float)(((endColor >> 24) & 0x000000ff) - startAlpha) * fraction))) << 24) | ((startRed + ((int)((float)(((endColor >> 16) & 0x000000ff) - startRed) * fraction))) << 16) | ((int)(((float)((endColor & 0x000000ff) - startBlue)) * fraction) + startBlue);
                    binding = activity.mainBinding;

                    if (binding != null) {
                        Drawable background = ((DragLayout)binding.c).getBackground();

                        if (background != null) {

                            // SRC_OVER draws the blended color over the background, so the
                            // background is fully darkened when closed and clear when open.
                            background.setColorFilter(temp, PorterDuff.Mode.SRC_OVER);
                        }
                        DragState lastStatus = dragLayout.status;

                        // Compares the status stored before getStatus() is called with the value
                        // it returns. A change to Close disables the left view, and a change to
                        // Open enables it.
                        if (lastStatus != dragLayout.getStatus() && dragLayout.status == DragState.Close) {
                            dragLayout.leftView.setEnabled(false);

                            dragLayout.dragListener.getClass();
                        } else if (lastStatus != dragLayout.getStatus() && dragLayout.status == DragState.Open) {
                            dragLayout.leftView.setEnabled(true);

                            dragLayout.dragListener.getClass();
                        }
                    } else {
                        // An unset binding is reported as an uninitialized property, and the throw
                        // stops the method from continuing.
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                } else {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
            } else {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
        }

        // After the left view is dragged, it is laid back at 0 to width and only the main view
        // moves. For example, with mainLeft 300 and width 1080, the main view is laid at 300 to
        // 1380.
        if (view == dragLayout.leftView) {
            dragLayout.leftView.layout(0, 0, dragLayout.width, dragLayout.height);
            dragLayout.mainView.layout(dragLayout.mainLeft, 0, dragLayout.width + dragLayout.mainLeft, dragLayout.height);
        }
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int i, int i1) {
        // Bounds are checked against the shared offset plus dx, not against the view's own
        // proposed left. For example, mainLeft 580, dx 30 and range 600 give 610, so 600 is
        // returned. Within range, the proposed left i passes through.
        int position = dragLayout.mainLeft + i1;
        if (position < 0) {
            return 0;
        }
        int i2 = dragLayout.range;
        return position > i2 ? i2 : i;
    }

    @Override
    public final void onViewReleased(View view, float v, float yvel) {
        DragLayout fbDrawerLayout = this.dragLayout;

        // Velocity decides first: a rightward fling opens and a leftward fling closes. Only at
        // zero velocity does the position decide.
        if (!(v > 0.0f)) {
            if (!(v < 0.0f)) {
                if (view == fbDrawerLayout.mainView) {
                    double mainLeft = (double) fbDrawerLayout.mainLeft;
                    Double.isNaN((double) fbDrawerLayout.range);
                    // A released main view opens once it is past 30% of range. With range 600, a
                    // mainLeft of 200 exceeds 180 and opens.
                    if (mainLeft > 0.3d * ((double) fbDrawerLayout.range)) {
                        fbDrawerLayout.open();
                        return;
                    }
                }
                if (view == fbDrawerLayout.leftView) {
                    double mainLeft = (double) fbDrawerLayout.mainLeft;
                    Double.isNaN((double) fbDrawerLayout.range);
                    // A released left view needs more than 70% of range to open. With range 600,
                    // that means a mainLeft above 420; anything less falls through to close.
                    if (mainLeft > 0.7d * ((double) fbDrawerLayout.range)) {
                        fbDrawerLayout.open();
                        return;
                    }
                }
                fbDrawerLayout.close();
                return;
            }
            fbDrawerLayout.close();
            return;
        }
        fbDrawerLayout.open();
    }
}
