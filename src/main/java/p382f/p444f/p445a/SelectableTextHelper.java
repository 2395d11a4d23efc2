/*
 * Lets a TextView show a highlighted selection range with two draggable round handles, each drawn
 * by a HandleView inside its own PopupWindow. Callers go through Builder, then selectText or
 * selectAll, which only store a pending range and set needsUpdate. The PreDrawListener applies
 * that range before the next draw: it sets cursor offsets, moves one shared BackgroundColorSpan
 * and places the handles. Cursor offsets in selection are kept one above character indices, and
 * getSelectionRange converts them back. ScrollListener hides the handles and tracks scroll
 * offsets, and UpdateRunnable, reposted with a 100 ms delay on every pre-draw while scrolling,
 * recomputes them once frames stop. destroy must be the last call, as it nulls the view, text and
 * handles.
 */
package p382f.p444f.p445a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.util.Pair;

import app.typographic.typographic.R;

import p382f.p444f.p445a.p446d.Cursor;
import p382f.p444f.p445a.p446d.SelectionInfo;
import p382f.p444f.p445a.p447e.ScreenUtil;

/**
 * 可选择文本的帮助类
 */
public class SelectableTextHelper {

    /**
     * 上下文
     */
    private Context context;

    /**
     * 选择的颜色
     */
    private final int selectionColor;

    /**
     * 手柄的大小
     */
    private final int handleSize;

    /**
     * 手柄填充
     */
    private int handlePadding = 0;

    /**
     * 用于选择文本的视图
     */
    private TextView textView;
    /**
     * 可设置样式的文本
     */
    private Spannable spannable;

    /**
     * Cached observer; getViewTreeObserver replaces it once it is null or no longer alive, so
     * listeners are added to and removed from a live observer.
     */
    private ViewTreeObserver viewTreeObserver;

    /**
     * 监听选择改变
     */
    private OnSelectedListener selectedListener;

    /**
     * Scroll offsets recorded by ScrollListener, taken from the parent when it is scrolled and
     * otherwise from the TextView itself; subtracted from layout coordinates to get visible
     * positions.
     */
    private int offsetX;
    private int offsetY;
    /**
     * Reused buffer for getLocationInWindow, shared by getTextOffsetX and getTextOffsetY.
     */
    private int[] location = new int[2];

    /**
     * Last ACTION_DOWN position inside the TextView, written by TouchListener.
     */
    private PointF downPotion = new PointF();
    private Runnable updater;
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    /**
     * needsUpdate is set by selectText and enableSelection and cleared by the next onPreDraw;
     * while it is set, HandleView ignores touches. scrolling stays true from the first scroll
     * event until UpdateRunnable runs in MODE_NORMAL.
     */
    private boolean needsUpdate;
    private boolean scrolling;

    private ViewTreeObserver.OnPreDrawListener preDrawListener;

    /**
     * Stays 0 until updateHandles first runs, then holds one of the MODE_ constants;
     * updateHandlePosition reads it to decide which handle to show, and hideHandles leaves 0
     * untouched.
     */
    private int mode;

    /**
     * 选择信息
     */
    private final SelectionInfo selection;

    /**
     * Nulled by destroy, which is why their callers check for null.
     */
    private HandleView startHandle;
    private HandleView endHandle;
    /**
     * Color of the shared highlight span; highlightSpan is created lazily by highlightRange and
     * dropped again by HandleView.reset.
     */
    private final int highlightColor;
    private BackgroundColorSpan highlightSpan;

    /**
     * 待处理开始值{@link #selectText(int, int)}
     */
    private int pendingStart = Integer.MIN_VALUE;
    /**
     * 待处理结束值{@link #selectText(int, int)}
     */
    private int pendingEnd = Integer.MAX_VALUE;

    /**
     * 保存的值{@link #getSelectionRange()}
     */
    private SelectionInfo savedSelection;

    /**
     * When false, highlightRange still records the text but sets no span, and updateHandles forces
     * MODE_NORMAL so no handle shows.
     */
    private boolean selectionEnabled = true;

    /**
     * Handles are created before init, and init's selectAll needs textView already assigned. The
     * builder's handle size passes through ScreenUtil.dpToPx and is then used as pixels for
     * measuring and drawing.
     */
    private SelectableTextHelper(Builder builder) {
        textView = builder.textView;
        context = textView.getContext();
        selectionColor = builder.selectionColor;
        handleSize = ScreenUtil.dpToPx(context, builder.handleSize);
        highlightColor = builder.highlightColor;
        selection = new SelectionInfo();
        startHandle = new HandleView(context, HandleView.TYPE_LEFT_HANDLE);
        endHandle = new HandleView(context, HandleView.TYPE_RIGHT_HANDLE);

        init();
    }

