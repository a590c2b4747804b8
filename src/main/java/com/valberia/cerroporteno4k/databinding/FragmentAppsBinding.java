/*
 * Binds the fragment_apps layout to its LinearLayout root and its one RecyclerView, rcvApps. The
 * inflate overloads build the tree, and bind either returns the binding or throws if rcvApps
 * cannot be found.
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

public final class FragmentAppsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvApps;

  private FragmentAppsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvApps) {
    this.rootView = rootView;
    this.rcvApps = rcvApps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the layout params here; attachToParent true calls addView on it,
    // so a null parent then fails.
    View root = inflater.inflate(R.layout.fragment_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, id can hold only rcvApps when the break is taken, so that is the name
    // the exception carries.
    missingId: {
      id = R.id.rcvApps;
      RecyclerView rcvApps = ViewBindings.findChildViewById(rootView, id);
      if (rcvApps == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentAppsBinding((LinearLayout) rootView, rcvApps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
