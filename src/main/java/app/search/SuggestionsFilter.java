/*
 * Runs search-suggestion queries for an adapter and hands the resulting cursor back to it. Filter
 * calls performFiltering on a worker thread and publishResults on the UI thread, so the query is
 * built off the UI thread and the cursor swap happens on it. The adapter object must be both a
 * SuggestionsAdapter and a CursorHolder for the casts to succeed.
 */
package app.search;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

import androidx.appcompat.widget.SuggestionsAdapter;

public final class SuggestionsFilter extends Filter {

    public final SuggestionProvider adapter;

    public SuggestionsFilter(SuggestionProvider adapter) {
        this.adapter = adapter;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return ((SuggestionsAdapter) adapter).convertToString((Cursor) resultValue);
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        Cursor cursor;
        SuggestionsAdapter suggestions = (SuggestionsAdapter) adapter;
        // A null constraint becomes the empty string, so a query still runs for it.
        String query = (constraint == null) ? "" : constraint.toString();

        // only query while the view is visible on screen
        if (suggestions.k.getVisibility() == View.VISIBLE && suggestions.k.getWindowVisibility() == View.VISIBLE) {

            try {
                cursor = suggestions.g(suggestions.l, query);
                // Calling getCount here makes a failing query throw inside this try, where it is
                // logged and treated as no cursor.
                if (cursor != null)
                    cursor.getCount();
            } catch (RuntimeException ex) {
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", ex);
                cursor = null;
            }

        } else {
            cursor = null;
        }

        FilterResults results = new FilterResults();
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }

        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        Cursor oldCursor = ((CursorHolder) adapter).cursor;

        // Only a new, non-null cursor replaces the current one, so a hidden view or a failed query
        // leaves the shown suggestions in place.
        if (results.values != null && results.values != oldCursor) {
            Cursor cursor = (Cursor) results.values;
            ((SuggestionsAdapter) adapter).changeCursor(cursor);
        }
    }
}
