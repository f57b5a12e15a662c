// Stand-in for androidx.databinding.DataBinderMapper (data-binding runtime, not served): maps a layout id and its
// inflated root to the layout's binding class; each module's generated mapper extends it.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

  public abstract int getLayoutId(String tag);

  public abstract String convertBrIdToString(int id);

  /** The mappers of the modules this one depends on; they are asked for layouts this one doesn't know. */
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
