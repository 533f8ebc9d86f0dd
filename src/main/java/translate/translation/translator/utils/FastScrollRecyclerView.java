/*
 * A RecyclerView with an index sidebar: on its first draw it takes the sorted keys of its
 * adapter's position map as sections and works out the sidebar geometry. A touch inside the
 * sidebar picks the section under the finger and scrolls to the adapter position mapped to it. It
 * also sets currentSection and overlayShown, which FastScrollDecoration reads when drawing.
 * Releasing the touch posts a delayed message that clears the overlay.
 */
package translate.translation.translator.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

public class FastScrollRecyclerView extends RecyclerView {

    public boolean overlayShown = false;
    /**
     * These sizes are in dp and are turned into pixels with the display density in
     * computeSections, so changing them only takes effect when the sections are computed.
     */
    public static int itemHeightDp = 18;
    public static int baseWidthDp = 25;
    private Context context;
    public float sidebarLeft;
    public float sidebarTop;
    public float sidebarWidth;
    public float itemHeight;
    public String[] sections;
    public String currentSection;
    private boolean initialized = false;
    private Handler handler;

    public FastScrollRecyclerView(Context context) {
        super(context);
        this.context=context;
    }

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public FastScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
    }

    @Override
    public void onDraw(Canvas c) {
        // Sections are computed once, before super.onDraw runs the decorations. The adapter must
        // therefore be set and implement PositionMapAdapter by the first frame. Later changes to
        // its keys or to the view size are not picked up.
        if (!initialized)
            computeSections();
        super.onDraw(c);
    }

    private void computeSections() {
        Set<String> set = ((PositionMapAdapter) getAdapter()).getPositionMap().keySet();

        ArrayList<String> list = new ArrayList<>(set);
        Collections.sort(list);

        sections = new String[list.size()];
        int i=0;

        for (String s : list) {
            sections[i] = s;
            i++;
        }

        sidebarWidth = baseWidthDp * context.getResources().getDisplayMetrics().density;
        itemHeight = itemHeightDp * context.getResources().getDisplayMetrics().density;
        // At density 2, sidebarWidth is 50 px and itemHeight is 36 px. In a view 1080 px wide with
        // no right padding, sidebarLeft is 1080 - 60 = 1020.
        sidebarLeft = getWidth() - getPaddingRight() - (float)(sidebarWidth*1.2);
        // Centers the column vertically: with a height of 1800 and 26 sections, sidebarTop is
        // (1800 - 936) / 2 = 432.
        sidebarTop = (float)((getHeight() - (itemHeight * sections.length)) / 2.0);

        initialized = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent me) {
        float eventPosX = me.getX();
        // Measured from the top padding, as FastScrollDecoration draws the letters below it.
        float eventPosY = me.getY() - getPaddingTop();
        int position;
        switch (me.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The hit area starts one sidebar width left of sidebarLeft (970 px in the example
                // above) and spans the section column vertically; touches outside it go to normal
                // scrolling.
                if (((eventPosX < (sidebarLeft - sidebarWidth)) || (eventPosY < sidebarTop)) ||
                        ((eventPosY > (sidebarTop + (itemHeight * sections.length))))) {
                    return super.onTouchEvent(me);
                } else {
                    // A touch at y 500 gives floor((500 - 432) / 36) = 1, the second section. The
                    // clamps keep touches at the edges within the array.
                    int sectionNum = (int) Math.floor((eventPosY - sidebarTop) / itemHeight);
                    if (sectionNum < 0) {
                        sectionNum = 0;
                    }
                    if (sectionNum >= sections.length) {
                        sectionNum = sections.length - 1;
                    }
                    // Cancels a pending hide from an earlier release, so the overlay stays up for
                    // this new touch.
                    if (handler != null)
                        handler.removeMessages(0);
                    currentSection = sections[sectionNum];
                    overlayShown = true;
                    // The lookup uses the uppercased section, so only keys stored in uppercase
                    // resolve; any other key falls back to position 0.
                    position = ((PositionMapAdapter) getAdapter()).getPositionMap().containsKey(currentSection.toUpperCase()) ?
                            ((PositionMapAdapter) getAdapter()).getPositionMap().get(currentSection.toUpperCase()) : 0;
                    scrollToPosition(position);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_MOVE:

                // Once the overlay is up, moves are tracked even outside the sidebar, and the
                // clamps pin the section to the first or last one.
                if((overlayShown || ((eventPosX >= (sidebarLeft - sidebarWidth)) && (eventPosY >= sidebarTop)) &&
                        ((eventPosY <= (sidebarTop + (itemHeight * sections.length))))))
                {
                    int sectionNum = (int) Math.floor(((eventPosY ) - sidebarTop) / itemHeight);
                    if (sectionNum < 0) {
                        sectionNum = 0;
                    }
                    if (sectionNum >= sections.length) {
                        sectionNum = sections.length - 1;
                    }
                    currentSection = sections[sectionNum];
                    overlayShown = true;
                    position = ((PositionMapAdapter) getAdapter()).getPositionMap().containsKey(currentSection.toUpperCase()) ?
                            ((PositionMapAdapter) getAdapter()).getPositionMap().get(currentSection.toUpperCase()) : 0;
                    scrollToPosition(position);
                    invalidate();
                }
                else {
                    return super.onTouchEvent(me);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Each release or cancel creates a new handler that hides the overlay after 100 ms.
                handler = new HideOverlayHandler();
                handler.sendEmptyMessageDelayed(0, 100);
                if(!((eventPosX < (sidebarLeft - sidebarWidth)) || (eventPosY < sidebarTop) ||
                        (eventPosY > (sidebarTop + (itemHeight * sections.length)))))
                {
                    return true;
                }
                return super.onTouchEvent(me);
        }
        // Other actions are consumed.
        return true;
    }

    // Hides the section overlay shortly after the touch is released.
    private class HideOverlayHandler extends Handler {

        /**
         * Any message hides the overlay. The handler runs on the looper of the thread that created
         * it, which here is the thread handling touches.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            overlayShown = false;
            invalidate();
        }
    }

}
