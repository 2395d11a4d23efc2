/*
 * Recycler item listener that also reports which project row was selected and its position.
 */
package app.typographic.typographic.statelisteners;

import androidx.recyclerview.widget.RecyclerView;

import com.base.listener.OnItemRecyclerViewListener;

public interface OnProjectListener extends OnItemRecyclerViewListener {
    void onProjectSelected(RecyclerView.ViewHolder holder,int itemPosition);
}
