/*
 * Holds typed references to seven child views of the fragment_premiun layout, with the root kept
 * private behind getRoot. Both inflate overloads inflate the layout without attaching it, add it
 * to the parent only on request, and pass the layout's root to bind. bind looks up each child by
 * id in a fixed order and builds the instance only when every lookup succeeds. Otherwise it
 * throws.
 */
package com.valberia.cerroporteno4k.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valberia.cerroporteno4k.R;

public final class FragmentPremiunBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bom;

  @NonNull
  public final TextView coinCountText;

  @NonNull
  public final RecyclerView rcvBom;

  @NonNull
  public final Button showVideoButton;

  @NonNull
  public final LinearLayout texto;

  @NonNull
  public final TextView timer;

  @NonNull
  public final LinearLayout toolbar;

  private FragmentPremiunBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bom,
      @NonNull TextView coinCountText, @NonNull RecyclerView rcvBom,
      @NonNull Button showVideoButton, @NonNull LinearLayout texto, @NonNull TextView timer,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.bom = bom;
    this.coinCountText = coinCountText;
    this.rcvBom = rcvBom;
    this.showVideoButton = showVideoButton;
    this.texto = texto;
    this.timer = timer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiunBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, so bind
    // always receives the view it casts and searches.
    View root = inflater.inflate(R.layout.fragment_premiun, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since it is
    // dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiunBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block leaves id holding the lookup that failed, so the message
    // below names it. If rcv_bom is absent, the search stops there and later views are never
    // checked.
    missingId: {
      id = R.id.bom;
      LinearLayout bom = ViewBindings.findChildViewById(rootView, id);
      if (bom == null) {
        break missingId;
      }

      id = R.id.coin_count_text;
      TextView coinCountText = ViewBindings.findChildViewById(rootView, id);
      if (coinCountText == null) {
        break missingId;
      }

      id = R.id.rcv_bom;
      RecyclerView rcvBom = ViewBindings.findChildViewById(rootView, id);
      if (rcvBom == null) {
        break missingId;
      }

      id = R.id.show_video_button;
      Button showVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (showVideoButton == null) {
        break missingId;
      }

      id = R.id.texto;
      LinearLayout texto = ViewBindings.findChildViewById(rootView, id);
      if (texto == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or a ClassCastException is
      // thrown instead.
      return new FragmentPremiunBinding((RelativeLayout) rootView, bom, coinCountText, rcvBom,
          showVideoButton, texto, timer, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
