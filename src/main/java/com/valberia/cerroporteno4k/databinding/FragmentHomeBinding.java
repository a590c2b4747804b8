/*
 * Binds the fragment_home layout: two RecyclerViews, rcvBom and rcvCat, and the TextView titledwo
 * under a LinearLayout root. Inflating calls bind, which looks the three up in that order and
 * throws a NullPointerException naming the first one absent.
 */
package com.valberia.cerroporteno4k.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valberia.cerroporteno4k.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are camel-cased from the underscore IDs, so rcvBom is bound from R.id.rcv_bom and
   * rcvCat from R.id.rcv_cat.
   */
  @NonNull
  public final RecyclerView rcvBom;

  @NonNull
  public final RecyclerView rcvCat;

  @NonNull
  public final TextView titledwo;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvBom,
      @NonNull RecyclerView rcvCat, @NonNull TextView titledwo) {
    this.rootView = rootView;
    this.rcvBom = rcvBom;
    this.rcvCat = rcvCat;
    this.titledwo = titledwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root itself, also when that root has just been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if rcv_cat and titledwo are both missing, rcv_bom is found, id is set to rcv_cat,
    // that lookup returns null, and the message names rcv_cat; titledwo is never looked up.
    missingId: {
      id = R.id.rcv_bom;
      RecyclerView rcvBom = ViewBindings.findChildViewById(rootView, id);
      if (rcvBom == null) {
        break missingId;
      }

      id = R.id.rcv_cat;
      RecyclerView rcvCat = ViewBindings.findChildViewById(rootView, id);
      if (rcvCat == null) {
        break missingId;
      }

      id = R.id.titledwo;
      TextView titledwo = ViewBindings.findChildViewById(rootView, id);
      if (titledwo == null) {
        break missingId;
      }

      return new FragmentHomeBinding((LinearLayout) rootView, rcvBom, rcvCat, titledwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
