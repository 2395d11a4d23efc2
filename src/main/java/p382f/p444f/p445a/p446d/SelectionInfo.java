package p382f.p444f.p445a.p446d;

/**
 * 选择信息: the start and end cursors of the current selection and the selected text.
 */
public class SelectionInfo implements Cloneable {

    public final Cursor start = new Cursor();

    public final Cursor end = new Cursor();

    public String text;

    /**
     * Back to the state before anything was selected, which {@link #isEmpty()} reports.
     */
    public void clear() {
        start.clear();
        end.clear();
        text = null;
    }

    public boolean isEmpty() {
        return start.offset == 0 && end.offset == 0;
    }

    /**
     * A copy with cursors of its own, so clearing this selection leaves the copy as it was.
     */
    @Override
    public SelectionInfo clone() {
        SelectionInfo copy = new SelectionInfo();
        copy.start.copyFrom(start);
        copy.end.copyFrom(end);
        copy.text = text;
        return copy;
    }
}
