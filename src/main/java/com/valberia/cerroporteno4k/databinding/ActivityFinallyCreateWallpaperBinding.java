/*
 * Gives typed, non-null access to the views of the activity_finally_create_wallpaper layout.
 * Either inflate overload builds the view tree and then calls bind, which looks up thirteen views
 * by ID and builds the object through the private constructor, so an instance exists only after
 * every lookup has succeeded. The root is kept private, and getRoot returns it as the LinearLayout
 * that bind casts it to.
 */
package com.valberia.cerroporteno4k.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valberia.cerroporteno4k.DraggableTextView;
import com.valberia.cerroporteno4k.R;

public final class ActivityFinallyCreateWallpaperBinding implements ViewBinding {
  /**
   * Holds the inflated root itself, not one of its children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDecreaseNumberSize;

  @NonNull
  public final Button btnDecreaseTextSize;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnEditNumber;

  @NonNull
  public final Button btnEditText;

  @NonNull
  public final Button btnIncreaseNumberSize;

  @NonNull
  public final Button btnIncreaseTextSize;

  @NonNull
  public final Button btnsetWallpaper;

  @NonNull
  public final Button btnshareWallpaper;

  /**
   * Both draggable fields use the custom DraggableTextView type, so the views under these IDs must
   * be of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DraggableTextView draggableNumberView;

  @NonNull
  public final DraggableTextView draggableTextView;

  @NonNull
  public final ImageView finalWallpaper;

  @NonNull
  public final FrameLayout wallpaper;

  /**
   * Private, so instances come only from bind once all thirteen lookups succeed; the arguments are
   * stored without checks.
   */
  private ActivityFinallyCreateWallpaperBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDecreaseNumberSize, @NonNull Button btnDecreaseTextSize,
      @NonNull Button btnDownload, @NonNull Button btnEditNumber, @NonNull Button btnEditText,
      @NonNull Button btnIncreaseNumberSize, @NonNull Button btnIncreaseTextSize,
      @NonNull Button btnsetWallpaper, @NonNull Button btnshareWallpaper,
      @NonNull DraggableTextView draggableNumberView, @NonNull DraggableTextView draggableTextView,
      @NonNull ImageView finalWallpaper, @NonNull FrameLayout wallpaper) {
    this.rootView = rootView;
    this.btnDecreaseNumberSize = btnDecreaseNumberSize;
    this.btnDecreaseTextSize = btnDecreaseTextSize;
    this.btnDownload = btnDownload;
    this.btnEditNumber = btnEditNumber;
    this.btnEditText = btnEditText;
    this.btnIncreaseNumberSize = btnIncreaseNumberSize;
    this.btnIncreaseTextSize = btnIncreaseTextSize;
    this.btnsetWallpaper = btnsetWallpaper;
    this.btnshareWallpaper = btnshareWallpaper;
    this.draggableNumberView = draggableNumberView;
    this.draggableTextView = draggableTextView;
    this.finalWallpaper = finalWallpaper;
    this.wallpaper = wallpaper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinallyCreateWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinallyCreateWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater returns the layout's own root rather
    // than the parent, while a given parent still supplies layout params; any attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.activity_finally_create_wallpaper, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true, since addView is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree that is already inflated; it throws rather than returning a partial
   * binding.
   */
  @NonNull
  public static ActivityFinallyCreateWallpaperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before the lookup, so when a lookup comes back null and the
    // break leaves the block, id still names the missing view. Lookups run in field order and the
    // first miss ends them: if btnDownload and wallpaper were both absent, only btnDownload would
    // be reported.
    missingId: {
      id = R.id.btnDecreaseNumberSize;
      Button btnDecreaseNumberSize = ViewBindings.findChildViewById(rootView, id);
      if (btnDecreaseNumberSize == null) {
        break missingId;
      }

      id = R.id.btnDecreaseTextSize;
      Button btnDecreaseTextSize = ViewBindings.findChildViewById(rootView, id);
      if (btnDecreaseTextSize == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnEditNumber;
      Button btnEditNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnEditNumber == null) {
        break missingId;
      }

      id = R.id.btnEditText;
      Button btnEditText = ViewBindings.findChildViewById(rootView, id);
      if (btnEditText == null) {
        break missingId;
      }

      id = R.id.btnIncreaseNumberSize;
      Button btnIncreaseNumberSize = ViewBindings.findChildViewById(rootView, id);
      if (btnIncreaseNumberSize == null) {
        break missingId;
      }

      id = R.id.btnIncreaseTextSize;
      Button btnIncreaseTextSize = ViewBindings.findChildViewById(rootView, id);
      if (btnIncreaseTextSize == null) {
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

      id = R.id.draggableNumberView;
      DraggableTextView draggableNumberView = ViewBindings.findChildViewById(rootView, id);
      if (draggableNumberView == null) {
        break missingId;
      }

      id = R.id.draggableTextView;
      DraggableTextView draggableTextView = ViewBindings.findChildViewById(rootView, id);
      if (draggableTextView == null) {
        break missingId;
      }

      id = R.id.finalWallpaper;
      ImageView finalWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (finalWallpaper == null) {
        break missingId;
      }

      id = R.id.wallpaper;
      FrameLayout wallpaper = ViewBindings.findChildViewById(rootView, id);
      if (wallpaper == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityFinallyCreateWallpaperBinding((LinearLayout) rootView,
          btnDecreaseNumberSize, btnDecreaseTextSize, btnDownload, btnEditNumber, btnEditText,
          btnIncreaseNumberSize, btnIncreaseTextSize, btnsetWallpaper, btnshareWallpaper,
          draggableNumberView, draggableTextView, finalWallpaper, wallpaper);
    }
    // getResourceName turns the stored int back into the full resource name of the ID for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding here, and no partly filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
