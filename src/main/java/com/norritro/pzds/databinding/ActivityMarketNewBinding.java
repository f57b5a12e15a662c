/*
 * Wraps the inflated activity_market_new layout so callers reach its views through typed fields
 * instead of repeated lookups. Either inflate overload loads the layout and hands the root to
 * bind. bind finds each required child by id in a fixed order and wraps the four included icon
 * layouts in their own binding types through their bind methods. It builds the instance only when
 * every lookup succeeds. If a lookup returns null, bind stops at that view and throws a
 * NullPointerException whose message ends with that view's resource name, so an edit that drops or
 * renames an id fails at bind time.
 */
package com.norritro.pzds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import StringDecoder.StringDecoder;

import com.norritro.pzds.R;

public final class ActivityMarketNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the binding of the included first icon layout, so that layout's own children are reached
   * through it rather than through this root.
   */
  @NonNull
  public final FirstIconLayoutBinding firstIconLayout;

  @NonNull
  public final ThirdIconLayoutBinding thirdIconLayout;

  @NonNull
  public final SecondIconLayoutBinding secondIconLayout;

  @NonNull
  public final SixthIconLayoutBinding sixthIconLayout;

  public ActivityMarketNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull FirstIconLayoutBinding firstIconLayout,
      @NonNull ThirdIconLayoutBinding thirdIconLayout,
      @NonNull SecondIconLayoutBinding secondIconLayout,
      @NonNull SixthIconLayoutBinding sixthIconLayout, @NonNull LinearLayout linearLayout2,
      @NonNull ConstraintLayout constraintLayout2) {
    this.rootView = rootView;
    this.firstIconLayout = firstIconLayout;
    this.thirdIconLayout = thirdIconLayout;
    this.secondIconLayout = secondIconLayout;
    this.sixthIconLayout = sixthIconLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's layout params from the XML are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, which keeps one path for both
    // cases; attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_market_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketNewBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // The labelled block lets each failed lookup jump to the error path with id still holding the
    // id just tried; the return inside the block is the only way out on success.
    missingId: {
      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = rootView.findViewById(id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.first_icon_layout;
      View firstIconLayout = rootView.findViewById(id);
      if (firstIconLayout == null) {
        break missingId;
      }
      // The nested bind can throw on its own if the included layout lacks its required child, so a
      // missing-view error may name an id from inside that layout.
      FirstIconLayoutBinding binding_firstIconLayout = FirstIconLayoutBinding.bind(firstIconLayout);

      id = R.id.third_icon_layout;
      View thirdIconLayout = rootView.findViewById(id);
      if (thirdIconLayout == null) {
        break missingId;
      }
      ThirdIconLayoutBinding binding_thirdIconLayout = ThirdIconLayoutBinding.bind(thirdIconLayout);

      id = R.id.second_icon_layout;
      View secondIconLayout = rootView.findViewById(id);
      if (secondIconLayout == null) {
        break missingId;
      }
      SecondIconLayoutBinding binding_secondIconLayout = SecondIconLayoutBinding.bind(secondIconLayout);

      id = R.id.sixth_icon_layout;
      View sixthIconLayout = rootView.findViewById(id);
      if (sixthIconLayout == null) {
        break missingId;
      }
      SixthIconLayoutBinding binding_sixthIconLayout = SixthIconLayoutBinding.bind(sixthIconLayout);

      // Lookup order decides which id is reported when several are missing; for example, with both
      // sixth_icon_layout and llytBottom gone, only sixth_icon_layout is named.
      id = R.id.llytBottom;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The root also serves as the constraintLayout2 argument; if the layout's root element is
      // not a ConstraintLayout, this cast throws ClassCastException instead of the missing-view
      // error.
      ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;

      return new ActivityMarketNewBinding((ConstraintLayout) rootView, fragmentContainerView,
          binding_firstIconLayout, binding_thirdIconLayout, binding_secondIconLayout,
          binding_sixthIconLayout, linearLayout2, constraintLayout2);
    }
    // Reached only through a break, with id naming the view that was not found; getResourceName
    // turns the number into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
