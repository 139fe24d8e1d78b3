/*
 * Binds the about-us screen. It shows the app version and fills the description from versionName2.
 * It shows or hides four views depending on whether the view model's checkUpdate text is
 * non-empty, and it routes six click targets to ProxyClick methods. Setters and the checkUpdate
 * LiveData observer only set bits in mDirtyFlags and request a rebind. executeBindings later swaps
 * those bits out under a lock and refreshes only the views whose inputs changed. Click handlers
 * read mProxyClick and mViewModel at click time, so they need no rebind when either changes.
 */
package com.brivalio.weather.ygtq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hjq.shape.view.ShapeView;
import com.brivalio.weather.ui.fragment.AboutUsFragment;
import com.brivalio.weather.viewmodel.SettingViewModel;
import com.brivalio.weather.ygtq.R;
import com.brivalio.weather.ygtq.BindingIds;

import unnamed.ClickHandler;
import unnamed.AppInfo;

public class FragmentAboutUsBindingImpl extends FragmentAboutUsBinding implements ClickHandler.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These entries take slots 11 to 25 of the 26-slot array; slots 0 to 10 hold the views this
    // class binds, slot 0 being the root LinearLayout.
    sViewsWithIds.put(R.id.flTranslucent, 11);
    sViewsWithIds.put(R.id.topLay, 12);
    sViewsWithIds.put(R.id.inputEt, 13);
    sViewsWithIds.put(R.id.about_us_top_layout, 14);
    sViewsWithIds.put(R.id.about_us_top_icon, 15);
    sViewsWithIds.put(R.id.about_version_layout, 16);
    sViewsWithIds.put(R.id.about_version_title_tv, 17);
    sViewsWithIds.put(R.id.about_user_iv, 18);
    sViewsWithIds.put(R.id.about_user_title_tv, 19);
    sViewsWithIds.put(R.id.about_privacy_iv, 20);
    sViewsWithIds.put(R.id.about_privacy_title_tv, 21);
    sViewsWithIds.put(R.id.about_logout_iv, 22);
    sViewsWithIds.put(R.id.about_logout_title_tv, 23);
    sViewsWithIds.put(R.id.about_withdraw_iv, 24);
    sViewsWithIds.put(R.id.about_withdraw_title_tv, 25);
  }
  // views
  @NonNull
  private final LinearLayout layoutRoot;
  @NonNull
  private final ShapeView viewShape1;
  @NonNull
  private final ShapeView viewShape2;
  @NonNull
  private final TextView textVersion;
  @Nullable
  private final View.OnClickListener itemClickListener4;
  @Nullable
  private final View.OnClickListener itemClickListener2;
  @Nullable
  private final View.OnClickListener itemClickListener5;
  @Nullable
  private final View.OnClickListener itemClickListener3;
  @Nullable
  private final View.OnClickListener itemClickListener1;
  @Nullable
  private final View.OnClickListener itemClickListener6;

  public FragmentAboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private FragmentAboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves one observed field, index 0, which
    // updateLiveDataRegistration and onFieldChange use for the checkUpdate LiveData.
    super(bindingComponent, root, 1
        , (ImageView) bindings[22]
        , (ConstraintLayout) bindings[5]
        , (TextView) bindings[23]
        , (ImageView) bindings[20]
        , (ConstraintLayout) bindings[4]
        , (TextView) bindings[21]
        , (ImageView) bindings[15]
        , (ConstraintLayout) bindings[14]
        , (ImageView) bindings[18]
        , (ConstraintLayout) bindings[3]
        , (TextView) bindings[19]
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[16]
        , (TextView) bindings[17]
        , (ImageView) bindings[24]
        , (ConstraintLayout) bindings[6]
        , (TextView) bindings[25]
        , (ImageView) bindings[1]
        , (TextView) bindings[10]
        , (FrameLayout) bindings[11]
        , (TextView) bindings[13]
        , (ConstraintLayout) bindings[12]
        );
    this.layoutFirstItem.setTag(null);
    this.layoutSecondItem.setTag(null);
    this.layoutThirdItem.setTag(null);
    this.textDescription.setTag(null);
    this.layoutFourthItem.setTag(null);
    this.imageWithdraw.setTag(null);
    this.textWithdrawTitle.setTag(null);
    this.layoutRoot = (LinearLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.viewShape1 = (ShapeView) bindings[7];
    this.viewShape1.setTag(null);
    this.viewShape2 = (ShapeView) bindings[8];
    this.viewShape2.setTag(null);
    this.textVersion = (TextView) bindings[9];
    this.textVersion.setTag(null);
    setRootTag(root);
    // listeners
    itemClickListener4 = new ClickHandler(this, 4);
    // Source ids tie each handler to a case in onClick: executeBindings attaches 4 to the first
    // item row (openLogOut), 3 to the second (openPrivacyPolicy), 2 to the third
    // (openUserAgreement), 5 to the fourth (onWithdrawPrivacy), 1 to the withdraw icon
    // (onBackClick) and 6 to the withdraw title (onVersionClick).
    itemClickListener2 = new ClickHandler(this, 2);
    itemClickListener5 = new ClickHandler(this, 5);
    itemClickListener3 = new ClickHandler(this, 3);
    itemClickListener1 = new ClickHandler(this, 1);
    itemClickListener6 = new ClickHandler(this, 6);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x8 lies inside both masks 0xb and 0xa and is also tested alone, so this one bit makes
      // the next pass refresh every view and attach every listener; it also replaces the all-ones
      // start value.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // BindingIds.state carries the SettingViewModel and BindingIds.presenter the ProxyClick; a
    // value of the wrong type throws ClassCastException, and an unknown id returns false.
    if (BindingIds.state == variableId) {
      setViewModel((SettingViewModel) variable);
    }
    else if (BindingIds.presenter == variableId) {
      setProxyClick((AboutUsFragment.ProxyClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProxyClick(@Nullable AboutUsFragment.ProxyClick ProxyClick) {
    this.mProxyClick = ProxyClick;
    synchronized(this) {
      // No mask in executeBindings includes bit 0x4, so a new ProxyClick triggers a pass that
      // updates no view; clicks still use it because onClick reads mProxyClick directly.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingIds.presenter);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable SettingViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 falls in both 0xb and 0xa, so a new view model re-reads checkUpdate, re-registers
      // its observer and re-reads versionName2, but leaves listeners and the version text alone.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.state);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the checkUpdate LiveData registered in executeBindings, which is what
        // makes this cast hold.
        return onDataChanged((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onDataChanged(MutableLiveData<String> ViewModelCheckUpdate, int fieldId) {
    // Only a change reported with BindingIds.all marks bit 0x1; returning true makes the parent
    // class schedule a rebind, while false ignores the change.
    if (fieldId == BindingIds.all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String ViewModelVersionName2 = null;
    LiveData<String> ViewModelCheckUpdate = null;
    int viewModelCheckUpdateIsEmptyViewGoneViewVisible = 0;
    String viewModelCheckUpdateValue = null;
    int viewModelCheckUpdateValueLength = 0;
    SettingViewModel ViewModel = mViewModel;
    boolean viewModelCheckUpdateHasValue = false;

    // Mask 0xb combines 0x1, 0x2 and 0x8: a checkUpdate change, a new view model or a full
    // invalidation.
    if ((dirtyFlags & 0xbL) != 0) {
      if (ViewModel != null) {
        // read ViewModel.checkUpdate
        ViewModelCheckUpdate = ViewModel.getCheckUpdate();
      }
      // Registering under local field 0 routes later checkUpdate changes back through
      // onFieldChange; passing null, when there is no view model, drops the earlier observation.
      updateLiveDataRegistration(0, ViewModelCheckUpdate);

      if (ViewModelCheckUpdate != null) {
        // read ViewModel.checkUpdate.getValue()
        viewModelCheckUpdateValue = ViewModelCheckUpdate.getValue();
      }

      if (viewModelCheckUpdateValue != null) {
        // read ViewModel.checkUpdate.getValue().length()
        viewModelCheckUpdateValueLength = viewModelCheckUpdateValue.length();
      }

      // Null and empty text both give length 0 and so GONE; a value "1.2", for example, has length
      // 3 and gives VISIBLE.
      viewModelCheckUpdateHasValue = (viewModelCheckUpdateValueLength) > (0);
      if((dirtyFlags & 0xbL) != 0) {
        if(viewModelCheckUpdateHasValue) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }
      // is ViewModel.checkUpdate.getValue().length() > 0 ? View.VISIBLE : View.GONE
      viewModelCheckUpdateIsEmptyViewGoneViewVisible = ((viewModelCheckUpdateHasValue) ? (View.VISIBLE) : (View.GONE));
    }
    // Mask 0xa combines 0x2 and 0x8, so a checkUpdate change alone does not re-read versionName2:
    // dirtyFlags 0x1 gives 0x1 & 0xa = 0, and the description keeps its text.
    if ((dirtyFlags & 0xaL) != 0) {
      if (ViewModel != null) {
        // read ViewModel.versionName2
        ViewModelVersionName2 = ViewModel.getVersionName2();
      }
    }
    // Only a full invalidation attaches listeners and sets the version text from AppInfo, since
    // neither depends on the bound variables.
    if ((dirtyFlags & 0x8L) != 0) {
      this.layoutFirstItem.setOnClickListener(itemClickListener4);
      this.layoutSecondItem.setOnClickListener(itemClickListener3);
      this.layoutThirdItem.setOnClickListener(itemClickListener2);
      this.layoutFourthItem.setOnClickListener(itemClickListener5);
      this.imageWithdraw.setOnClickListener(itemClickListener1);
      this.textWithdrawTitle.setOnClickListener(itemClickListener6);
      TextViewBindingAdapter.setText(this.textVersion, AppInfo.getInstance().getVersionName());
    }
    if ((dirtyFlags & 0xbL) != 0) {
      // The four views share one visibility value, so they appear or disappear together.
      this.layoutFirstItem.setVisibility(viewModelCheckUpdateIsEmptyViewGoneViewVisible);
      this.layoutFourthItem.setVisibility(viewModelCheckUpdateIsEmptyViewGoneViewVisible);
      this.viewShape1.setVisibility(viewModelCheckUpdateIsEmptyViewGoneViewVisible);
      this.viewShape2.setVisibility(viewModelCheckUpdateIsEmptyViewGoneViewVisible);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // When there is no view model, ViewModelVersionName2 stays null and that null is passed to
      // the text view.
      TextViewBindingAdapter.setText(this.textDescription, ViewModelVersionName2);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // ProxyClick
        AboutUsFragment.ProxyClick proxyClick = mProxyClick;
        boolean proxyClickCastNotNull = false;
        // ProxyClick != null
        proxyClickCastNotNull = (proxyClick != null);
        if (proxyClickCastNotNull) {
          proxyClick.onBackClick();
        }
        break;
      }
      case 2: {
        // ProxyClick
        AboutUsFragment.ProxyClick proxyClick = mProxyClick;
        // viewModel
        SettingViewModel viewModel = mViewModel;
        boolean proxyClickCastNotNull = false;
        boolean viewModelCastNotNull = false;
        // ProxyClick != null
        proxyClickCastNotNull = (proxyClick != null);
        // viewModel != null
        viewModelCastNotNull = (viewModel != null);
        // Both ProxyClick and the view model must be set, and getUserAgreement must return a
        // LiveData; its current value, possibly null, goes to openUserAgreement.
        if (proxyClickCastNotNull) {
          if (viewModelCastNotNull) {
            // ViewModelUserAgreementLive
            LiveData<String> viewModelUserAgreementLive = viewModel.getUserAgreement();
            boolean viewModelUserAgreementLiveCastBackNotNull = false;
            // ViewModelUserAgreementLive != null
            viewModelUserAgreementLiveCastBackNotNull = (viewModelUserAgreementLive != null);
            if (viewModelUserAgreementLiveCastBackNotNull) {
              proxyClick.openUserAgreement(viewModelUserAgreementLive.getValue());
            }
          }
        }
        break;
      }
      case 3: {
        // ProxyClick
        AboutUsFragment.ProxyClick proxyClick = mProxyClick;
        // viewModel
        SettingViewModel viewModel = mViewModel;
        boolean proxyClickCastNotNull = false;
        boolean viewModelCastNotNull = false;
        // ProxyClick != null
        proxyClickCastNotNull = (proxyClick != null);
        // viewModel != null
        viewModelCastNotNull = (viewModel != null);
        // Uses the same guards as case 2, but passes the current value of getAbout to
        // openPrivacyPolicy.
        if (proxyClickCastNotNull) {
          if (viewModelCastNotNull) {
            // ViewModelAboutLive
            LiveData<String> viewModelAboutLive = viewModel.getAbout();
            boolean viewModelAboutLiveCastBackNotNull = false;
            // ViewModelAboutLive != null
            viewModelAboutLiveCastBackNotNull = (viewModelAboutLive != null);
            if (viewModelAboutLiveCastBackNotNull) {
              proxyClick.openPrivacyPolicy(viewModelAboutLive.getValue());
            }
          }
        }
        break;
      }
      case 4: {
        // ProxyClick
        AboutUsFragment.ProxyClick proxyClick = mProxyClick;
        boolean proxyClickCastNotNull = false;
        // ProxyClick != null
        proxyClickCastNotNull = (proxyClick != null);
        if (proxyClickCastNotNull) {
          proxyClick.openLogOut();
        }
        break;
      }
      case 5: {
        // ProxyClick
        AboutUsFragment.ProxyClick proxyClick = mProxyClick;
        boolean proxyClickCastNotNull = false;
        // ProxyClick != null
        proxyClickCastNotNull = (proxyClick != null);
        if (proxyClickCastNotNull) {
          proxyClick.onWithdrawPrivacy();
        }
        break;
      }
      case 6: {
        // ProxyClick
        AboutUsFragment.ProxyClick proxyClick = mProxyClick;
        boolean proxyClickCastNotNull = false;
        // ProxyClick != null
        proxyClickCastNotNull = (proxyClick != null);
        if (proxyClickCastNotNull) {
          // Reached from the withdraw title text view through the sixth handler.
          proxyClick.onVersionClick();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel.checkUpdate
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.checkUpdate.getValue().length() > 0 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.checkUpdate.getValue().length() > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
