/*
 * Copies three views from a view holder's layout into its fields and clears them again. bind looks
 * each one up by resource id and casts it into the matching field of the target, and unbind sets
 * the same three fields to null.
 */
package com.quanorix.shoppingguide.page.ddq.adapter.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1166388.R;

public class EmptyDdqVH$$ViewBinder<T extends EmptyDdqVH> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field if the layout has no view
        // with this id, so a layout missing any of the three ids fails at bind time.
        view = finder.findRequiredView(source, R.id.relative_empty_base, "field 'relative_empty_base'");
        // castView converts the found view to the field's declared type, here RelativeLayout.
        target.relative_empty_base = finder.castView(view, R.id.relative_empty_base, "field 'relative_empty_base'");
        view = finder.findRequiredView(source, R.id.img_empty_reminder, "field 'img_empty_reminder'");
        target.img_empty_reminder = finder.castView(view, R.id.img_empty_reminder, "field 'img_empty_reminder'");
        view = finder.findRequiredView(source, R.id.tv_empty_reminder, "field 'tv_empty_reminder'");
        target.tv_empty_reminder = finder.castView(view, R.id.tv_empty_reminder, "field 'tv_empty_reminder'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the views be released once the holder is unbound.
        target.relative_empty_base = null;
        target.img_empty_reminder = null;
        target.tv_empty_reminder = null;
    }

}