    /**
     * 重置
     */
    private void reset() {
        // Puts mode back to 0 and clears scrolling; the handle resets dismiss both popups, and the
        // first of them also removes and nulls the highlight span.
        scrolling = false;
        mode = 0;
        if (startHandle != null) {
            startHandle.reset();
        }
        if (endHandle != null) {
            endHandle.reset();
        }
        selection.clear();
    }

    /**
     * Window x of the text area: the TextView's window position plus left padding plus offsetX.
     * Callers that add a layout x subtract offsetX again, so the scroll term cancels there.
     */
    public int getTextOffsetX() {
        textView.getLocationInWindow(location);
        return location[0] + offsetX + textView.getPaddingLeft();
    }

    /**
     * Same as getTextOffsetX for the vertical axis, using top padding and offsetY.
     */
    public int getTextOffsetY() {
        textView.getLocationInWindow(location);
        return location[1] + offsetY + textView.getPaddingTop();
    }

    private ViewTreeObserver getViewTreeObserver() {
        if (viewTreeObserver == null || !viewTreeObserver.isAlive()) {
            viewTreeObserver = textView.getViewTreeObserver();
        }
        return viewTreeObserver;
    }

    /**
     * 隐藏手柄
     */
    public void hideHandles() {
        // Before the first updateHandles mode stays 0; otherwise it becomes MODE_NORMAL, which
        // UpdateRunnable requires before it recomputes the handles.
        if (mode != 0) mode = MODE_NORMAL;
        if (startHandle != null) startHandle.dismiss();
        if (endHandle != null) endHandle.dismiss();
    }


    /**
     * 初始化
     */
    private void init() {
        // selectAll runs first, so the text is already Spannable and needsUpdate is set by the
        // time the pre-draw listener starts firing.
        selectAll();
        initListeners();
    }

