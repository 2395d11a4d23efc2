package p382f.p444f.p445a;

/**
 * 监听选择改变: receives the selected range of a {@link SelectableTextHelper} after a handle
 * drag, as a text index start and an exclusive end.
 */
public interface OnSelectedListener {

    void onSelected(int startOffset, int endOffset);
}
