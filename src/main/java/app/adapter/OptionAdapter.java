/*
 * Lists selectable options, marking the one whose id equals selectedId with a medium font and a
 * visible mark, and drawing options whose type is not 1 in the disabled text colour. Each row's
 * tap goes to an InfoClickListener built with the holder and that option.
 */
package app.adapter;

import databinding.ItemOptionBinding;
import font.FontLoader;
import app.observers.InfoClickListener;
import bindingutil.BindingInflater;
import app.listeners.ShopCategoryConsumer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.zenderen.zenderen.models.OptionItem;

import java.util.ArrayList;

import recycler.ItemAdapter;
import recycler.ItemHolder;
import io.zenderen.zenderen.R;

public final class OptionAdapter extends ItemAdapter {

  public final ArrayList<OptionItem> items = new ArrayList<>();
  public final ShopCategoryConsumer listener;

  /**
   * With -1 no row is highlighted unless some option's id is also -1.
   */
  public int selectedId = -1;

  public OptionAdapter(
      ArrayList<OptionItem> src,
      ShopCategoryConsumer listener) {
    if (src != null) {
      this.items.addAll(src);
    }
    this.listener = listener;
  }

  @Override
  public final int getItemCount() {
    return items.size();
  }

  @Override
  public final ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Context context = parent.getContext();
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    ItemOptionBinding binding =
        (ItemOptionBinding) BindingInflater.inflate(inflater, R.layout.item_option, parent, false);
    return new OptionHolder(this, context, binding);
  }

  @Override
  public final void onBindViewHolder(ItemHolder holder, int position) {
    OptionHolder h = (OptionHolder) holder;
    // The first row has no predecessor, so -1 keeps it from ever showing a divider.
    int prevType = position > 0 ? items.get(position - 1).type : -1;
    OptionItem option = items.get(position);

    boolean sel = option.id == h.owner.selectedId;
    int type = option.type;
    // A divider appears only where a type 1 option is followed by a type 3 one; types 1,1,3 show
    // it above the third row only.
    boolean showDivider = (prevType == 1 && type == 3);

    ItemOptionBinding binding = h.binding;

    binding.name.setText(option.name);
    int fontId = sel ? R.font.font_medium : R.font.font_regular;
    var tv = binding.name;
    tv.setTypeface(FontLoader.getFont(h.context, fontId));
    binding.selectedMark.setVisibility(sel ? View.VISIBLE : View.INVISIBLE);
    tv.setTextColor(h.context.getColor(type == 1 ? R.color.text_primary : R.color.text_disabled));
    var v = showDivider
            ? View.VISIBLE
            : View.GONE;
    binding.divider.setVisibility(v);

    // Rebuilt on every bind so the listener carries the option now at this position.
    binding.root.setOnClickListener(
            new InfoClickListener(6,h, option)
    );
  }
}