    /**
     * 初始化滚动、绘制和触摸监听
     */
    private void initListeners() {
        updater = new UpdateRunnable();
        scrollListener = new ScrollListener();
        preDrawListener = new PreDrawListener();
        // TouchListener returns false, so the TextView still gets its own touch handling.
        textView.setOnTouchListener(new TouchListener());
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    /**
     * 延迟更新
     */
    public void postUpdateDelayed(int delay) {
        // Removing any queued updater first means repeated calls keep only the latest; a delay of
        // zero or less runs it on the calling thread at once.
        textView.removeCallbacks(updater);
        if (delay <= 0) {
            updater.run();
        } else {
            textView.postDelayed(updater, delay);
        }
    }

    /**
     * 突出显示范围
     *
     * @param start   开始
     * @param end     结束
     * @param newText 是否通知监听器
     */
    public void highlightRange(int start, int end, boolean newText) {
        // start and end come in the one-based cursor form: end is raised to start if smaller, and
        // the span begins at start - 1, floored at 0. For start 1 and end 6, both the span and
        // selection.text cover characters 0 to 5.
        end = start > end ? start : end;
        int spanStart = start < 1 ? 0 : start - 1;
        // One span object is reused; setting it again on the same Spannable moves its range
        // instead of adding a second highlight.
        if (highlightSpan == null) {
            highlightSpan = new BackgroundColorSpan(highlightColor);
        }
        // selection.text is refreshed even while selection is disabled; only the span depends on
        // selectionEnabled.
        selection.text = spannable.subSequence(spanStart, end).toString();
        if (selectionEnabled) {
            spannable.setSpan(highlightSpan, spanStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Only handle drags pass newText true; the pre-draw path passes false, so selections set
        // through selectText never reach the listener, which gets a zero-based start and exclusive
        // end.
        if (selectedListener != null && newText) {
            selectedListener.onSelected(spanStart, end);
        }
    }

    /**
     * 设置偏移量
     */
    public void setCursorOffsets(int start, int end) {
        // Needs a laid-out TextView, since the Layout is used directly for line lookups.
        Layout textLayout = textView.getLayout();
        if (start <= 1) {
            selection.start.offset = 1;
            selection.start.line = 0;
        } else {
            selection.start.offset = start;
            selection.start.line = textLayout.getLineForOffset(start);
        }
        // An end past the text is clamped to the length on the last line; otherwise the line comes
        // from end - 1, the last selected character, so an end right after a line's final
        // character stays on that line.
        if (end > textView.length()) {
            selection.end.offset = textView.length();
            selection.end.line = textView.getLineCount() - 1;
        } else {
            selection.end.offset = end;
            selection.end.line = textLayout.getLineForOffset(end - 1);
        }
    }

    /**
     * 更新单个手柄的位置
     *
     * @param handle 手柄
     */
    private void updateHandlePosition(HandleView handle) {
        int handleStartX = 0;
        int handleStartY = 0;
        int handleEndX = 0;
        int handleEndY = 0;
        if (handle.handleType == HandleView.TYPE_LEFT_HANDLE) {
            // Window coordinates of the start cursor, with the offsetX from getTextOffsetX
            // subtracted again; y is the line bottom, so the handle hangs below the text.
            handleStartX = (int) selection.start.position.x + getTextOffsetX() - offsetX;
            handleStartY = (int) selection.start.position.y + getTextOffsetY() - offsetY;

            // The start handle is dismissed in MODE_NORMAL and MODE_SHOW_END; in MODE_SHOW_ALL,
            // MODE_SHOW_START or the initial 0 it is shown.
            if (mode == MODE_NORMAL || mode == MODE_SHOW_END) {
                handle.dismiss();
                return;
            } else {
                // Within two handle widths of the window's left edge the handle flips and sits
                // right of the cursor; otherwise it sits one handle width to the left. With a 40
                // px handle and no padding the limit is 80: a cursor at 60 flips and shows at 60,
                // one at 200 shows at 160.
                if (handleStartX <= (handleSize + handlePadding * 2) * 2) {
                    handle.flipped = true;
                    handleEndX = handleStartX;
                    handleEndY = handleStartY;
                } else {
                    handle.flipped = false;
                    handleEndX = handleStartX - (handleSize + handlePadding * 2);
                    handleEndY = handleStartY;
                }
            }
        } else if (handle.handleType == HandleView.TYPE_RIGHT_HANDLE) {
            // The end handle is checked against the screen width from ScreenUtil: within two
            // handle widths of the right edge it flips and moves one width left of the cursor,
            // otherwise its left edge sits on the cursor.
            int screenWidth = ScreenUtil.getScreenWidth(context);
            handleStartX = (int) selection.end.position.x + getTextOffsetX() - offsetX;
            handleStartY = (int) selection.end.position.y + getTextOffsetY() - offsetY;

            if (mode == MODE_NORMAL || mode == MODE_SHOW_START) {
                handle.dismiss();
                return;
            } else {
                if (screenWidth - handleStartX <= (handleSize + handlePadding * 2) * 2) {
                    handle.flipped = true;
                    handleEndX = handleStartX - (handleSize + handlePadding * 2);
                    handleEndY = handleStartY;
                } else {
                    handle.flipped = false;
                    handleEndX = handleStartX;
                    handleEndY = handleStartY;
                }
            }
        }
        // show calls showAtLocation each time and swallows any failure.
        handle.show(handleEndX, handleEndY);
    }

    /**
     * 更新手柄位置
     */
    public void updateHandles() {
        // Recomputes both cursor pixel positions from the Layout, picks the mode from which
        // cursors lie inside the parent's padded area after scrolling, then shows or hides each
        // handle.
        Layout textLayout = textView.getLayout();
        int selectionStart = selection.start.offset;
        int selectionStartLineNumber = selection.start.line;
        int selectionEnd = selection.end.offset;
        int selectionEndLineNumber = selection.end.line;
        int endLineEnd = textLayout.getLineEnd(selectionEndLineNumber);

        // start.offset is one above the character index, so offset - 1 gives the x of the first
        // selected character.
        selection.start.position.x = textLayout.getPrimaryHorizontal(selectionStart - 1);
        selection.start.position.y = textLayout.getLineBottom(selectionStartLineNumber);

        // If the end offset lies past the end of its line, the line's width is used instead of a
        // character position.
        if (selectionEnd <= endLineEnd) {
            selection.end.position.x = textLayout.getPrimaryHorizontal(selectionEnd);
        } else {
            selection.end.position.x = textLayout.getLineWidth(selectionEndLineNumber);
        }
        selection.end.position.y = textLayout.getLineBottom(selectionEndLineNumber);

        // Visibility is tested against the parent's size minus the TextView's own padding, with
        // the parent cast to ViewGroup.
        int maxWidth = ((ViewGroup) textView.getParent()).getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        int maxHeight = ((ViewGroup) textView.getParent()).getHeight() - textView.getPaddingTop() - textView.getPaddingBottom();

        int startX = (int) selection.start.position.x - offsetX;
        int startY = (int) selection.start.position.y - offsetY;
        int endX = (int) selection.end.position.x - offsetX;
        int endY = (int) selection.end.position.y - offsetY;

        // A cursor counts as visible only when both scroll-adjusted coordinates fall within 0 to
        // the maximum, inclusive.
        boolean visibleStartHandle = startX >= 0 && startX <= maxWidth && startY >= 0 && startY <= maxHeight;
        boolean visibleEndHandle = endX >= 0 && endX <= maxWidth && endY >= 0 && endY <= maxHeight;

        // Empty text never shows handles, whatever its cursor positions.
        if (textView.getText().length() == 0) {
            visibleEndHandle = false;
            visibleStartHandle = false;
        }

        if (!selectionEnabled) {
            mode = MODE_NORMAL;
        } else if (visibleStartHandle && visibleEndHandle) {
            mode = MODE_SHOW_ALL;
        } else if (visibleStartHandle) {
            mode = MODE_SHOW_START;
        } else if (visibleEndHandle) {
            mode = MODE_SHOW_END;
        } else {
            mode = MODE_NORMAL;
        }
        if (startHandle != null) updateHandlePosition(startHandle);
        if (endHandle != null) updateHandlePosition(endHandle);
    }

    /**
     * Order matters: reset runs while the handles and spannable still exist, listeners and
     * callbacks are removed through the still-set textView, and only then are references dropped.
     * No method that touches textView may be called afterwards.
     */
    public void destroy() {
        reset();
        textView.removeCallbacks(updater);
        textView.setOnTouchListener(null);
        if (scrollListener != null) {
            getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            scrollListener = null;
        }
        if (preDrawListener != null) {
            getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
            preDrawListener = null;
        }
        selection.clear();
        savedSelection = null;
        startHandle = null;
        endHandle = null;
        selectedListener = null;
        context = null;
        textView = null;
        spannable = null;
    }

    /**
     * Returns zero-based indices by subtracting one from each stored offset, floored at 0; after
     * selectText(0, 5) on ten characters the offsets 1 and 6 give (0, 5). When selection.isEmpty()
     * is true, the copy saved by disableSelection is returned once and discarded; null when there
     * is none.
     */
    public Pair<Integer, Integer> getSelectionRange() {
        SelectionInfo info = null;
        if (selection.isEmpty()) {
            info = savedSelection;
            savedSelection = null;
        } else {
            info = selection;
        }
        if (info == null) return null;

        int selectionStart = info.start.offset - 1;
        int selectionEnd = info.end.offset - 1;
        selectionStart = selectionStart < 0 ? 0 : selectionStart;
        selectionEnd = selectionEnd < 0 ? 0 : selectionEnd;
        return new Pair<>(selectionStart, selectionEnd);
    }

    /**
     * Clones the selection before reset clears it, so getSelectionRange can still report it once.
     * Repeated calls do nothing until enableSelection.
     */
    public void disableSelection() {
        if (!selectionEnabled) return;
        selectionEnabled = false;
        savedSelection = selection.clone();
        reset();
    }

    /**
     * Passing the length as end stores offsets 1 and length, so ten characters highlight 0 to 9
     * and getSelectionRange returns (0, 9).
     */
    public void selectAll() {
        selectText(0, textView.getText().length());
    }

    /**
     * end is inclusive. Both ends are moved to the one-based form, clamped to the text length and
     * put in order; nothing is applied until the next pre-draw. With ten characters, selectText(0,
     * 5) stores 1 and 6, and selectText(7, 2) stores 3 and 8.
     */
    public void selectText(int start, int end) {
        int textLength = textView.getText().length();
        pendingStart = Math.min(Math.max(0, start) + 1, textLength);
        pendingEnd = Math.max(Math.min(textLength, end + 1), 0);
        int clampedStart = pendingStart;
        pendingStart = Math.min(clampedStart, pendingEnd);
        pendingEnd = Math.max(clampedStart, pendingEnd);

        needsUpdate = true;
        // Text that is not Spannable is set again as SPANNABLE so a span can be attached;
        // spannable is read back afterwards because setText replaces the text object.
        if (!(textView.getText() instanceof Spannable)) {
            textView.setText(textView.getText(), TextView.BufferType.SPANNABLE);
        }
        spannable = (Spannable) textView.getText();
        // The invalidation brings a draw, and with it onPreDraw, which applies the pending range.
        textView.postInvalidate();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        selectedListener = listener;
    }

    /**
     * The pending range from the last selectText is reapplied on the next pre-draw, restoring the
     * span and handles.
     */
    public void enableSelection() {
        if (selectionEnabled) return;
        selectionEnabled = true;
        needsUpdate = true;
        textView.postInvalidate();
    }

    /**
     * Records where a touch went down and returns false, leaving the event to the TextView.
     */
    public class TouchListener implements View.OnTouchListener {

        TouchListener() {}

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downPotion.x = event.getX();
                downPotion.y = event.getY();
            }
            return false;
        }
    }

    /**
     * 更新程序的实现
     */
    public class UpdateRunnable implements Runnable {

        UpdateRunnable() {}

        @Override
        public void run() {
            // Acts only after hideHandles has set MODE_NORMAL; it then ends the scrolling state
            // and recomputes mode and positions, which shows handles again whose cursors are
            // visible.
            if (mode == MODE_NORMAL) {
                scrolling = false;
                updateHandles();
            }
        }
    }

    /**
     * 滚动时记录偏移量，隐藏手柄并标记滚动，稍后更新
     */
    public class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {

        ScrollListener() {}

        @Override
        public void onScrollChanged() {
            // Offsets come from the parent when it is scrolled on either axis, otherwise from the
            // TextView's own scroll.
            if (textView.getParent() != null) {
                ViewGroup parent = (ViewGroup) textView.getParent();
                if (parent.getScrollX() == 0 && parent.getScrollY() == 0) {
                    offsetX = textView.getScrollX();
                    offsetY = textView.getScrollY();
                } else {
                    offsetX = parent.getScrollX();
                    offsetY = parent.getScrollY();
                }
            } else {
                offsetX = textView.getScrollX();
                offsetY = textView.getScrollY();
            }

            // Only the first event of a scroll hides the handles; later events just update the
            // offsets.
            if (!scrolling) {
                scrolling = true;
                hideHandles();
            }
        }
    }

    /**
     * 绘制前按需更新选区、高亮和手柄位置
     */
    public class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

        PreDrawListener() {}

        @Override
        public boolean onPreDraw() {
            if (needsUpdate) {
                // needsUpdate is cleared before the work, and the pending range is clamped again
                // to the current text length, read fresh here.
                needsUpdate = false;
                int textLength = textView.getText().length();
                int newStart = Math.min(Math.max(0, pendingStart), textLength);
                int newEnd = Math.max(Math.min(textLength, pendingEnd), 0);

                // Offsets, span and handles are updated in this order because updateHandles reads
                // the offsets and lines set just before.
                setCursorOffsets(newStart, newEnd);
                highlightRange(newStart, newEnd, false);

                updateHandles();

                if (startHandle != null) startHandle.invalidate();
                if (endHandle != null) endHandle.invalidate();
            }

            // While scrolling, every frame reposts the updater, so it runs only after 100 ms pass
            // without a pre-draw.
            if (scrolling) {
                postUpdateDelayed(100);
            }

            // Showing popups are moved on every frame so they follow layout and scroll changes.
            if (startHandle != null && startHandle.isShown()) {
                startHandle.updatePopupPosition();
            }
            if (endHandle != null && endHandle.isShown()) {
                endHandle.updatePopupPosition();
            }

            // Returning true lets the draw proceed.
            return true;
        }
    }

