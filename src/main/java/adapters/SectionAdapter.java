/*
 * Plays one of three roles chosen by kind: 1 is a single header row showing title, 0 a single
 * ProgressBar row, and 2 a chain of section adapters from the Section[] constructor. In role 2, d
 * sums the sections' counts, and f turns a global position into a section index plus that
 * section's view type. o decodes that type so the owning section makes the holder, and n walks the
 * sections again to find which one binds. Every section must also be a RecyclerView.Adapter, since
 * it is cast to one.
 */
package adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import recycler.Section;
import recycler.SectionItem;
import sections.SectionList;

/**
 * The shop's sections (ConcatAdapter): built from sections it shows them one after another. Built
 * with kind 1 and a title it is a header row; with kind 0 it is the loading row at the end.
 */
public final class SectionAdapter extends RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> implements Section {
    public final int kind;
    public final String title;
    public final Object sectionList;

    public SectionAdapter(int kind, String title) {
        this.kind = kind;
        this.title = title;
        this.sectionList = null;
    }

    public SectionAdapter(int kind, Context context) {
        this(kind, (String) null);
    }

    public SectionAdapter(Section[] sections) {
        this.kind = 2;
        this.title = null;
        SectionList list = new SectionList();
        // Sections keep the given order, which is their order on screen; each also gets an
        // observer whose a answers with g().
        for (Section section : sections) {
            list.entries.add(new SectionItem(section));
            ((RecyclerView.Adapter) section).p(new RecyclerView.AdapterDataObserver() {
                @Override
                public void a() {
                    g();
                }
            });
        }
        this.sectionList = list;
    }

    private static final class Row extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        Row(android.view.View view) {
            super(view);
        }
    }

    @Override
    public int d() {
        // Kinds other than 2 always show exactly one row.
        if (kind != 2) return 1;
        int count = 0;
        for (Object entry : ((SectionList) sectionList).entries) count += adapterOf(entry).getItemCount();
        return count;
    }

    /** A position's section and place in it: the view type is the section's index * 1000 + its own type. */
    @Override
    public int f(int position) {
        if (kind != 2) return kind;
        int index = 0;
        for (Object entry : ((SectionList) sectionList).entries) {
            RecyclerView.Adapter adapter = adapterOf(entry);
            // With sections of 3 and 5 items, position 4 is not under 3, so it becomes 1 in the
            // second section and yields 1000 plus that section's type for 1. A section's own types
            // must stay from 0 to 999, or o decodes the wrong section.
            if (position < adapter.getItemCount()) return index * 1000 + adapter.f(position);
            position -= adapter.getItemCount();
            index++;
        }
        return 0;
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder o(ViewGroup parent, int viewType) {
        if (kind == 2) {
            Object entry = ((SectionList) sectionList).entries.get(viewType / 1000);
            return adapterOf(entry).o(parent, viewType % 1000);
        }
        // A kind 0 row is a bare ProgressBar, which n leaves unbound.
        if (kind == 0) return new Row(new ProgressBar(parent.getContext()));
        TextView header = new TextView(parent.getContext());
        header.setGravity(Gravity.CENTER_VERTICAL);
        return new Row(header);
    }

    @Override
    public void n(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        if (kind == 1) {
            ((TextView) holder.itemView).setText(title);
            return;
        }
        if (kind != 2) return;
        for (Object entry : ((SectionList) sectionList).entries) {
            RecyclerView.Adapter adapter = adapterOf(entry);
            if (position < adapter.getItemCount()) {
                adapter.n(holder, position);
                return;
            }
            position -= adapter.getItemCount();
        }
    }

    private static RecyclerView.Adapter adapterOf(Object entry) {
        return (RecyclerView.Adapter) ((SectionItem) entry).section;
    }
}
