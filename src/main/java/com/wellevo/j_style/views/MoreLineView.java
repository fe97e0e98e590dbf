/*
 * Draws a multi-series integer line chart: grid columns come from a list of bottom labels, rows
 * come from the largest data value, and each point can show a nine-patch popup with its value.
 * setBottomTextList must run before setData, because it builds the x positions and setData checks
 * each series against the label count. onMeasure stores the view height and calls updateGrid,
 * which builds the row y positions and maps each value to a LinePoint in pointLists; setData also
 * calls updateGrid. onDraw reads xCoordinates, yCoordinates and pointLists, and onTouchEvent
 * selects the point whose popup the default popup mode draws.
 */
package com.wellevo.j_style.views;

import app.bluetooth.TaskRunnable;

import accessibility.SportUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.wellevo.j_style.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import widget.LinePoint;

public class MoreLineView extends View {
   
    /**
     * Both are set to true in the constructor, so maximum detection in setData and margin widening
     * in setBottomTextList are always active.
     */
    public final boolean autoMax, adjustMargin;
    /**
     * labelInterval means only every n-th bottom label is drawn; valueStep means only rows whose
     * value is a multiple of it get a y-axis label.
     */
    public int labelInterval, valueStep = 10;
    public int gridWidth;
    public int topMargin, leftMargin, bottomTextHeight, bottomTextLineHeight = 0;
    public final int defaultTopMargin;
    public int viewHeight;
    /**
     * One inner list of Integer per series. setBottomTextList resets it to null until setData
     * supplies new data.
     */
    public ArrayList dataList;
    public ArrayList bottomTextList;
    /**
     * xCoordinates holds one pixel x per bottom label column; yCoordinates holds one pixel y per
     * value row, top row first, so the last entry is the row for value 0.
     */
    public final ArrayList xCoordinates, yCoordinates;
    /**
     * Parallel to dataList: entry i holds the LinePoint objects for series i, reused across
     * updates rather than rebuilt.
     */
    public final ArrayList pointLists;
    public final Paint bottomTextPaint = new Paint(), leftTextPaint = new Paint();
    public final Paint popupTextPaint = new Paint();
    /**
     * Picked per series by index modulo the array length, so extra series cycle through the
     * colours; setData replaces it for colour types 0 to 2.
     */
    public String[] lineColors = {"#F29600", "#6EBCBA", "#D74337"};
    public LinePoint selectedPoint;
    public boolean showSelectedPopup, showYCoordinate = true;
    public final int[] popupIcons;
    public final int pointRadius, pointInnerRadius, verticalPadding;
    public final int gridColor;
    /**
     * 1 shows a popup on every point, 2 on each series' maximum and minimum, and any other value,
     * including the default 3, only on the touched point.
     */
    public int showPopup;
    public final int bottomMargin;
    public final int popupPadding, popupOffset, yLabelOffset;
    /**
     * Posted by updateGrid after the grid changes.
     */
    public final TaskRunnable invalidateRunnable = new TaskRunnable(22, this);
    
    public void setShowYCoordinate(boolean showYCoordinate) {
        this.showYCoordinate = showYCoordinate;
    }
    
    public void setShowPopup(int isShowPopup) {
        this.showPopup = isShowPopup;
    }
    
    public MoreLineView(Context context) {
        this(context, null);
    }
    