    /**
     * A small view drawn as a circle with one squared top quadrant, shown in a PopupWindow; with
     * the placement in updateHandlePosition the squared corner always sits at the cursor, and
     * flipped mirrors it when the handle lies on the other side.
     */
    public class HandleView extends View {

        static final int TYPE_LEFT_HANDLE = 1;
        static final int TYPE_RIGHT_HANDLE = 2;

        /**
         * Raw screen point against which drag deltas are measured; moveHandle advances it only
         * when it commits a line change, so small moves accumulate.
         */
        private final PointF touchOrigin = new PointF();

        private int handleType;

        private Paint paint;
        private PopupWindow popupWindow;

        /**
         * Set by updateHandlePosition and updateHandleSide, read by onDraw.
         */
        private boolean flipped;

        public HandleView(Context context, int handleType) {
            super(context);
            this.handleType = handleType;
            setUp();
        }

        /**
         * 初始化画笔和弹窗
         */
        private void setUp() {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(selectionColor);

            // Clipping is disabled so the popup can be placed at coordinates near or past the
            // window edges.
            popupWindow = new PopupWindow();
            popupWindow.setContentView(this);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setClippingEnabled(false);
            invalidate();
        }

        /**
         * 移动手柄
         *
         * @param deltaX 的变化X
         * @param deltaY 的变化Y
         */
        private void moveHandle(float deltaX, float deltaY) {
            // Moves this handle's cursor by whole lines: the vertical drag must exceed a line
            // height, and the new offset comes from getOffsetForHorizontal at the cursor's current
            // x on the new line. deltaX alone changes nothing; it only sets newPosition.x, which
            // becomes touchOrigin.x when a line change commits with an accepted offset.
            Layout textLayout = textView.getLayout();
            Cursor handleCursor = (handleType == TYPE_LEFT_HANDLE) ? selection.start : selection.end;
            Cursor anotherHandleCursor = (handleType == TYPE_RIGHT_HANDLE) ? selection.start : selection.end;
            int line = handleCursor.line;

            PointF newPosition = new PointF();
            newPosition.x = touchOrigin.x;
            newPosition.y = touchOrigin.y;

            // Height limit for moving down: the parent's height minus vertical padding, or 0
            // without a parent.
            int maxWidth = 0;
            int maxHeight = 0;

            if (textView.getParent() != null) {
                ViewGroup parent = (ViewGroup) textView.getParent();
                maxWidth = parent.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                maxHeight = parent.getHeight() - textView.getPaddingTop() - textView.getPaddingBottom();
            }

            // Width of one character beside the cursor, measured with the TextView's paint; a left
            // drag steps only when the cursor is past its line start, a right drag only when it is
            // before the line end.
            if (deltaX < 0) {
                if (handleCursor.offset > textLayout.getLineStart(handleCursor.line) + 1) {
                    int selectionIndex = handleCursor.offset - 1;
                    float selectionCharWidth = textView.getPaint().measureText("" + textView.getText().charAt(selectionIndex - 1));
                    newPosition.x = touchOrigin.x - selectionCharWidth;
                }
            } else {
                if (handleCursor.offset < textLayout.getLineEnd(handleCursor.line)) {
                    int selectionIndex = handleCursor.offset + 1;
                    float selectionCharWidth = textView.getPaint().measureText("" + textView.getText().charAt(selectionIndex - 1));
                    newPosition.x = touchOrigin.x + selectionCharWidth;
                }
            }

            boolean find = false;
            // Moving up needs a previous line, a new bottom at or below the scrolled top, and a
            // drag longer than the current line's height. With 48 px lines, a 30 px upward drag
            // changes nothing; at 50 px the cursor moves up one line and touchOrigin.y moves 48
            // px, leaving 2 px toward the next step.
            if (deltaY < 0) {
                if (handleCursor.line > 0) {
                    line--;
                    float lineHeight = textLayout.getLineBottom(handleCursor.line) - textLayout.getLineTop(handleCursor.line);
                    float newPositionY = handleCursor.position.y - lineHeight;
                    newPosition.y = touchOrigin.y - lineHeight;
                    if (newPositionY - offsetY >= 0) {
                        if (Math.abs(deltaY) > lineHeight) {
                            handleCursor.line = line;
                            handleCursor.position.y = newPositionY;
                            touchOrigin.y = newPosition.y;
                            int offset = textLayout.getOffsetForHorizontal(line, handleCursor.position.x);
                            // The start handle adds one to reach the one-based form; the offset is
                            // applied only within 1 to length, yet the move still counts as found.
                            if (handleType == TYPE_LEFT_HANDLE) offset++;
                            find = true;
                            if (offset >= 1 && offset <= textView.length()) {
                                float newOffsetPosX = 0f;
                                if (handleType == TYPE_LEFT_HANDLE) {
                                    newOffsetPosX = textLayout.getPrimaryHorizontal(offset);
                                } else {
                                    newOffsetPosX = textLayout.getPrimaryHorizontal(offset - 1);
                                }
                                handleCursor.offset = offset;
                                handleCursor.position.x = newOffsetPosX;
                                touchOrigin.x = newPosition.x;
                            }
                        }
                        // Not found means the drag was too short, so the other cursor, the span
                        // and the listener are left alone.
                        if (!find) return;
                        // 相应调整另一个手柄的偏移量
                        if (handleType == TYPE_LEFT_HANDLE) {
                            // Only a single step is applied to the other cursor, so after a larger
                            // crossing start can still exceed end; highlightRange then raises end
                            // to start.
                            if (handleCursor.offset > anotherHandleCursor.offset) {
                                anotherHandleCursor.offset = anotherHandleCursor.offset + 1;
                            }
                        } else if (handleType == TYPE_RIGHT_HANDLE) {
                            if (handleCursor.offset < anotherHandleCursor.offset) {
                                anotherHandleCursor.offset = anotherHandleCursor.offset - 1;
                            }
                        }
                        // updateHandleSide refreshes this cursor's x and flip flag, invalidate
                        // redraws the shape, and highlightRange with newText true moves the span
                        // and notifies the listener.
                        updateHandleSide();
                        invalidate();
                        highlightRange(selection.start.offset, selection.end.offset, true);
                    }
                }
            } else {
                if (handleCursor.line < textLayout.getLineCount() - 1) {
                    line++;
                    // Uses the height of the target line rather than the current one.
                    float lineHeight = textLayout.getLineBottom(line) - textLayout.getLineTop(line);
                    float newPositionY = handleCursor.position.y + lineHeight;
                    newPosition.y = touchOrigin.y + lineHeight;
                    // Moving down commits only after the finger passes a full line height and the
                    // new line bottom stays within the visible height.
                    if (newPositionY - offsetY <= maxHeight && deltaY > lineHeight) {
                        find = true;
                    }
                    if (find) {
                        handleCursor.line = line;
                        handleCursor.position.y = newPositionY;
                        touchOrigin.y = newPosition.y;
                        int offset = textLayout.getOffsetForHorizontal(line, handleCursor.position.x);

                        // Here the offset from getOffsetForHorizontal is used without the start
                        // handle's increment and is checked only against a lower bound of 1.
                        if (offset >= 1) {
                            float newOffsetPosX = 0f;
                            if (handleType == TYPE_LEFT_HANDLE) {
                                newOffsetPosX = textLayout.getPrimaryHorizontal(offset);
                            } else {
                                newOffsetPosX = textLayout.getPrimaryHorizontal(offset - 1);
                            }
                            handleCursor.offset = offset;
                            handleCursor.position.x = newOffsetPosX;
                            touchOrigin.x = newPosition.x;
                        }
                        // 相应调整另一个手柄的偏移量
                        if (handleType == TYPE_LEFT_HANDLE) {
                            if (handleCursor.offset > anotherHandleCursor.offset) {
                                anotherHandleCursor.offset = anotherHandleCursor.offset + 1;
                            }
                        } else if (handleType == TYPE_RIGHT_HANDLE) {
                            if (handleCursor.offset < anotherHandleCursor.offset) {
                                anotherHandleCursor.offset = anotherHandleCursor.offset - 1;
                            }
                        }
                        updateHandleSide();
                        invalidate();
                        highlightRange(selection.start.offset, selection.end.offset, true);
                    }
                }
            }
        }

