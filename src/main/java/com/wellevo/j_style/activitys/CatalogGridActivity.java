/*
 * Shows a catalog screen. createContentView inflates the layout, checks that its grid and text
 * views exist, and wraps the root in a CommonHeadView titled with the about_catalog string, whose
 * left control calls back into this activity; initData has no setup.
 */
package com.wellevo.j_style.activitys;

import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellevo.j_style.R;
import com.wellevo.j_style.views.CommonHeadView;

import app.ui.listeners.AppCallbacks;
import ui.ViewFinder;
import listeners.WidgetClickListener;
import checks.NullChecks;

public final class CatalogGridActivity extends BaseActivity implements WidgetClickListener {
    public AppCallbacks binding;

    @Override
    public final View createContentView() {
        // The no-title feature is requested before any content is attached, as Window requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.activity_catalog_grid, null, false);
        int viewId = R.id.catalog_grid;
        // viewId follows each lookup, so the exception below names the first missing view.
        GridView catalogGrid = (GridView) ViewFinder.findChildView(view, viewId);
        if (catalogGrid != null) {
            viewId = R.id.catalog_tv;
            TextView tvCatalog = (TextView) ViewFinder.findChildView(view, viewId);
            if (tvCatalog != null) {
                // Only the root is kept in binding; the grid and text view are checked for
                // presence but not stored.
                binding = new AppCallbacks(11, (RelativeLayout) view);
                CommonHeadView headView = new CommonHeadView(this, 1, R.string.about_catalog);
                headView.setOnClickLeftListener(this);
                AppCallbacks binding = this.binding;
                if (binding == null) {
                    NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return headView.wrapBody((RelativeLayout) binding.target);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public final void initData() {

    }
}
