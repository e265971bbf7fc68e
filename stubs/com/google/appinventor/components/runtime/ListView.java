// Stand-in for App Inventor's ListView: a real android ListView in the form; a tap picks an element.
package com.google.appinventor.components.runtime;

import android.widget.ArrayAdapter;

import java.util.List;

public class ListView implements Component {
    private final android.widget.ListView view;
    private String selection = "";

    public ListView(Form form) {
        view = new android.widget.ListView(form);
        form.content.addView(view);
        view.setOnItemClickListener((parent, item, position, id) -> {
            selection = String.valueOf(parent.getItemAtPosition(position));
            EventDispatcher.dispatchEvent(this, "AfterPicking");
        });
    }

    public void Elements(List<?> elements) { view.setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1, List.copyOf(elements))); }

    public String Selection() { return selection; }

    /**
     * Only enables typed filtering; App Inventor's ListView shows a filter text box above the
     * list.
     */
    public void ShowFilterBar(boolean show) { view.setTextFilterEnabled(show); }

    public void BackgroundColor(int argb) { view.setBackgroundColor(argb); }

    public void Height(int height) { view.getLayoutParams().height = height; }
}
