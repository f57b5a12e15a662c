/*
 * Resolves Android data binding classes for this module's layouts. A layout resource id is first
 * turned into a small local index through INTERNAL_LAYOUT_ID_LOOKUP, and getDataBinder switches on
 * that index to build the matching binding class once the root view's tag has been checked.
 * getLayoutId goes the other way, from a tag string to a layout resource id through
 * InnerLayoutIdLookup, and convertBrIdToString turns a BR id into its name through InnerBrLookup.
 * The three tables are static and filled once in class initializers, and no method here changes
 * them after loading. collectDependencies returns the mappers of two other modules so their
 * layouts can be resolved as well.
 */
package com.norritro.pzds;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norritro.pzds.databinding.ActivitySplashBindingImpl;
import com.norritro.pzds.databinding.AgreementBindingImpl;
import com.norritro.pzds.databinding.FragmentAboutBindingImpl;
import com.norritro.pzds.databinding.FragmentFakeInstallBindingImpl;
import com.norritro.pzds.databinding.FragmentFakeVideoBindingImpl;
import com.norritro.pzds.databinding.FragmentFakeWithdrawBindingImpl;
import com.norritro.pzds.databinding.FragmentFillcodeBindingImpl;
import com.norritro.pzds.databinding.FragmentFriends2BindingImpl;
import com.norritro.pzds.databinding.FragmentFriendsBindingImpl;
import com.norritro.pzds.databinding.FragmentInviteMoney2BindingImpl;
import com.norritro.pzds.databinding.FragmentInviteMoneyBindingImpl;
import com.norritro.pzds.databinding.FragmentLoginBindingImpl;
import com.norritro.pzds.databinding.FragmentOnlyRecyclerBindingImpl;
import com.norritro.pzds.databinding.FragmentProfileBindingImpl;
import com.norritro.pzds.databinding.FragmentUnregisteredBindingImpl;
import com.norritro.pzds.databinding.FragmentWithdraw2BindingImpl;
import com.norritro.pzds.databinding.FragmentWithdrawBindingImpl;
import com.norritro.pzds.databinding.FragmentWithdrawRecordBindingImpl;
import com.norritro.pzds.databinding.MarketPrivacyAgreementBindingImpl;
import com.norritro.pzds.databinding.OverlayWechatBindingImpl;
import com.norritro.pzds.databinding.PopupLogoutBindingImpl;
import com.norritro.pzds.databinding.PopupPrivacyAgreementBindingImpl;
import com.norritro.pzds.databinding.PopupQrcodeBindingImpl;
import com.norritro.pzds.databinding.PopupRulerBindingImpl;
import com.norritro.pzds.databinding.PopupStepBindingImpl;
import com.norritro.pzds.databinding.PrivacyBindingImpl;
import com.norritro.pzds.databinding.RealNameFinishTipsBindingImpl;
import com.norritro.pzds.databinding.RealNameMinorTipsBindingImpl;
import com.norritro.pzds.databinding.RealNameTipsBindingImpl;
import com.norritro.pzds.databinding.RealNameVerifiedBindingImpl;
import com.norritro.pzds.databinding.UpgradeBindingImpl;
import com.norritro.pzds.databinding.UpgradeMustBindingImpl;
import com.norritro.pzds.databinding.WebLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the DataBinderMapper contract; a null binding or a 0 layout id from these methods
 * means the layout or tag is not one handled by this mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 33 with no gaps or repeats. 0 must stay unused because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder treats 0 as not found. The
   * values follow the order of the static block and the switch, not the alphabetical order of
   * these declarations: 1 to 12 go to the layouts without an activity or fragment prefix, and 13
   * to 33 go to the rest.
   */
  private static final int LAYOUT_AGREEMENT = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 13;

  private static final int LAYOUT_FRAGMENTABOUT = 14;

  private static final int LAYOUT_FRAGMENTFAKEINSTALL = 15;

  private static final int LAYOUT_FRAGMENTFAKEVIDEO = 16;

  private static final int LAYOUT_FRAGMENTFAKEWITHDRAW = 17;

  private static final int LAYOUT_FRAGMENTFILLCODE = 18;

  private static final int LAYOUT_FRAGMENTFRIENDS = 19;

  private static final int LAYOUT_FRAGMENTFRIENDS2 = 20;

  private static final int LAYOUT_FRAGMENTINVITEMONEY = 21;

  private static final int LAYOUT_FRAGMENTINVITEMONEY2 = 22;

  private static final int LAYOUT_FRAGMENTLOGIN = 23;

  private static final int LAYOUT_FRAGMENTONLYRECYCLER = 24;

  private static final int LAYOUT_FRAGMENTPROFILE = 25;

  private static final int LAYOUT_FRAGMENTUNREGISTERED = 26;

  private static final int LAYOUT_FRAGMENTWITHDRAW = 27;

  private static final int LAYOUT_FRAGMENTWITHDRAW2 = 28;

  private static final int LAYOUT_FRAGMENTWITHDRAWRECORD = 29;

  /**
   * Belongs to the 1 to 12 group even though it is declared after the fragment constants. A new
   * constant must take an unused value, because two constants with the same value would be
   * duplicate case labels in the switch and would not compile.
   */
  private static final int LAYOUT_MARKETPRIVACYAGREEMENT = 2;

  private static final int LAYOUT_OVERLAYWECHAT = 30;

  private static final int LAYOUT_POPUPLOGOUT = 3;

  private static final int LAYOUT_POPUPPRIVACYAGREEMENT = 4;

  private static final int LAYOUT_POPUPQRCODE = 31;

  private static final int LAYOUT_POPUPRULER = 32;

  private static final int LAYOUT_POPUPSTEP = 33;

  private static final int LAYOUT_PRIVACY = 5;

  private static final int LAYOUT_REALNAMEFINISHTIPS = 6;

  private static final int LAYOUT_REALNAMEMINORTIPS = 7;

  private static final int LAYOUT_REALNAMETIPS = 8;

  private static final int LAYOUT_REALNAMEVERIFIED = 9;

  private static final int LAYOUT_UPGRADE = 10;

  private static final int LAYOUT_UPGRADEMUST = 11;

  /**
   * Index 12 closes the group of unprefixed layouts; LAYOUT_ACTIVITYSPLASH at 13 opens the
   * prefixed group.
   */
  private static final int LAYOUT_WEBLAYOUT = 12;

  // Maps layout resource ids to the local binding indices used in getDataBinder
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Each entry pairs an R.layout id with its local index. A layout left out of this table makes
    // getDataBinder return null for it even if its binding class exists, and putting the same
    // layout id twice keeps only the last index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.pzds.R.layout.agreement, LAYOUT_AGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.pzds.R.layout.market_privacy_agreement, LAYOUT_MARKETPRIVACYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.pzds.R.layout.popup_logout, LAYOUT_POPUPLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.pzds.R.layout.popup_privacy_agreement, LAYOUT_POPUPPRIVACYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.pzds.R.layout.privacy, LAYOUT_PRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.pzds.R.layout.real_name_finish_tips, LAYOUT_REALNAMEFINISHTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.pzds.R.layout.real_name_minor_tips, LAYOUT_REALNAMEMINORTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.pzds.R.layout.real_name_tips, LAYOUT_REALNAMETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.pzds.R.layout.real_name_verified, LAYOUT_REALNAMEVERIFIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.pzds.R.layout.upgrade, LAYOUT_UPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.pzds.R.layout.upgrade_must, LAYOUT_UPGRADEMUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.pzds.R.layout.web_layout, LAYOUT_WEBLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.pzds.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.pzds.R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.pzds.R.layout.fragment_fake_install, LAYOUT_FRAGMENTFAKEINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.pzds.R.layout.fragment_fake_video, LAYOUT_FRAGMENTFAKEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.pzds.R.layout.fragment_fake_withdraw, LAYOUT_FRAGMENTFAKEWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.pzds.R.layout.fragment_fillcode, LAYOUT_FRAGMENTFILLCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.pzds.R.layout.fragment_friends, LAYOUT_FRAGMENTFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.pzds.R.layout.fragment_friends2, LAYOUT_FRAGMENTFRIENDS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.pzds.R.layout.fragment_invite_money, LAYOUT_FRAGMENTINVITEMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.pzds.R.layout.fragment_invite_money2, LAYOUT_FRAGMENTINVITEMONEY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.pzds.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.pzds.R.layout.fragment_only_recycler, LAYOUT_FRAGMENTONLYRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.pzds.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.pzds.R.layout.fragment_unregistered, LAYOUT_FRAGMENTUNREGISTERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.pzds.R.layout.fragment_withdraw, LAYOUT_FRAGMENTWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.pzds.R.layout.fragment_withdraw2, LAYOUT_FRAGMENTWITHDRAW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.pzds.R.layout.fragment_withdraw_record, LAYOUT_FRAGMENTWITHDRAWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.pzds.R.layout.overlay_wechat, LAYOUT_OVERLAYWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.pzds.R.layout.popup_qrcode, LAYOUT_POPUPQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.pzds.R.layout.popup_ruler, LAYOUT_POPUPRULER);
    // This is the 33rd entry, matching the initial capacity of 33; adding more entries only makes
    // the array grow and does not affect lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.pzds.R.layout.popup_step, LAYOUT_POPUPSTEP);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 fits the two mappers added below. New instances are created on every call,
    // and nothing here caches them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Adds the data binding library's base-adapters mapper to the list returned to the caller.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Adds the mapper from the com.mivono.base package, which must be on the class path for this
    // class to compile.
    result.add(new com.mivono.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single inflated root view. The layout id picks a case, the root's tag
   * must equal that case's expected string, and the binding is constructed from component and
   * view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: for R.layout.web_layout the lookup yields 12, and the switch builds
    // WebLayoutBindingImpl. For a layout id not in the table the lookup yields 0, the test fails
    // and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read; the binding constructors receive that same view.
      final Object tag = view.getTag();
      if(tag == null) {
        // A root with no tag fails here with a RuntimeException before any case runs, so a null
        // tag never reaches the string comparisons below.
        throw new RuntimeException(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      // The view tag must match the expected layout tag before a binding is created
      switch(localizedLayoutId) {
        // Cases appear in index order from 1 to 33. Each compares the tag with the string returned
        // by StringDecoder.StringDecoder.decode and builds the binding only when they are equal.
        case  LAYOUT_AGREEMENT: {
          // String.equals returns false for a tag that is not a String, so such a tag reaches the
          // throw just as a non-matching string does.
          if (StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new AgreementBindingImpl(component, view);
          }
          // On a mismatch, the message is the decoded prefix followed by the tag's string form, so
          // the unexpected tag appears in the exception text.
          throw new IllegalArgumentException(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_MARKETPRIVACYAGREEMENT: {
          if (StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new MarketPrivacyAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        // Same pattern for index 3: a matching tag yields PopupLogoutBindingImpl, and anything
        // else throws IllegalArgumentException.
        case  LAYOUT_POPUPLOGOUT: {
          if (StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new PopupLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_POPUPPRIVACYAGREEMENT: {
          if (StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new PopupPrivacyAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_PRIVACY: {
          if (StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new PrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_REALNAMEFINISHTIPS: {
          if (StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new RealNameFinishTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_REALNAMEMINORTIPS: {
          if (StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new RealNameMinorTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_REALNAMETIPS: {
          if (StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new RealNameTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_REALNAMEVERIFIED: {
          if (StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new RealNameVerifiedBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        // Index 10 pairs with R.layout.upgrade in the lookup table; the binding class name must
        // match the layout, or the wrong binding would be built over that view.
        case  LAYOUT_UPGRADE: {
          if (StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new UpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_UPGRADEMUST: {
          if (StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new UpgradeMustBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_WEBLAYOUT: {
          if (StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new WebLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        // Index 13 begins the layouts with activity or fragment prefixes, which are the ones
        // placed after the first twelve in the lookup.
        case  LAYOUT_ACTIVITYSPLASH: {
          if (StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if (StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_FRAGMENTFAKEINSTALL: {
          if (StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new FragmentFakeInstallBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_FRAGMENTFAKEVIDEO: {
          if (StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new FragmentFakeVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_FRAGMENTFAKEWITHDRAW: {
          if (StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new FragmentFakeWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        // Like every case, this one either returns a new binding or throws, so control never falls
        // into the next case.
        case  LAYOUT_FRAGMENTFILLCODE: {
          if (StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new FragmentFillcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDS: {
          if (StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new FragmentFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDS2: {
          if (StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new FragmentFriends2BindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_FRAGMENTINVITEMONEY: {
          if (StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new FragmentInviteMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_FRAGMENTINVITEMONEY2: {
          if (StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new FragmentInviteMoney2BindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        // A new binding object is constructed on each call; nothing in this mapper reuses earlier
        // bindings.
        case  LAYOUT_FRAGMENTLOGIN: {
          if (StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_FRAGMENTONLYRECYCLER: {
          if (StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new FragmentOnlyRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if (StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_FRAGMENTUNREGISTERED: {
          if (StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new FragmentUnregisteredBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAW: {
          if (StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new FragmentWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAW2: {
          if (StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new FragmentWithdraw2BindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAWRECORD: {
          if (StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new FragmentWithdrawRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        // Index 30 is the first of the last four indices, which come after the fragment layouts in
        // both tables.
        case  LAYOUT_OVERLAYWECHAT: {
          if (StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new OverlayWechatBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_POPUPQRCODE: {
          if (StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new PopupQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_POPUPRULER: {
          if (StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new PopupRulerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        // Index 33 is the highest. A new layout would need index 34, an entry in
        // INTERNAL_LAYOUT_ID_LOOKUP, a case here and a tag entry in InnerLayoutIdLookup.
        case  LAYOUT_POPUPSTEP: {
          if (StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new PopupStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
      }
    }
    // With the table as filled above, this is reached only for a layout id that is not in
    // INTERNAL_LAYOUT_ID_LOOKUP, because every index from 1 to 33 has a case that returns or
    // throws.
    return null;
  }

  /**
   * Variant for layouts inflated to several root views; it shares the tag check but builds no
   * binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag throws in the same way as in the
      // single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    // Returns null both for a known layout with a non-null tag and for an unknown layout id,
    // because no case here builds a binding from several root views.
    return null;
  }

  /**
   * Inverse of the tag check: turns a tag string into a layout resource id, or 0 when there is no
   * match.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: a tag that is a key in InnerLayoutIdLookup yields its R.layout id; any other string
    // makes the map return null, so the method returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing, because unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a BR id; the InnerBrLookup table is only touched here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 and 1, so callers get null for an
    // unknown BR id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * As a nested holder class, its table is built on first access from convertBrIdToString, not
   * when DataBinderMapperImpl itself loads.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 2 matches the two ids, 0 and 1, that the initializer stores.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Ids 0 and 1 each get the string returned by StringDecoder.StringDecoder.decode when this
      // holder class initializes.
      sKeys.put(0, StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}));
      sKeys.put(1, StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  // Maps layout tags to layout resource ids
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 33 matches the 33 puts below. The keys are strings from
     * StringDecoder.StringDecoder.decode, and the values are R.layout ids, not the local indices.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // This holder loads when getLayoutId first reads sKeys. If two decoded keys are equal,
      // HashMap keeps only the later layout id for that key.
      sKeys.put(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.pzds.R.layout.agreement);
      sKeys.put(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.pzds.R.layout.market_privacy_agreement);
      sKeys.put(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.pzds.R.layout.popup_logout);
      sKeys.put(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.pzds.R.layout.popup_privacy_agreement);
      sKeys.put(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.pzds.R.layout.privacy);
      sKeys.put(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.pzds.R.layout.real_name_finish_tips);
      sKeys.put(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.pzds.R.layout.real_name_minor_tips);
      sKeys.put(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.pzds.R.layout.real_name_tips);
      sKeys.put(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.pzds.R.layout.real_name_verified);
      sKeys.put(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.pzds.R.layout.upgrade);
      sKeys.put(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.pzds.R.layout.upgrade_must);
      sKeys.put(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.pzds.R.layout.web_layout);
      sKeys.put(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.pzds.R.layout.activity_splash);
      sKeys.put(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.pzds.R.layout.fragment_about);
      sKeys.put(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.pzds.R.layout.fragment_fake_install);
      sKeys.put(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.pzds.R.layout.fragment_fake_video);
      sKeys.put(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.pzds.R.layout.fragment_fake_withdraw);
      sKeys.put(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.pzds.R.layout.fragment_fillcode);
      sKeys.put(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.pzds.R.layout.fragment_friends);
      sKeys.put(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.pzds.R.layout.fragment_friends2);
      sKeys.put(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.pzds.R.layout.fragment_invite_money);
      sKeys.put(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.pzds.R.layout.fragment_invite_money2);
      sKeys.put(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.pzds.R.layout.fragment_login);
      sKeys.put(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.pzds.R.layout.fragment_only_recycler);
      sKeys.put(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.pzds.R.layout.fragment_profile);
      sKeys.put(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.pzds.R.layout.fragment_unregistered);
      sKeys.put(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.pzds.R.layout.fragment_withdraw);
      sKeys.put(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.pzds.R.layout.fragment_withdraw2);
      sKeys.put(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.pzds.R.layout.fragment_withdraw_record);
      sKeys.put(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.pzds.R.layout.overlay_wechat);
      sKeys.put(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.pzds.R.layout.popup_qrcode);
      sKeys.put(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.pzds.R.layout.popup_ruler);
      // Lists the same 33 layouts as INTERNAL_LAYOUT_ID_LOOKUP, in the same order; both tables
      // need the same change when a layout is added or removed.
      sKeys.put(StringDecoder.StringDecoder.decode(new byte[]{}, new byte[]{}), com.norritro.pzds.R.layout.popup_step);
    }
  }
}
