// Stand-in for androidx.viewbinding:viewbinding (ViewBinding), which the registry does not serve.
package androidx.viewbinding;

import android.view.View;

/**
 * A generated binding class: it holds the views of one layout and hands back the layout's root.
 */
public interface ViewBinding {

	View getRoot();
}
