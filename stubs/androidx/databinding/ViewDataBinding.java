// Stand-in for androidx.databinding.ViewDataBinding (data-binding runtime, not served): the base of the generated
// binding classes. mapBindings puts the root at index 0 and each view of viewsWithIds at its index, found by id;
// a rebind runs executeBindings on the main thread unless the lifecycle owner is gone; a registered LiveData rebinds on change.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  private final View mRoot;
  private LifecycleOwner mLifecycleOwner;
  private boolean mPendingRebind;
  private final Map<Integer, LiveData<?>> mLiveData = new HashMap<>();
  private final Observer<Object> mLiveDataChanged = value -> requestRebind();

  /** Includes bound as bindings of their own; the bindings here bind their includes by hand, so it stays empty. */
  public static class IncludedLayouts {
  }

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mRoot = root;
  }

  @Override
  public View getRoot() {
    return mRoot;
  }

  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    bindings[0] = root;
    for (int i = 0; viewsWithIds != null && i < viewsWithIds.size(); i++) {
      bindings[viewsWithIds.valueAt(i)] = root.findViewById(viewsWithIds.keyAt(i));
    }
    return bindings;
  }

  /** Marks the root as bound; nothing here looks a binding up from its root, so nothing is kept. */
  protected void setRootTag(View view) {
  }

  public LifecycleOwner getLifecycleOwner() {
    return mLifecycleOwner;
  }

  public void setLifecycleOwner(LifecycleOwner owner) {
    mLifecycleOwner = owner;
  }

  /** Runs executeBindings on the main thread soon, once for any number of requests in between. */
  protected void requestRebind() {
    if (mPendingRebind) {
      return;
    }
    mPendingRebind = true;
    MAIN.post(() -> {
      mPendingRebind = false;
      if (mLifecycleOwner == null
          || mLifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
        executePendingBindings();
      }
    });
  }

  /** Watches [observable] as field [localFieldId] while the lifecycle owner lives: each change rebinds. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
    LiveData<?> old = mLiveData.put(localFieldId, observable);
    if (old == observable) {
      return false;
    }
    if (old != null) {
      ((LiveData) old).removeObserver(mLiveDataChanged);
    }
    if (observable != null && mLifecycleOwner != null) {
      ((LiveData) observable).observe(mLifecycleOwner, mLiveDataChanged);
    }
    return true;
  }

  public void executePendingBindings() {
    executeBindings();
  }

  public void invalidateAll() {
    requestRebind();
  }

  public boolean hasPendingBindings() {
    return mPendingRebind;
  }

  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  protected void executeBindings() {
  }
}