    public MoreLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.xCoordinates = new ArrayList<Integer>();
        this.yCoordinates = new ArrayList<Integer>();
        this.pointLists = new ArrayList<ArrayList>();
        this.autoMax = true;
        this.adjustMargin = true;
        this.topMargin = SportUtils.dpToPx(this.getContext(), 12.0F);
        // Two thirds of 45dp, taken after rounding to pixels, so integer division can drop up to
        // 2px: 135px / 3 * 2 = 90px.
        this.leftMargin = SportUtils.dpToPx(this.getContext(), 45.0F) / 3 * 2;
        this.gridWidth = SportUtils.dpToPx(this.getContext(), 45.0F);
        this.popupPadding = SportUtils.dpToPx(this.getContext(), 2.0F);
        this.popupOffset = SportUtils.dpToPx(this.getContext(), 5.0F);
        this.verticalPadding = SportUtils.spToPx(this.getContext(), 5.0F);
        this.bottomMargin = SportUtils.spToPx(this.getContext(), 22.0F);
        this.pointInnerRadius = SportUtils.dpToPx(this.getContext(), 1.0F);
        this.pointRadius = SportUtils.dpToPx(this.getContext(), 3.0F);
        this.defaultTopMargin = SportUtils.dpToPx(this.getContext(), 12.0F);
        this.gridColor = Color.parseColor("#EEEEEE");
        int bottomTextColor = Color.parseColor("#FFFFFF");
        // Horizontal shift applied to points, lines and bottom labels when y-axis labels are
        // drawn, so they clear the label column.
        this.yLabelOffset = this.pointRadius * 2;
        this.popupIcons = new int[]{R.drawable.popup_red, R.drawable.popup_blue, R.drawable.popup_green};
        this.showPopup = 3;
        this.showSelectedPopup = true;
        this.popupTextPaint.setAntiAlias(true);
        this.popupTextPaint.setColor(-1);
        this.popupTextPaint.setTextSize((float)SportUtils.spToPx(this.getContext(), 13.0F));
        this.popupTextPaint.setStrokeWidth(5.0F);
        this.popupTextPaint.setTextAlign(Align.CENTER);
        this.bottomTextPaint.setAntiAlias(true);
        this.bottomTextPaint.setTextSize((float)SportUtils.spToPx(this.getContext(), 12.0F));
        this.bottomTextPaint.setTextAlign(Align.CENTER);
        this.bottomTextPaint.setStyle(Style.FILL);
        this.bottomTextPaint.setColor(bottomTextColor);
        this.leftTextPaint.setAntiAlias(true);
        this.leftTextPaint.setTextSize((float)SportUtils.spToPx(this.getContext(), 12.0F));
        this.leftTextPaint.setTextAlign(Align.LEFT);
        this.leftTextPaint.setStyle(Style.FILL);
        this.leftTextPaint.setColor(bottomTextColor);
    }

    /**
     * Clears the current data, measures every label to find the tallest line height, the deepest
     * descent and the widest text, then fits the columns to the screen width. Note that
     * bottomTextLineHeight only ever grows across calls.
     */
    public void setBottomTextList(ArrayList<String> bottomTextList) {
        this.dataList = null;
        this.bottomTextList = bottomTextList;
        this.bottomTextHeight = 0;
        this.gridWidth = 0;
        int maxTextWidth = 0;
        String text = "";
        Rect bounds = new Rect();
        Iterator<String> textIterator = bottomTextList.iterator();
        while(textIterator.hasNext()) {
            String bottomText = textIterator.next();
            this.bottomTextPaint.getTextBounds(bottomText, 0, bottomText.length(), bounds);
            if(this.bottomTextLineHeight < bounds.height()) this.bottomTextLineHeight = bounds.height();
            if(this.adjustMargin && maxTextWidth < bounds.width()) {
                maxTextWidth = bounds.width();
                text = bottomText;
            }
            if(this.bottomTextHeight < Math.abs(bounds.bottom)) this.bottomTextHeight = Math.abs(bounds.bottom);
        }
        if(this.adjustMargin) {
            // The width a label needs is its text width plus one leading character, e.g. a 60px
            // widest label starting with a 10px glyph needs 70px.
            if(this.gridWidth < maxTextWidth) this.gridWidth = maxTextWidth + (int) this.bottomTextPaint.measureText(text, 0, 1);
            if(this.leftMargin < maxTextWidth / 2) this.leftMargin = maxTextWidth / 2;
        }
        int horizontalGridNum = this.getHorizontalGridNum();
        int textGridWidth = this.gridWidth;
        int contentWidth = SportUtils.getScreenWidth(this.getContext());
        // Columns are then stretched to fill the screen minus both margins, e.g. (1080 - 2*90) / 6
        // intervals = 150px; an interval is one less than the label count.
        this.gridWidth = (contentWidth - this.leftMargin * 2) / this.getHorizontalGridNum();
        // only every n-th bottom text is drawn so the texts keep the width they need
        this.labelInterval = textGridWidth / this.gridWidth + 1;
        // One x per label: interval count + 1, each leftMargin + gridWidth*i, e.g. 90, 240, 390, …
        // for 150px columns.
        this.xCoordinates.clear();
        for(int gridIndex = 0; gridIndex < horizontalGridNum + 1; ++gridIndex) {
            this.xCoordinates.add(Integer.valueOf(this.leftMargin + this.gridWidth * gridIndex));
        }
    }

    /**
     * Sets the series colours from colorType (any other value keeps the current colours), stores
     * the data, derives valueStep from the largest value, rebuilds the point layout and hides any
     * selected popup.
     */
    public final void setData(ArrayList mlineData, int colorType) {
        switch(colorType) {
        case 0:
            this.lineColors = new String[]{"#F29600"};
            break;
        case 1:
            this.lineColors = new String[]{"#3B8987", "#6EBCBA"};
            break;
        case 2:
            this.lineColors = new String[]{"#D74337"};
        }
        this.dataList = mlineData;
        for (ArrayList array : (ArrayList<ArrayList>) mlineData) {
            // A series may not have more values than there are labels, as each value index is used
            // as an index into xCoordinates; bottomTextList must already be set or this
            // dereferences null.
            if (array.size() > this.bottomTextList.size()) {
                throw new RuntimeException("dacer.LineView error: dataList.size() > bottomTextList.size() !!!");
            }
        }
        int max = 0;
        for (ArrayList arrayList : (ArrayList<ArrayList>) mlineData) {
            if (this.autoMax) {
                for (Integer integer : (ArrayList<Integer>) arrayList) {
                    if (max < integer) {
                        max = integer;
                    }
                }
            }
            // valueStep becomes the power of ten reached while max/10 exceeds it: max 95 gives 9 >
            // 1 → 10, then stops; max 250 gives 25 > 1 → 10, 25 > 10 → 100.
            this.valueStep = 1;
            while (max / 10 > this.valueStep) {
                this.valueStep *= 10;
            }
        }
        this.updateGrid();
        this.setMinimumWidth(0);
        // A fresh data set starts with no popup until the next touch release on a point.
        this.showSelectedPopup = false;
        this.postInvalidate();
    }

    /**
     * Number of column intervals: label count minus one but at least 1, e.g. 7 labels → 6, 1 label
     * → 1; 0 before any labels are set.
     */
    private int getHorizontalGridNum() {
        if(this.bottomTextList == null) return 0;
        else {
            int listSize = this.bottomTextList.size() - 1;
            return listSize < 1?1:listSize;
        }
    }

    /**
     * Height of a popup sized for a single digit: the rectangle spans text height + 12 +
     * 3*popupPadding, since popupOffset appears in both edges and cancels.
     */
    private int getPopupHeight() {
        Rect rect = new Rect();
        this.popupTextPaint.getTextBounds("9", 0, 1, rect);
        Rect popupRect = new Rect(-rect.width() / 2, -rect.height() - 12 - this.popupPadding * 2 - this.popupOffset, rect.width() / 2, this.popupPadding - this.popupOffset);
        return popupRect.height();
    }

    /**
     * One row per integer value: the largest value across all series plus one, but never fewer
     * than 4, e.g. a maximum of 7 gives 8 row intervals and 9 y positions.
     */
    private int getVerticalGridlNum() {
        int result = 4;
        if (this.dataList != null && !this.dataList.isEmpty()) {
            Iterator iterator = dataList.iterator();
            while (iterator.hasNext()) {
                for (Integer integer1: (ArrayList<Integer>) iterator.next()) {
                    if (result < 1 + integer1) {
                        result = integer1 + 1;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Builds one y per value row from the current viewHeight, then maps each value to a LinePoint
     * at its column x and row y, and schedules a redraw.
     */
    public final void updateGrid() {
        int verticalGridNum = this.getVerticalGridlNum();
        // rows lower than a popup need a larger top margin so the top popup stays visible
        boolean popupHeight = (this.viewHeight - this.topMargin - this.bottomTextLineHeight - this.verticalPadding) / (verticalGridNum + 2) < this.getPopupHeight();
        // The margin is reset first so a chart whose rows grow tall enough drops back to the
        // default margin.
        this.topMargin = this.defaultTopMargin;
        if (popupHeight) {
            this.topMargin = this.pointRadius + this.pointInnerRadius + this.getPopupHeight() + 2;
        }
        this.yCoordinates.clear();
        // Rows split the height left after margins and bottom text evenly: with 500px usable, a
        // 36px top margin and 5 intervals, y = 36, 136, 236, 336, 436, 536.
        for(int points = 0; points < verticalGridNum + 1; ++points) {
            this.yCoordinates.add(Integer.valueOf(this.topMargin + (this.viewHeight - this.topMargin - this.bottomTextLineHeight - this.verticalPadding - this.bottomMargin - this.bottomTextHeight) * points / verticalGridNum));
        }
        if(this.dataList != null && !this.dataList.isEmpty()) {
            // Point lists are rebuilt only when the series count changes; otherwise existing
            // points are kept so their positions can be updated in place.
            if(this.pointLists.size() == 0 || this.pointLists.size() != this.dataList.size()) {
                this.pointLists.clear();
                for(int points1 = 0; points1 < this.dataList.size(); ++points1) {
                    this.pointLists.add(new ArrayList());
                }
            }

            for(int lineIndex = 0; lineIndex < this.dataList.size(); ++lineIndex) {
                // Count of points the series already has; indexes below it are updated and indexes
                // at or above it get new LinePoint objects.
                int point = !((ArrayList)this.pointLists.get(lineIndex)).isEmpty()?((ArrayList)this.pointLists.get(lineIndex)).size():0;
                for(int value = 0; value < ((ArrayList)this.dataList.get(lineIndex)).size(); ++value) {
                    int x = ((Integer)this.xCoordinates.get(value)).intValue();
                    // Row index is verticalGridNum - value, so value 0 maps to the last (lowest)
                    // row and the maximum to a higher one, e.g. value 7 with 8 intervals → index
                    // 1. Values must lie in 0..verticalGridNum.
                    int y = ((Integer)this.yCoordinates.get(verticalGridNum - ((Integer)((ArrayList)this.dataList.get(lineIndex)).get(value)).intValue())).intValue();
                    if(value > point - 1) {
                        ((ArrayList)this.pointLists.get(lineIndex)).add(new LinePoint(this, x, x, y, (Integer)((ArrayList)this.dataList.get(lineIndex)).get(value), lineIndex));
                    } else {
                        Integer newValue = (Integer)((ArrayList)this.dataList.get(lineIndex)).get(value);
                        // An existing point keeps its current x and y; only its target position
                        // and value change.
                        LinePoint linePoint = (LinePoint) ((ArrayList)this.pointLists.get(lineIndex)).get(value);
                        linePoint.targetX = x;
                        linePoint.targetY = y;
                        linePoint.value = newValue;
                        ((ArrayList)this.pointLists.get(lineIndex)).set(value, linePoint);
                    }
                }

                // Drops trailing points when the new series is shorter than before, removing from
                // the end one at a time.
                for(int y1 = ((ArrayList) pointLists.get(lineIndex)).size() - ((ArrayList) dataList.get(lineIndex)).size(), removeIndex = 0; removeIndex < y1; ++removeIndex) {
                    ((ArrayList)this.pointLists.get(lineIndex)).remove(((ArrayList)this.pointLists.get(lineIndex)).size() - 1);
                }
            }

        }
        // Removing before posting leaves at most one pending copy of the runnable in the message
        // queue.
        this.removeCallbacks(this.invalidateRunnable);
        this.post(this.invalidateRunnable);
    }

    /**
     * Width is the column layout's natural width adjusted by the width spec; height is taken only
     * from an EXACTLY height spec. The grid is rebuilt for that height on every measure pass.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int horizontalGridNum = this.getHorizontalGridNum();
        // Natural width: all column intervals plus the left margin on both sides.
        int w = this.gridWidth * horizontalGridNum + this.leftMargin * 2;
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY (use the given size) and -2147483648 is
        // MeasureSpec.AT_MOST (cap at the given size); UNSPECIFIED keeps the natural width.
        switch(widthMode) {
        case 1073741824:
            w = widthSize;
            break;
        case -2147483648:
            w = Math.min(w, widthSize);
        }
        widthSize = 0;
        // The width variables are reused for the height. Height starts at 0, so under AT_MOST
        // min(0, size) stays 0, and under UNSPECIFIED it also stays 0; only EXACTLY yields a
        // non-zero height.
        widthMode = View.MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        switch(heightMode) {
        case 1073741824:
            widthSize = widthMode;
            break;
        case -2147483648:
            widthSize = Math.min(widthSize, widthMode);
        }

        this.viewHeight = widthSize;
        this.updateGrid();
        this.setMeasuredDimension(w, this.viewHeight);
    }

    /**
     * Draws in layers: y-axis labels and the vertical axis, the baseline and bottom labels, then
     * series lines, point dots, and finally the popups chosen by showPopup, so popups sit on top.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        Paint gridPaint = new Paint();
        gridPaint.setStyle(Style.STROKE);
        gridPaint.setStrokeWidth((float) SportUtils.dpToPx(this.getContext(), 1.0F));
        gridPaint.setColor(this.gridColor);
        int yHelpersSize = this.yCoordinates.size();
        // Tracks the widest y label drawn, starting at 2*yLabelOffset, so the vertical axis is
        // placed just right of the label column.
        int xHelpersSize = this.yLabelOffset * 2;
        int focusIndex = yHelpersSize - 1;
        int topOffset = 0;
        int rowCount = yHelpersSize;
        for(topOffset = 0; topOffset < rowCount; ++topOffset) {
            // The row at index i stands for value size-1-i; only multiples of valueStep are
            // labelled, e.g. with 251 rows and step 10 the labels are 250, 240, … 0.
            if((yHelpersSize - 1 - topOffset) % this.valueStep == 0) {
                int currY = (Integer)this.yCoordinates.get(topOffset);
                int currValue = yHelpersSize - topOffset - 1;
                String text = null;
                boolean show1000s = currValue / 1000 > 0;
                // Values of 1000 or more are shown in whole thousands by integer division, e.g.
                // 2500 → "2k".
                text = show1000s?String.valueOf(currValue / 1000) + "k":String.valueOf(currValue);
                if(this.showYCoordinate) {
                    canvas.drawText(text, 0.0F, (float)currY, this.leftTextPaint);
                    int textWidth = 0;
                    if(text != null && text.length() > 0) {
                        int textLength = text.length();
                        float[] widths = new float[textLength];
                        this.leftTextPaint.getTextWidths(text, widths);
                        for(int i = 0; i < textLength; ++i) {
                            textWidth += (int)Math.ceil((double)widths[i]);
                        }
                    }
                    if(xHelpersSize < textWidth) {
                        xHelpersSize = textWidth;
                    }
                }
            }
        }
        // The last y entry is the value-0 row; the axis and baseline extend bottomMargin below it.
        int lineTopY = ((Integer)this.yCoordinates.get(focusIndex)).intValue();
        canvas.drawLine((float) (xHelpersSize + 6), 0.0F, (float) (xHelpersSize + 6), (float) (lineTopY + this.bottomMargin), gridPaint);
        if(this.bottomTextList != null) {
            for(int linePaint = 0; linePaint < this.bottomTextList.size(); ++linePaint) {
                // Label x matches the point x of the same column, including the shift applied when
                // y labels are shown.
                int pointsSize = this.leftMargin + this.gridWidth * linePaint;
                if(this.showYCoordinate) {
                    pointsSize += this.yLabelOffset;
                }
                canvas.drawLine((float) (xHelpersSize + 3), (float) (lineTopY + this.bottomMargin), (float) this.getWidth(), (float)(lineTopY + this.bottomMargin), gridPaint);
                if(linePaint % this.labelInterval == 0) {
                    canvas.drawText((String)this.bottomTextList.get(linePaint), (float)pointsSize, (float)(this.viewHeight - this.bottomTextHeight), this.bottomTextPaint);
                }
            }
        }

        Paint dataLinePaint = new Paint();
        dataLinePaint.setAntiAlias(true);
        dataLinePaint.setStrokeWidth((float) SportUtils.dpToPx(this.getContext(), 1.0F));
        int lineOffset = 0;
        if(this.showYCoordinate) {
            lineOffset = this.yLabelOffset;
        }

        // Each series is drawn as segments between consecutive points; a series with fewer than
        // two points draws no segment.
        for(int lineIndex = 0; lineIndex < this.pointLists.size(); ++lineIndex) {
            dataLinePaint.setColor(Color.parseColor(this.lineColors[lineIndex % this.lineColors.length]));
            for(int pointIndex = 0; pointIndex < ((ArrayList) pointLists.get(lineIndex)).size() - 1; ++pointIndex) {
                int startX = lineOffset + (int) ((LinePoint) ((ArrayList) pointLists.get(lineIndex)).get(pointIndex)).x;
                int startY = (int) ((LinePoint) ((ArrayList) pointLists.get(lineIndex)).get(pointIndex)).y;
                int stopX = lineOffset + (int) ((LinePoint) ((ArrayList) pointLists.get(lineIndex)).get(pointIndex + 1)).x;
                int stopY = (int) ((LinePoint) ((ArrayList) pointLists.get(lineIndex)).get(pointIndex + 1)).y;
                canvas.drawLine((float) startX, (float) startY, (float) stopX, (float) stopY, dataLinePaint);
            }
        }

        Paint pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        Paint pointInnerPaint = new Paint(pointPaint);
        pointInnerPaint.setColor(Color.parseColor("#FFFFFF"));
        int pointOffset = 0;
        if(this.showYCoordinate) {
            pointOffset = this.yLabelOffset;
        }

        // Each point is a dot in the series colour with a smaller white dot on top.
        if(!this.pointLists.isEmpty()) {
            for(int lineIndex = 0; lineIndex < this.pointLists.size(); ++lineIndex) {
                pointPaint.setColor(Color.parseColor(this.lineColors[lineIndex % this.lineColors.length]));
                Iterator pointIterator = ((ArrayList) pointLists.get(lineIndex)).iterator();
                while(pointIterator.hasNext()) {
                    LinePoint points = (LinePoint) pointIterator.next();
                    canvas.drawCircle((float) (pointOffset + (int) points.x), (float) points.y, (float) this.pointRadius, pointPaint);
                    canvas.drawCircle((float) (pointOffset + (int) points.x), (float) points.y, (float) this.pointInnerRadius, pointInnerPaint);
                }
            }
        }

        for(int lineIndex = 0; lineIndex < this.pointLists.size(); ++lineIndex) {
            // updateGrid keeps dataList and pointLists index-aligned. An empty line is skipped, as
            // Collections.max and min would throw NoSuchElementException on it.
            if (((ArrayList) dataList.get(lineIndex)).isEmpty()) continue;
            // Both extremes are taken from dataList, so they are the values to match against each
            // LinePoint.value.
            int max =  Collections.max((Collection<Integer>) dataList.get(lineIndex));
            int min =  Collections.min((Collection<Integer>) dataList.get(lineIndex));
            String text;
            Point p;
            int resId;
            Iterator pointIterator = ((ArrayList) pointLists.get(lineIndex)).iterator();
            while(pointIterator.hasNext()) {
                LinePoint linePoint = (LinePoint) pointIterator.next();
                // 1: popup on every point, 2: on the maximum and minimum, otherwise on the touched point
                switch(showPopup) {
                case 1:
                    text = String.valueOf(linePoint.value);
                    p = new Point(pointOffset + (int) linePoint.x, (int) linePoint.y);
                    resId = popupIcons[lineIndex % 3];
                    drawPopup(canvas, text, p, resId);
                    break;
                case 2:
                    // On a flat series the maximum equals the minimum, so both checks match and
                    // each point gets two identical popups.
                    if(linePoint.value == max) drawPopup(canvas, String.valueOf(linePoint.value), new Point(pointOffset + (int) linePoint.x, (int) linePoint.y), this.popupIcons[lineIndex % 3]);
                    if (linePoint.value == min) {
                        text = String.valueOf(linePoint.value);
                        p = new Point(pointOffset + (int) linePoint.x, (int) linePoint.y);
                        resId = this.popupIcons[lineIndex % 3];
                        drawPopup(canvas, text, p, resId);
                    }
                    break;
                default:
                    // The selected point's popup uses the red nine-patch, decoded from the
                    // resource on every draw, whatever series the point belongs to.
                    if (this.showSelectedPopup && this.selectedPoint != null) {
                        String selectedText = String.valueOf(this.selectedPoint.value);
                        Point selectedPosition = new Point((int) this.selectedPoint.x, (int) this.selectedPoint.y);
                        boolean isSingleText = selectedText.length() == 1;
                        // Single-character values get wider side padding (8dp instead of 5dp) so a
                        // one-digit popup is not narrower than its nine-patch art.
                        int nineOffset = SportUtils.dpToPx(this.getContext(), isSingleText ? 8.0F : 5.0F);
                        int popupX = selectedPosition.x;
                        if (this.showYCoordinate) {
                            popupX += this.yLabelOffset;
                        }
                        int popupY = selectedPosition.y - SportUtils.dpToPx(this.getContext(), 5.0F);
                        Rect textRect = new Rect();
                        this.popupTextPaint.getTextBounds(selectedText, 0, selectedText.length(), textRect);
                        Rect popupRect = new Rect(
                                popupX - textRect.width() / 2 - nineOffset,
                                popupY - textRect.height() - 12 - this.popupPadding * 2 - this.popupOffset,
                                textRect.width() / 2 + popupX + nineOffset,
                                popupY + this.popupPadding - this.popupOffset);
                        Bitmap b = BitmapFactory.decodeResource(this.getResources(), R.drawable.popup_red);
                        byte[] chunk = b.getNinePatchChunk();
                        NinePatchDrawable d = new NinePatchDrawable(b, chunk, new Rect(), null);
                        d.setBounds(popupRect);
                        d.draw(canvas);
                        canvas.drawText(selectedText, (float)popupX, (float)(popupY - 12 - this.popupOffset), this.popupTextPaint);
                    }
                }
            }
        }
    }

    /**
     * Draws a nine-patch bubble centred horizontally on the point and raised 5dp above it, sized
     * to the text plus padding, then draws the text centred inside it.
     */
    public final void drawPopup(Canvas canvas, String text, Point point, int popupIcon) {
        boolean isSingleText = text.length() == 1;
        int nineOffset = SportUtils.dpToPx(this.getContext(), isSingleText ? 8.0F : 5.0F);
        int px = point.x;
        int py = point.y - SportUtils.dpToPx(this.getContext(), 5.0F);
        Rect textRect = new Rect();
        this.popupTextPaint.getTextBounds(text, 0, text.length(), textRect);
        // Left and right edges are text half-width plus nineOffset from the centre; the top rises
        // by text height + 12 + 2*popupPadding + popupOffset and the bottom sits popupPadding -
        // popupOffset below py.
        Rect popupRect = new Rect(px - textRect.width() / 2 - nineOffset,
                py - textRect.height() - 12 - this.popupPadding * 2 - this.popupOffset,
                textRect.width() / 2 + px + nineOffset,
                py + this.popupPadding - this.popupOffset);
        // The resource must be a nine-patch, as the drawable is cast to NinePatchDrawable.
        NinePatchDrawable drawable = (NinePatchDrawable)this.getResources().getDrawable(popupIcon);
        drawable.setBounds(popupRect);
        drawable.draw(canvas);
        canvas.drawText(text, (float)px, (float)(py - 12 - this.popupOffset), this.popupTextPaint);
    }

    /**
     * Hit-tests the touch against a square around every point. A press (action 0, ACTION_DOWN)
     * selects the point, and a release (action 1, ACTION_UP) inside any point's square turns the
     * selected popup on.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Point point = new Point();
        point.x = (int) event.getX();
        point.y = (int) event.getY();
        Region region = new Region();
        // Half a column wide, but at least 30px, e.g. 150px columns give a 75px half-side.
        int clickRadius = this.gridWidth / 2 < 30 ? 30 : this.gridWidth / 2;
        if(this.pointLists != null || !this.pointLists.isEmpty()) {
            Iterator lineIterator = this.pointLists.iterator();

            while(lineIterator.hasNext()) {
                ArrayList arrayList = (ArrayList)lineIterator.next();
                Iterator pointIterator = arrayList.iterator();

                while(pointIterator.hasNext()) {
                    LinePoint linePoint = (LinePoint)pointIterator.next();
                    int x1 = (int)linePoint.x;
                    int y1 = (int)linePoint.y;
                    region.set(x1 - clickRadius, y1 - clickRadius, x1 + clickRadius, y1 + clickRadius);
                    if(region.contains(point.x, point.y) && event.getAction() == 0) {
                        // Later series and later points overwrite earlier matches, so where
                        // squares overlap the last point in iteration order wins.
                        this.selectedPoint = linePoint;
                    } else if(event.getAction() == 1 && region.contains(point.x, point.y)) {
                        this.showSelectedPopup = true;
                    }
                }
            }
        }

        // Only press and release trigger a redraw; move events change nothing here.
        if(event.getAction() == 0 || event.getAction() == 1) {
            this.postInvalidate();
        }

        // Returning true consumes the gesture, so the view keeps receiving the later events,
        // including the release.
        return true;
    }

}
