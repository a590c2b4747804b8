/*
 * Binds the fragment_download layout, a LinearLayout root holding the RecyclerView revColection,
 * the one view that bind must find. The inflate overloads build the tree and hand it to bind.
 */
package com.valberia.cerroporteno4k.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valberia.cerroporteno4k.R;

public final class FragmentDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name follows the view ID revColection exactly as it is spelled in R.id.
   */
  @NonNull
  public final RecyclerView revColection;

  private FragmentDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView revColection) {
    this.rootView = rootView;
    this.revColection = revColection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root neither takes layout params from a container
    // nor is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If no view under rootView carries this ID, id keeps it, and the break leads to a
      // NullPointerException that names it.
      id = R.id.revColection;
      RecyclerView revColection = ViewBindings.findChildViewById(rootView, id);
      if (revColection == null) {
        break missingId;
      }

      return new FragmentDownloadBinding((LinearLayout) rootView, revColection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
