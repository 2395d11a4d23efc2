/*
 * Keeps a bounded undo/redo history of states stored as strings, using the serialize and
 * deserialize methods a subclass supplies. A cursor indexes the current state. Push drops any
 * states past the cursor, appends the new state and moves the cursor to the end. Undo and redo
 * step the cursor and deserialize the entry there, and they return null when there is nothing to
 * step to.
 */
package app.typographic.typographic.helpers.p167r1;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class UndoDataHelper<T> {
    private final int capacity;
    /**
     * -1 means nothing has been pushed yet; getCurrent then returns null and both canUndo and
     * canRedo are false.
     */
    private int cursor = -1;
    private final List<String> history = new ArrayList();

    public abstract T deserialize(String text);

    public abstract String serialize(T tRef);

    public UndoDataHelper(int capacity) {
        this.capacity = capacity;
    }

    public final synchronized void push(T data) {
        // drop the redo branch before recording a new state
        if (this.cursor >= 0 && this.cursor < this.history.size() - 1) {
            this.history.subList(this.cursor + 1, this.history.size()).clear();
        }
        this.history.add(serialize(data));
        trimHistory();
        this.cursor = this.history.size() - 1;
    }

    public final synchronized T undo() {
        if (!canUndo()) {
            return null;
        }
        List<String> list = this.history;
        int i = this.cursor - 1;
        this.cursor = i;
        return deserialize(list.get(i));
    }

    public final synchronized T redo() {
        if (!canRedo()) {
            return null;
        }
        List<String> list = this.history;
        int i = this.cursor + 1;
        this.cursor = i;
        return deserialize(list.get(i));
    }

    public final boolean canUndo() {
        return this.cursor > 0;
    }

    public final boolean canRedo() {
        return this.cursor < this.history.size() - 1;
    }

    public final T getCurrent() {
        String str = CollectionsKt.elementAtOrNull(this.history, this.cursor);
        if (str != null) {
            return deserialize(str);
        }
        return null;
    }

    private final void trimHistory() {
        // Keeps only the newest capacity entries. With capacity 3, pushing A, B, C and D gives [B,
        // C, D] with the cursor on D. After one undo, pushing E clears D and gives [B, C, E].
        if (!this.history.isEmpty() && this.history.size() >= this.capacity) {
            this.history.subList(0, this.history.size() - this.capacity).clear();
        }
    }
}