        private void updateHandleSide() {
            Layout textLayout = textView.getLayout();
            if (textLayout == null) return;
            if (handleType == TYPE_LEFT_HANDLE) {
                int selectionStart = selection.start.offset;
                selection.start.position.x = textLayout.getPrimaryHorizontal(selectionStart - 1);
                // Same two-handle-width limit as updateHandlePosition, so the shape from onDraw
                // matches where the popup is placed.
                flipped = (int) selection.start.position.x + getTextOffsetX() - offsetX <= (handleSize + handlePadding * 2) * 2;
            } else if (handleType == TYPE_RIGHT_HANDLE) {
                int screenWidth = ScreenUtil.getScreenWidth(context);
                int selectionEnd = selection.end.offset;
                int endLineEnd = textLayout.getLineEnd(selection.end.line);
                // If the end offset lies past its line end, the previous x is kept.
                if (selectionEnd <= endLineEnd) {
                    selection.end.position.x = textLayout.getPrimaryHorizontal(selectionEnd);
                }
                flipped = screenWidth - ((int) selection.end.position.x + getTextOffsetX() - offsetX) <= 2 * (handleSize + handlePadding * 2);
            }
        }

        /**
         * Repeats the placement math of updateHandlePosition without the mode check and without
         * touching flipped, then moves the already showing popup with PopupWindow.update; any
         * Throwable from update is swallowed.
         */
        public void updatePopupPosition() {
            Layout textLayout = textView.getLayout();
            if (textLayout == null) return;
            int handleStartX = 0;
            int handleStartY = 0;
            int handleEndX = 0;
            int handleEndY = 0;
            if (handleType == TYPE_LEFT_HANDLE) {
                handleStartX = (int) selection.start.position.x + getTextOffsetX() - offsetX;
                handleStartY = (int) selection.start.position.y + getTextOffsetY() - offsetY;
                if (handleStartX <= (handleSize + handlePadding * 2) * 2) {
                    handleEndX = handleStartX;
                    handleEndY = handleStartY;
                } else {
                    handleEndX = handleStartX - (handleSize + handlePadding * 2);
                    handleEndY = handleStartY;
                }
            } else if (handleType == TYPE_RIGHT_HANDLE) {
                int screenWidth = ScreenUtil.getScreenWidth(context);
                handleStartX = (int) selection.end.position.x + getTextOffsetX() - offsetX;
                handleStartY = (int) selection.end.position.y + getTextOffsetY() - offsetY;
                if (screenWidth - handleStartX <= (handleSize + handlePadding * 2) * 2) {
                    handleEndX = handleStartX - (handleSize + handlePadding * 2);
                    handleEndY = handleStartY;
                } else {
                    handleEndX = handleStartX;
                    handleEndY = handleStartY;
                }
            }
            try {
                popupWindow.update(handleEndX, handleEndY,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            } catch (Throwable t) {
                // ignore
            }
        }

        /**
         * Also removes the helper's shared highlight span from the text and nulls it, so the next
         * highlightRange creates a fresh span; the outer reset runs this for both handles.
         */
        public void reset() {
            flipped = false;

            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            spannable.removeSpan(highlightSpan);
            highlightSpan = null;
        }

        public void dismiss() {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }

        /**
         * The TextView supplies the window token; with NO_GRAVITY, x and y are offsets from the
         * top-left. Any failure is swallowed.
         */
        public void show(int x, int y) {
            try {
                popupWindow.showAtLocation(textView, Gravity.NO_GRAVITY, x, y);
            } catch (Throwable t) {
                // ignore
            }
        }

        /**
         * Reports popup visibility instead of View visibility; onPreDraw relies on this to skip
         * hidden handles.
         */
        @Override
        public boolean isShown() {
            return popupWindow != null && popupWindow.isShowing();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // A circle of diameter handleSize centred inside the padding, plus a half-size square
            // filling one top quadrant: top-right for an unflipped start handle or a flipped end
            // handle, top-left otherwise. handleSize / 2 is integer division.
            final float x = handleSize / 2 + handlePadding;
            final float y = handleSize / 2;
            canvas.drawCircle(x, handleSize / 2 + handlePadding, handleSize / 2, paint);
            if (handleType == TYPE_LEFT_HANDLE) {
                if (flipped) {
                    canvas.drawRect(handlePadding, handlePadding, handleSize / 2 + handlePadding, handleSize / 2 + handlePadding, paint);
                } else {
                    canvas.drawRect(x, handlePadding, x + handleSize / 2, y + handlePadding, paint);
                }
            } else if (handleType == TYPE_RIGHT_HANDLE) {
                if (flipped) {
                    canvas.drawRect(x, handlePadding, x + handleSize / 2, y + handlePadding, paint);
                } else {
                    canvas.drawRect(handlePadding, handlePadding, handleSize / 2 + handlePadding, handleSize / 2 + handlePadding, paint);
                }
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // A square of handleSize plus padding on both sides, the same width used in the flip
            // and shift math.
            setMeasuredDimension(handleSize + handlePadding * 2, handleSize + handlePadding * 2);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // Touches are consumed and ignored while a pending selection awaits the next pre-draw,
            // since the cursor offsets are stale until then.
            if (needsUpdate) return true;
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen coordinates are used because the popup itself moves during the
                    // drag.
                    touchOrigin.x = ev.getRawX();
                    touchOrigin.y = ev.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float rawX = ev.getRawX();
                    float rawY = ev.getRawY();
                    // The delta is measured from touchOrigin, which moveHandle advances only on
                    // commit, so it grows until it passes a line height.
                    moveHandle(rawX - touchOrigin.x, rawY - touchOrigin.y);
            }
            return true;
        }
    }

