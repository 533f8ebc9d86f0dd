/*
 * Paints the fast-scroll sidebar and, while a section is being dragged, a dimmed overlay showing
 * that section's letter. All geometry and state come from the public fields of the
 * FastScrollRecyclerView it is attached to. That view computes them before calling super.onDraw.
 * The decoration must only be added to that view type, or the cast fails.
 */
package translate.translation.translator.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

import translate.translation.translator.R;

public class FastScrollDecoration extends RecyclerView.ItemDecoration {

    private Context context;

    public FastScrollDecoration(Context context) {
        this.context = context;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        FastScrollRecyclerView scrollView = (FastScrollRecyclerView) parent;

        float sidebarWidth = scrollView.sidebarWidth;
        float sidebarLeft = scrollView.sidebarLeft;
        float itemHeight = scrollView.itemHeight;
        float sidebarTop = scrollView.sidebarTop;
        String[] sections = scrollView.sections;
        String currentSection = scrollView.currentSection;
        boolean overlayShown = scrollView.overlayShown;

        //draw rect
        if (currentSection != null & overlayShown && !currentSection.equals("")) {
            Paint dimPaint = new Paint();
            dimPaint.setColor(Color.BLACK);
            dimPaint.setAlpha(100);

            Rect rect = new Rect(0, 0,  parent.getWidth(), parent.getHeight());
            c.drawRect(rect, dimPaint);
        }

        if (currentSection != null & overlayShown && !currentSection.equals("")) {
            float textSize = context.getResources().getDimension(R.dimen.fast_scroll_overlay_text_size);
            Paint overlayPaint = new Paint();
            overlayPaint.setColor(Color.WHITE);
            overlayPaint.setTextSize(textSize);
            overlayPaint.setAntiAlias(true);
            overlayPaint.setFakeBoldText(true);
            overlayPaint.setStyle(Paint.Style.FILL);
            // Subtracting the text size estimates the glyph width and places one capital letter
            // roughly at the center. yPos is the baseline, so the letter sits just above the
            // middle.
            int xPos = (c.getWidth() - (int) textSize)/2;
            int yPos = c.getHeight()/2;

            c.drawText(currentSection.toUpperCase(),xPos, yPos,overlayPaint);
        }

        //draw text
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        for(int i = 0; i < sections.length; i++) {
            if (currentSection != null & overlayShown && !currentSection.equals("") && currentSection != null && sections[i].toUpperCase().equals(currentSection.toUpperCase())) {
                paint.setColor(Color.BLACK);
                paint.setAlpha(255);
                paint.setFakeBoldText(true);
                paint.setTextSize(sidebarWidth / 2);
                // Each label's baseline sits at the bottom of its slot. With itemHeight 36 px,
                // sidebarTop 432 and no padding, section 0 lands at 468 and section 1 at 504.
                c.drawText(sections[i].toUpperCase(), sidebarLeft + paint.getTextSize() / 2, parent.getPaddingTop() + sidebarTop + ((i + 1) * itemHeight), paint);
                paint.setTextSize(sidebarWidth);
                // The bullet marks the active section; it is drawn left of the letter at the
                // larger, sidebar-width size.
                c.drawText("\u2022", sidebarLeft - paint.getTextSize() / 3, parent.getPaddingTop() + sidebarTop + ((i + 1) * itemHeight) + itemHeight / 3, paint);
            } else {
                paint.setColor(Color.BLUE);
                paint.setAlpha(200);
                paint.setFakeBoldText(false);
                paint.setTextSize(sidebarWidth / 2);
                c.drawText(sections[i].toUpperCase(), sidebarLeft + paint.getTextSize() / 2, parent.getPaddingTop() + sidebarTop + ((i + 1) * itemHeight), paint);
            }


        }
    }
}
