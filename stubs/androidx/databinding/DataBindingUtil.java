// Stand-in for androidx.databinding.DataBindingUtil (data-binding runtime, not served). The generated mapper of the
// app is the class DataBinderMapperImpl in the app's package; it and the mappers it depends on are asked in turn.
package androidx.databinding;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
  private static List<DataBinderMapper> sMappers;

  private DataBindingUtil() {
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(layoutId, parent, attachToParent);
    if (attachToParent) {
      // Only the last child gets bound here; when the layout adds several children, the library
      // binds all of them together.
      root = parent.getChildAt(parent.getChildCount() - 1);
    }
    return bind(inflater.getContext(), root, layoutId);
  }

  public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
    activity.setContentView(layoutId);
    ViewGroup content = activity.findViewById(android.R.id.content);
    // Same here: the library binds every child the layout added to content, not only the last.
    return bind(activity, content.getChildAt(content.getChildCount() - 1), layoutId);
  }

  @SuppressWarnings("unchecked")
  private static <T extends ViewDataBinding> T bind(Context context, View root, int layoutId) {
    for (DataBinderMapper mapper : mappers(context)) {
      ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
      if (binding != null) {
        return (T) binding;
      }
    }
    return null;
  }

  private static synchronized List<DataBinderMapper> mappers(Context context) {
    if (sMappers == null) {
      List<DataBinderMapper> found = new ArrayList<>();
      try {
        String app = context.getApplicationContext().getPackageName() + ".DataBinderMapperImpl";
        add(found, (DataBinderMapper) Class.forName(app).getDeclaredConstructor().newInstance());
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("no data-binding mapper in the app's package", e);
      }
      sMappers = found;
    }
    return sMappers;
  }

  private static void add(List<DataBinderMapper> found, DataBinderMapper mapper) {
    for (DataBinderMapper known : found) {
      if (known.getClass() == mapper.getClass()) {
        return;
      }
    }
    found.add(mapper);
    for (DataBinderMapper dependency : mapper.collectDependencies()) {
      add(found, dependency);
    }
  }
}
