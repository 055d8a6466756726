/*
 * Generic RecyclerView adapter base that holds the host Activity and a list whose size is the item
 * count; subclasses supply the view holders and the binding. The list reference is kept, not
 * copied, so addFirst and removeItemAt change the caller's own list and then redraw every row. An
 * optional page count lets paging code ask isEndOfList when to stop loading.
 */
package com.galrazo.tally_counter.screens.abstraction;

import android.app.Activity;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private Activity context;
    private List<T> data;
    private Integer number_of_pages;


    protected BaseRecyclerViewAdapter(Activity context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    protected BaseRecyclerViewAdapter(Activity context, List<T> data, Integer number_of_pages) {
        this.context = context;
        this.data = data;
        this.number_of_pages = number_of_pages;
    }

    protected String getString(int res_id) {
        return context.getString(res_id);
    }

    protected int getColor(int id) {
        return ContextCompat.getColor(context, id);
    }

    protected Activity getContext() {
        return context;
    }

    public List<?> getData() {
        return data;
    }

    protected void setData(List<T> data) {
        this.data = data;
    }


    /**
     * Unlike addFirst and removeItemAt, this does not notify, so the caller must refresh the
     * adapter afterwards.
     */
    public void addData(List<T> data) {
        this.data.addAll(data);
    }

    public void addFirst(T model) {
        this.data.add(0, model);
        notifyDataSetChanged();
    }

    public void removeItemAt(int position) {
        this.data.remove(position);
        notifyDataSetChanged();
    }

    /**
     * With no page count the list is always at its end; with 3 pages, page 2 returns false and
     * page 3 returns true.
     */
    public boolean isEndOfList(Integer page_number) {
        if (number_of_pages == null)
            return true;
        if (page_number >= number_of_pages) {
            return true;
        }

        return false;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
