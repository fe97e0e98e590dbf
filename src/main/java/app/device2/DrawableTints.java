package app.device2;

import app.bluetooth.TaskRunnable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.appcompat.widget.a0_2;
import androidx.appcompat.widget.r1_2;
import androidx.appcompat.widget.s2_2;
import androidx.appcompat.widget.s3;
import androidx.appcompat.widget.v0_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import util.ColorUtils;

import com.wellevo.j_style.views.SleepRectView;

import java.util.LinkedList;

import ui.ViewFinder;

/**
 * The constructor picks one of three unrelated layouts for these Object fields, and each use casts
 * them. getTintList casts the id fields to int[], so it needs variant 1. queueMessage casts queue,
 * handler and taskRunnable, so it needs the default variant.
 */
public final class DrawableTints {
    public static DrawableTints instance = null;
    public final Object extraIds;
    public final Object handler;
    public final Object queue;
    public final Object taskRunnable;
    public final Object tag;
    public Object tintIds;

    // Variant 1 fills the fields with the drawable id tables used for tinting;
    // any other value sets up the message queue.
    public DrawableTints(final int variant) {
        super();
        switch (variant) {
            case 1:
                this.tag = new int[] {R.drawable.abc_textfield_search_default_mtrl_alpha,
                        R.drawable.abc_textfield_default_mtrl_alpha, R.drawable.abc_ab_share_pack_mtrl_alpha};
                this.handler = new int[] {R.drawable.abc_ic_commit_search_api_mtrl_alpha,
                        R.drawable.abc_seekbar_tick_mark_material, R.drawable.abc_ic_menu_share_mtrl_alpha,
                        R.drawable.abc_ic_menu_copy_mtrl_am_alpha, R.drawable.abc_ic_menu_cut_mtrl_alpha,
                        R.drawable.abc_ic_menu_selectall_mtrl_alpha, R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
                this.queue = new int[] {R.drawable.abc_textfield_activated_mtrl_alpha,
                        R.drawable.abc_textfield_search_activated_mtrl_alpha,
                        R.drawable.abc_cab_background_top_mtrl_alpha, R.drawable.abc_text_cursor_material,
                        R.drawable.abc_text_select_handle_left_mtrl, R.drawable.abc_text_select_handle_middle_mtrl,
                        R.drawable.abc_text_select_handle_right_mtrl};
                this.tintIds = new int[] {R.drawable.abc_popup_background_mtrl_mult,
                        R.drawable.abc_cab_background_internal_bg, R.drawable.abc_menu_hardkey_panel_mtrl_mult};
                this.extraIds = new int[] {R.drawable.abc_tab_indicator_material,
                        R.drawable.abc_textfield_search_material};
                this.taskRunnable = new int[] {R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material,
                        R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim};
                return;
            default:
                this.tag = DrawableTints.class.getSimpleName();
                this.tintIds = null;
                this.taskRunnable = new TaskRunnable(20, this);
                this.extraIds = new byte[] {112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, 123, 124, 125, 126, 127, -128};
                this.handler = new Handler();
                this.queue = new v0_2();
                return;
        }
    }
    
    /**
     * This form stores views under field names that do not match them. Neither getTintList nor
     * queueMessage can use an instance built this way.
     */
    public DrawableTints(final ConstraintLayout extraIds, final TextView tag, final TextView taskRunnable, final TextView handler, final TextView queue, final SleepRectView tintIds) {
        super();
        this.tag = extraIds;
        this.handler = tag;
        this.queue = taskRunnable;
        this.tintIds = handler;
        this.extraIds = queue;
        this.taskRunnable = tintIds;
    }
    
    /**
     * Linear scan: an empty array gives false and a null array throws.
     */
    public static boolean contains(final int[] array, final int value) {
        for (int i = 0; i < array.length; ++i) {
            if (array[i] == value) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Colors pair by index with the four state sets on the last line. ColorStateList takes the
     * first matching state set, so reordering either array changes which color wins.
     */
    public static ColorStateList createButtonTint(final Context context, final int baseColor) {
        final int[] array = new int[4];
        final int highlight = s3.c(context, R.attr.colorControlHighlight);
        array[0] = s3.b(context, R.attr.colorButtonNormal);
        array[1] = ColorUtils.compositeColors(highlight, baseColor);
        array[2] = ColorUtils.compositeColors(highlight, baseColor);
        array[3] = baseColor;
        return new ColorStateList(new int[][] { s3.b, s3.d, s3.c, s3.f }, array);
    }
    
    /**
     * Builds the three layers a rating bar finds by id. Each layer is a square bitmap, sizeResId
     * pixels on a side.
     */
    public static LayerDrawable createRatingStar(final s2_2 cache, final Context context, final int sizeResId) {
        final int dimensionPixelSize = context.getResources().getDimensionPixelSize(sizeResId);
        final Drawable star = cache.f(context, R.drawable.abc_star_black_48dp);
        final Drawable halfStar = cache.f(context, R.drawable.abc_star_half_black_48dp);
        BitmapDrawable background;
        BitmapDrawable progress;
        if (star instanceof BitmapDrawable) {
            final BitmapDrawable source = (BitmapDrawable)star;
            // A bitmap star already at the target size is reused as the background. Progress wraps
            // the same bitmap in its own drawable, so the tile mode set below leaves the
            // background alone.
            if (source.getIntrinsicWidth() == dimensionPixelSize && source.getIntrinsicHeight() == dimensionPixelSize) {
                background = source;
                progress = new BitmapDrawable(source.getBitmap());
            }
            else {
                // Any other size or drawable type is drawn onto a fresh ARGB_8888 bitmap.
                final Bitmap bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
                final Canvas canvas = new Canvas(bitmap);
                star.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
                star.draw(canvas);
                background = new BitmapDrawable(bitmap);
                progress = new BitmapDrawable(bitmap);
            }
        }
        else {
            final Bitmap bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            star.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            star.draw(canvas);
            background = new BitmapDrawable(bitmap);
            progress = new BitmapDrawable(bitmap);
        }
        // Only the progress layer repeats along X; the other layers keep the default tile mode.
        progress.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable secondary;
        if (halfStar instanceof BitmapDrawable) {
            final BitmapDrawable halfSource = (BitmapDrawable)halfStar;
            if (halfSource.getIntrinsicWidth() == dimensionPixelSize && halfSource.getIntrinsicHeight() == dimensionPixelSize) {
                secondary = halfSource;
            }
            else {
                final Bitmap bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
                final Canvas canvas = new Canvas(bitmap);
                halfStar.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
                halfStar.draw(canvas);
                secondary = new BitmapDrawable(bitmap);
            }
        }
        else {
            final Bitmap bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            halfStar.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            halfStar.draw(canvas);
            secondary = new BitmapDrawable(bitmap);
        }
        // Array order is drawing order, back to front.
        final LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] { background, secondary, progress });
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }
    
    /**
     * Lazily builds the queue variant, which never holds the tint tables.
     */
    public static DrawableTints getInstance() {
        if (DrawableTints.instance == null) {
            synchronized (DrawableTints.class) {
                if (DrawableTints.instance == null) {
                    DrawableTints.instance = new DrawableTints(0);
                }
            }
        }
        return DrawableTints.instance;
    }
    
    public static void applyTint(final Drawable drawable, final int color) {
        final PorterDuff.Mode mode = a0_2.b;
        final int[] stateSet = r1_2.a;
        // mutate() keeps the filter from reaching other drawables that share this one's constant
        // state.
        final Drawable mutate = drawable.mutate();
        PorterDuffColorFilter filter;
        synchronized (a0_2.class) {
            filter = s2_2.h(color, mode);
        }
        mutate.setColorFilter(filter);
    }
    
    /**
     * Returns null when resId has no tint. Exact id checks run first, and spinner ids are answered
     * before any table is read.
     */
    public ColorStateList getTintList(final Context context, final int resId) {
        if (resId == R.drawable.abc_edit_text_material) {
            return ViewFinder.getColorStateList(context, R.color.abc_tint_edittext);
        }
        if (resId == R.drawable.abc_switch_track_mtrl_alpha) {
            return ViewFinder.getColorStateList(context, R.color.abc_tint_switch_track);
        }
        if (resId == R.drawable.abc_switch_thumb_material) {
            final int[][] states = new int[3][];
            final int[] colors = new int[3];
            final ColorStateList thumbColors = s3.d(context, R.attr.colorSwitchThumbNormal);
            // A stateful thumb list supplies the first and last colors. Otherwise both come from
            // colorSwitchThumbNormal, read through two different s3 helpers.
            if (thumbColors != null && thumbColors.isStateful()) {
                states[0] = s3.b;
                colors[0] = thumbColors.getColorForState(states[0], 0);
                states[1] = s3.e;
                colors[1] = s3.c(context, R.attr.colorControlActivated);
                states[2] = s3.f;
                colors[2] = thumbColors.getDefaultColor();
            }
            else {
                states[0] = s3.b;
                colors[0] = s3.b(context, R.attr.colorSwitchThumbNormal);
                states[1] = s3.e;
                colors[1] = s3.c(context, R.attr.colorControlActivated);
                states[2] = s3.f;
                colors[2] = s3.c(context, R.attr.colorSwitchThumbNormal);
            }
            return new ColorStateList(states, colors);
        }
        if (resId == R.drawable.abc_btn_default_mtrl_shape) {
            return createButtonTint(context, s3.c(context, R.attr.colorButtonNormal));
        }
        if (resId == R.drawable.abc_btn_borderless_material) {
            return createButtonTint(context, 0);
        }
        if (resId == R.drawable.abc_btn_colored_material) {
            return createButtonTint(context, s3.c(context, R.attr.colorAccent));
        }
        if (resId != R.drawable.abc_spinner_mtrl_am_alpha && resId != R.drawable.abc_spinner_textfield_background_material) {
            if (contains((int[])this.handler, resId)) {
                return s3.d(context, R.attr.colorControlNormal);
            }
            if (contains((int[])this.extraIds, resId)) {
                return ViewFinder.getColorStateList(context, R.color.abc_tint_default);
            }
            if (contains((int[])this.taskRunnable, resId)) {
                return ViewFinder.getColorStateList(context, R.color.abc_tint_btn_checkable);
            }
            if (resId == R.drawable.abc_seekbar_thumb_material) {
                return ViewFinder.getColorStateList(context, R.color.abc_tint_seek_thumb);
            }
            return null;
        }
        else {
            return ViewFinder.getColorStateList(context, R.color.abc_tint_spinner);
        }
    }
    
    public void queueMessage(final int type, final String title, String text) {
        // Null or empty text drops the message, even when a title is given.
        if (TextUtils.isEmpty((CharSequence)text)) {
            return;
        }
        // The title is cut to 48 bytes; the text gets what is left of 258 bytes.
        int titleBytes;
        String prefix;
        if (!TextUtils.isEmpty((CharSequence)title)) {
            // Bytes are counted one char at a time in the default charset. With 3-byte chars, 16
            // fit (48 bytes), the 17th ends the loop, and titleBytes keeps only what fit.
            int titleLength = 0;
            titleBytes = 0;
            for (final char c : title.toCharArray()) {
                final byte[] bytes = String.valueOf(c).getBytes();
                titleBytes += bytes.length;
                if (titleBytes > 48) {
                    titleBytes -= bytes.length;
                    break;
                }
                ++titleLength;
            }
            prefix = title.substring(0, titleLength);
        }
        else {
            prefix = "";
            titleBytes = 0;
        }
        // Example: a 10-char ASCII title uses 10 bytes, which leaves 248 for the text.
        final int maxTextBytes = 258 - titleBytes;
        int textLength = 0;
        int textBytes = 0;
        for (final char c : text.toCharArray()) {
            textBytes += String.valueOf(c).getBytes().length;
            if (textBytes > maxTextBytes) {
                break;
            }
            ++textLength;
        }
        text = text.substring(0, textLength);
        // The colon falls outside the byte budget computed above.
        if (!TextUtils.isEmpty((CharSequence)prefix)) {
            text = prefix + ":" + text;
        }
        final v0_2 obj = (v0_2)this.queue;
        // Type goes to c and text to d in the same step, which keeps their positions paired. Only
        // a message entering an empty d schedules taskRunnable, 50 ms later; while d holds
        // messages, new ones are only appended.
        if (((LinkedList) obj.d).isEmpty()) {
            ((LinkedList) obj.c).addLast(type);
            ((LinkedList) obj.d).addLast(text);
            this.tintIds = obj.d();
            ((Handler)this.handler).postDelayed((TaskRunnable)this.taskRunnable, 50L);
        }
        else {
            ((LinkedList) obj.c).addLast(type);
            ((LinkedList) obj.d).addLast(text);
        }
    }
}