    /**
     * The initial mode 0 is none of these; MODE_SHOW_START and MODE_SHOW_END mean only that cursor
     * lies in the visible area.
     */
    private static final int MODE_NORMAL = 1;
    private static final int MODE_SHOW_ALL = 4;
    private static final int MODE_SHOW_START = 2;
    private static final int MODE_SHOW_END = 3;

    /**
     * 使用构建者模式建造选择帮助类
     */
    public static class Builder {

        private TextView textView;
        private int selectionColor;
        /**
         * Handle size before the ScreenUtil.dpToPx conversion in the helper's constructor; 20
         * unless setHandleSize is called.
         */
        private float handleSize = 20;
        private int highlightColor;

        public Builder(TextView textView) {
            this.textView = textView;
            // Default selection and highlight colors come from the app's color resources; the
            // setters override them.
            selectionColor = textView.getContext().getResources()
                    .getColor(R.color.a_res_0x7f06008d);
            highlightColor = this.textView.getContext().getResources()
                    .getColor(R.color.b_res_0x7f06008e);
        }

        /**
         * The new helper selects all text and registers its touch, scroll and pre-draw listeners
         * on the TextView at once.
         */
        public SelectableTextHelper build() {
            return new SelectableTextHelper(this);
        }

        /**
         * 设置选择颜色
         *
         * @param selectionColor 颜色
         */
        public Builder setSelectionColor(int selectionColor) {
            this.selectionColor = selectionColor;
            return this;
        }

        /**
         * 设置手柄大小
         *
         * @param handleSize 大小
         */
        public Builder setHandleSize(float handleSize) {
            this.handleSize = handleSize;
            return this;
        }

        /**
         * 设置高亮颜色
         *
         * @param color 颜色
         */
        public Builder setHighlightColor(int color) {
            this.highlightColor = color;
            return this;
        }
    }
}
