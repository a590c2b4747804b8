/*
 * Gives typed, non-null access to the five views of the activity_finally_wallpaper layout: three
 * buttons, an ImageView and an inner LinearLayout. The inflate overloads build the tree and pass
 * it to bind, which fills every field or throws, and getRoot returns the root LinearLayout.
 */
package com.valberia.cerroporteno4k.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valberia.cerroporteno4k.R;

public final class ActivityFinallyWallpaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnsetWallpaper;

  @NonNull
  public final Button btnshareWallpaper;

  @NonNull
  public final ImageView finalWallpaper;

  @NonNull
  public final LinearLayout wallpaper;

  private ActivityFinallyWallpaperBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDownload, @NonNull Button btnsetWallpaper,
      @NonNull Button btnshareWallpaper, @NonNull ImageView finalWallpaper,
      @NonNull LinearLayout wallpaper) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnsetWallpaper = btnsetWallpaper;
    this.btnshareWallpaper = btnshareWallpaper;
    this.finalWallpaper = finalWallpaper;
    this.wallpaper = wallpaper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinallyWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinallyWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root even when a
    // parent is given; addView attaches it only when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_finally_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinallyWallpaperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break on a null result it names the first
    // missing view in the order btnDownload, btnsetWallpaper, btnshareWallpaper, finalWallpaper,
    // wallpaper.
    missingId: {
      id = R.id.btnDownload;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnsetWallpaper;
      Button btnsetWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (btnsetWallpaper == null) {
        break missingId;
      }

      id = R.id.btnshareWallpaper;
      Button btnshareWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (btnshareWallpaper == null) {
        break missingId;
      }

      id = R.id.finalWallpaper;
      ImageView finalWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (finalWallpaper == null) {
        break missingId;
      }

      id = R.id.wallpaper;
      LinearLayout wallpaper = ViewBindings.findChildViewById(rootView, id);
      if (wallpaper == null) {
        break missingId;
      }

      // The outer view is cast to LinearLayout for the root; this is a different view from the
      // wallpaper LinearLayout found by ID inside it.
      return new ActivityFinallyWallpaperBinding((LinearLayout) rootView, btnDownload,
          btnsetWallpaper, btnshareWallpaper, finalWallpaper, wallpaper);
    }
    // The resource name of the stored ID becomes the message of the NullPointerException thrown
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
