/*
 * Adapts View.OnClickListener so each click is forwarded to a MyClick callback together with the
 * index fixed at construction, letting one callback serve many views.
 */
package app.typographic.typographic.listerners.clickandtouch;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    final MyClick myClick;
    final int postionOrIndex;

    public interface MyClick {
        void clicker(int i, View view);
    }

    @Override
    public void onClick(View v) {
        this.myClick.clicker(this.postionOrIndex, v);
    }

    public OnClickListener(MyClick myclick, int index) {
        this.myClick = myclick;
        this.postionOrIndex = index;
    }
}
