// Stand-in for androidx.viewbinding:viewbinding (ViewBindings), which the registry does not serve.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Lookups used by the generated binding classes.
 */
public final class ViewBindings {

	private ViewBindings() {
	}

	/**
	 * Finds the view with the given id among the descendants of rootView (rootView itself is not
	 * matched). Returns null when rootView has no children or no descendant has that id.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends View> T findChildViewById(View rootView, int id) {
		if (!(rootView instanceof ViewGroup)) {
			return null;
		}
		ViewGroup group = (ViewGroup) rootView;
		for (int i = 0; i < group.getChildCount(); i++) {
			View view = group.getChildAt(i).findViewById(id);
			if (view != null) {
				return (T) view;
			}
		}
		return null;
	}
}
