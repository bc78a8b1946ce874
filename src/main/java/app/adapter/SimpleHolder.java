/*
 * Wraps an ItemSimpleBinding in a holder rooted at the binding's root view.
 */
package app.adapter;

import databinding.ItemSimpleBinding;

import recycler.ItemHolder;

public final class SimpleHolder extends ItemHolder {
  public final ItemSimpleBinding binding;

  public SimpleHolder(ItemSimpleBinding binding) {
    super(binding.root);
    this.binding = binding;
  }
}
