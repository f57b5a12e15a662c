/*
 * View binding for the sixth fragment layout, holding a title view, a subtitle view and a
 * RecyclerView. bind finds them by id one after another and returns a holder only when all three
 * exist. Otherwise it throws a NullPointerException naming the first id it could not find. inflate
 * creates the tree, optionally adds it to the parent, and then relies on bind for the same checks.
 */
package com.norritro.pzds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norritro.pzds.R;

public final class FragmentSixthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this constructor, so every field is non-null by the time it is stored.
   */
  private FragmentSixthBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleView,
      @NonNull TextView subtitleView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSixthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here because the parent is used only to produce layout parameters;
    // attaching happens below when asked.
    View root = inflater.inflate(R.layout.fragment_sixth, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSixthBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      // recycler_view is the same id name the second fragment layout uses; it is looked up only
      // within this root's tree.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires a ConstraintLayout root.
      return new FragmentSixthBinding((ConstraintLayout) rootView, titleView, subtitleView, recyclerView);
    }
    // Turns the numeric id into its resource name so the error message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
