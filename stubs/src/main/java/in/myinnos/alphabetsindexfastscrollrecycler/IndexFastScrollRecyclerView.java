// Stand-in for alphabetsindexfastscrollrecycler's IndexFastScrollRecyclerView
// (in.myinnos.alphabetsindexfastscrollrecycler, not served by Maven Central here): a RecyclerView
// that draws its adapter's sections (a SectionIndexer) as an index down the right edge; touching
// a letter scrolls to the first row of that section.
package in.myinnos.alphabetsindexfastscrollrecycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.RecyclerView;

public class IndexFastScrollRecyclerView extends RecyclerView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float indexWidth;
    private boolean scrollingByIndex;

    public IndexFastScrollRecyclerView(Context context) {
        this(context, null);
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The index is drawn in a fixed 20dp strip with dark grey 11sp letters, no bar background
        // and no preview of the touched letter, and attrs are ignored. The library's view lets its
        // index bar and preview be styled through XML attributes and setters.
        indexWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    private Object[] sections() {
        return getAdapter() instanceof SectionIndexer ? ((SectionIndexer) getAdapter()).getSections() : null;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Object[] sections = sections();
        if (sections == null || sections.length == 0) {
            return;
        }
        float step = (float) getHeight() / sections.length;
        for (int i = 0; i < sections.length; i++) {
            canvas.drawText(String.valueOf(sections[i]), getWidth() - indexWidth / 2, step * i + step / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Object[] sections = sections();
        boolean onIndex = event.getX() >= getWidth() - indexWidth;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            scrollingByIndex = onIndex && sections != null && sections.length > 0;
        }
        if (!scrollingByIndex) {
            return super.onTouchEvent(event);
        }
        int section = (int) (event.getY() / ((float) getHeight() / sections.length));
        section = Math.max(0, Math.min(sections.length - 1, section));
        scrollToPosition(((SectionIndexer) getAdapter()).getPositionForSection(section));
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            scrollingByIndex = false;
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && event.getX() >= getWidth() - indexWidth
                && sections() != null) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }
}
