/**
 * Stand-in for the search box library's SearchFragment: a dialog with a text box and a "搜索" button;
 * a tap on the button hands the typed keyword to the IOnSearchClickListener and closes the dialog.
 */
package com.wyt.searchbox;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.wyt.searchbox.custom.IOnSearchClickListener;

public class SearchFragment extends DialogFragment {

    private IOnSearchClickListener iOnSearchClickListener;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    public void setOnSearchClickListener(IOnSearchClickListener iOnSearchClickListener) {
        this.iOnSearchClickListener = iOnSearchClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getActivity());
        root.setPadding(padding, padding, padding, padding);
        final EditText etSearch = new EditText(getActivity());
        etSearch.setSingleLine(true);
        etSearch.setHint("请输入关键字");
        root.addView(etSearch, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button btnSearch = new Button(getActivity());
        btnSearch.setText("搜索");
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iOnSearchClickListener != null) {
                    iOnSearchClickListener.OnSearchClick(etSearch.getText().toString());
                }
                dismiss();
            }
        });
        root.addView(btnSearch);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A full-width box, so the text field has room.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
