// Small working replacement for BaseRecyclerViewAdapterHelper (com.chad.library, not served by
// any registry): a row's holder, finding its views by id, the row itself included.
package com.chad.library.adapter.base.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    /** The view with that id; it must be there. */
    public <T extends View> T getView(int id) {
        T view = findView(id);
        if (view == null) {
            throw new IllegalStateException("No view found with id " + id);
        }
        return view;
    }

    /** The view with that id, or null. */
    public <T extends View> T findView(int id) {
        return itemView.findViewById(id);
    }

    public BaseViewHolder setText(int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }
}
