package app.typographic.typographic.databinding;

import android.view.View;

/**
 * Keeps only ivRemove as a field. tabLayout and vp2Filter are passed to the constructor but not
 * stored as fields here.
 */
public abstract class FragmentBackgroundFrameBinding extends androidx.databinding.ViewDataBinding {


        public final androidx.appcompat.widget.AppCompatImageView ivRemove;


    protected app.typographic.typographic.ui.creator.p240u1.p268w.p275k.BackgroundFrameFragment mFragment;

    public FragmentBackgroundFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivRemove
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager2.widget.ViewPager2 vp2Filter
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRemove = ivRemove;
    }
}
