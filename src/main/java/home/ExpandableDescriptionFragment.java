/*
 * Builds a row in code with the about description beside a down arrow. A click anywhere on the row
 * goes to a MenuClickListener holding this fragment and code 4.
 */
package home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zambianewsapp.app.R;
import com.zambianewsapp.app.ui.view.ExpandableTextView;

import app.ui.support.MenuClickListener;

public class ExpandableDescriptionFragment extends androidx.fragment.app.Fragment {
    public ExpandableTextView description;
    public ImageView arrow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        LinearLayout l = new LinearLayout(requireContext());
        description = new ExpandableTextView(requireContext(), null);
        description.setText(R.string.description_about);
        // Width 0 with weight 1 gives the text all the space the arrow leaves; -2 is WRAP_CONTENT
        // for the height.
        l.addView(description, new LinearLayout.LayoutParams(0, -2, 1));
        arrow = new ImageView(requireContext());
        arrow.setImageResource(android.R.drawable.arrow_down_float);
        l.addView(arrow);
        l.setOnClickListener(new MenuClickListener(this, 4));
        return l;
    }
}
