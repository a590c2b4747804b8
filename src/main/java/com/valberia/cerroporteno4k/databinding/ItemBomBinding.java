/*
 * Gives typed access to the bom_image and newt children of the item_bom layout, whose root must be
 * a LinearLayout. inflate creates the layout detached, optionally adds it to the given parent, and
 * hands the root to bind. bind resolves both ids or fails, so a built instance never holds a null
 * field.
 */
package com.valberia.cerroporteno4k.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valberia.cerroporteno4k.R;

public final class ItemBomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bomImage;

  @NonNull
  public final TextView newt;

  private ItemBomBinding(@NonNull LinearLayout rootView, @NonNull ImageView bomImage,
      @NonNull TextView newt) {
    this.rootView = rootView;
    this.bomImage = bomImage;
    this.newt = newt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root, which bind needs.
    // attachToParent with a null parent fails on the next line.
    View root = inflater.inflate(R.layout.item_bom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run bom_image first, then newt. The first null jumps out with id still set to that
    // view's id, so only the earliest missing child is reported.
    missingId: {
      id = R.id.bom_image;
      ImageView bomImage = ViewBindings.findChildViewById(rootView, id);
      if (bomImage == null) {
        break missingId;
      }

      id = R.id.newt;
      TextView newt = ViewBindings.findChildViewById(rootView, id);
      if (newt == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes that is the layout's root type.
      return new ItemBomBinding((LinearLayout) rootView, bomImage, newt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
