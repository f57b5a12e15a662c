/*
 * View binding for the third fragment layout, holding thirteen views: four text views, eight
 * container views typed as plain View, and a CompoundButton. bind looks up each view by id in
 * declaration order and stops at the first one that is absent, reporting its id in a
 * NullPointerException. Only when all thirteen are found is the private constructor called, with
 * the root cast to ConstraintLayout. inflate adds the optional attach step and then delegates to
 * bind, so both entry points share the same checks.
 */
package com.norritro.pzds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norritro.pzds.R;

public final class FragmentThirdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvScore;

  /**
   * Typed as plain View, so only generic View operations are available on this and the other
   * layout fields without a cast.
   */
  @NonNull
  public final View layoutTip;

  @NonNull
  public final View layoutUserAgreement;

  @NonNull
  public final View layoutPrivacyPolicy;

  @NonNull
  public final View layoutContact;

  @NonNull
  public final View layoutSuggest;

  @NonNull
  public final View layoutConfirm;

  @NonNull
  public final View layoutEntryFirst;

  @NonNull
  public final View layoutEntrySecond;

  /**
   * A CompoundButton, so its checked state and check-change listener are available through this
   * field regardless of which checkable widget the layout uses.
   */
  @NonNull
  public final CompoundButton switchOption;

  /**
   * Private, so the only way to get an instance is through bind after every view has been checked.
   */
  private FragmentThirdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvUserId,
      @NonNull TextView tvInfo,
      @NonNull TextView tvLabel,
      @NonNull TextView tvScore,
      @NonNull View layoutTip,
      @NonNull View layoutUserAgreement,
      @NonNull View layoutPrivacyPolicy,
      @NonNull View layoutContact,
      @NonNull View layoutSuggest,
      @NonNull View layoutConfirm,
      @NonNull View layoutEntryFirst,
      @NonNull View layoutEntrySecond,
      @NonNull CompoundButton switchOption) {
    this.rootView = rootView;
    this.tvUserId = tvUserId;
    this.tvInfo = tvInfo;
    this.tvLabel = tvLabel;
    this.tvScore = tvScore;
    this.layoutTip = layoutTip;
    this.layoutUserAgreement = layoutUserAgreement;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.layoutContact = layoutContact;
    this.layoutSuggest = layoutSuggest;
    this.layoutConfirm = layoutConfirm;
    this.layoutEntryFirst = layoutEntryFirst;
    this.layoutEntrySecond = layoutEntrySecond;
    this.switchOption = switchOption;
  }

  /**
   * Returns the ConstraintLayout that bind received, so callers add it to their hierarchy through
   * this method.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThirdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root correct layout parameters without
    // attaching it yet.
    View root = inflater.inflate(R.layout.fragment_third, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThirdBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id first, so a break leaves id holding exactly the view that failed.
    missingId: {
      // Order matters for the error message. If both tv_user_id and tv_score are absent, the
      // exception names tv_user_id, because the scan stops at the first miss.
      id = R.id.tv_user_id;
      TextView tvUserId = rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // The eight layout_ views that follow are all found and checked the same way, one id at a
      // time.
      id = R.id.layout_tip;
      View layoutTip = rootView.findViewById(id);
      if (layoutTip == null) {
        break missingId;
      }

      id = R.id.layout_user_agreement;
      View layoutUserAgreement = rootView.findViewById(id);
      if (layoutUserAgreement == null) {
        break missingId;
      }

      id = R.id.layout_privacy_policy;
      View layoutPrivacyPolicy = rootView.findViewById(id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.layout_contact;
      View layoutContact = rootView.findViewById(id);
      if (layoutContact == null) {
        break missingId;
      }

      id = R.id.layout_suggest;
      View layoutSuggest = rootView.findViewById(id);
      if (layoutSuggest == null) {
        break missingId;
      }

      id = R.id.layout_confirm;
      View layoutConfirm = rootView.findViewById(id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.layout_entry_first;
      View layoutEntryFirst = rootView.findViewById(id);
      if (layoutEntryFirst == null) {
        break missingId;
      }

      id = R.id.layout_entry_second;
      View layoutEntrySecond = rootView.findViewById(id);
      if (layoutEntrySecond == null) {
        break missingId;
      }

      id = R.id.switch_option;
      // findViewById is generic, so the assignment fixes the type. A view with this id that is not
      // a CompoundButton raises ClassCastException here instead of reaching the null check.
      CompoundButton switchOption = rootView.findViewById(id);
      if (switchOption == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list, and every argument is
      // non-null at this point.
      return new FragmentThirdBinding((ConstraintLayout) rootView, tvUserId, tvInfo, tvLabel, tvScore, layoutTip, layoutUserAgreement, layoutPrivacyPolicy, layoutContact, layoutSuggest, layoutConfirm, layoutEntryFirst, layoutEntrySecond, switchOption);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name; the exception is a
    // NullPointerException even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
