/*
 * Base row holder that binds its ButterKnife-annotated view fields from the row's itemView as soon
 * as it is constructed.
 */
package com.galrazo.tally_counter.screens.abstraction;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    protected BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
